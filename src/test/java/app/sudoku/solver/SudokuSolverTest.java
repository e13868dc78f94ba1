/*
 * Tests SudokuSolver.solveGrid on a known puzzle, an empty grid, clashing givens and an unsolvable
 * grid; parse, assertSolves and the two puzzles are shared with the activity tests.
 */
package app.sudoku.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SudokuSolverTest {
    public static final String PUZZLE =
            "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
    /**
     * No two givens clash, but row 0 leaves only 9 for its last cell, and column 8 already holds
     * 9.
     */
    public static final String NO_SOLUTION = "123456780" + "000000009" + "0".repeat(63);

    /** Reads 81 digits row by row, 0 for an empty cell. */
    public static int[][] parse(String digits) {
        int[][] grid = new int[9][9];
        for (int k = 0; k < 81; k++) {
            grid[k / 9][k % 9] = digits.charAt(k) - '0';
        }
        return grid;
    }

    /** The result keeps every given, and each row, column and block holds 1..9. */
    public static void assertSolves(int[][] givens, int[][] result) {
        for (int i = 0; i < 9; i++) {
            Set<Integer> row = new HashSet<>(), column = new HashSet<>(), block = new HashSet<>();
            for (int k = 0; k < 9; k++) {
                if (givens[i][k] != 0) {
                    assertEquals(givens[i][k], result[i][k]);
                }
                row.add(result[i][k]);
                column.add(result[k][i]);
                // Block i starts at row i / 3 * 3 and column i % 3 * 3, and k walks its cells
                // row-wise: i = 4, k = 5 gives row 3 + 1 = 4, column 3 + 2 = 5.
                block.add(result[i / 3 * 3 + k / 3][i % 3 * 3 + k % 3]);
            }
            Set<Integer> digits = Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9);
            assertEquals(digits, row);
            assertEquals(digits, column);
            assertEquals(digits, block);
        }
    }

    @Test
    public void solveGridKeepsGivensAndRecordsOneStepPerEmptyCell() {
        int[][] grid = parse(PUZZLE);
        // Slots 0 to 80 take one packed step each and slot 81 the count, as the asserts below read
        // them.
        int[] steps = new int[82];
        int[][] result = SudokuSolver.solveGrid(grid, new int[9][9], new int[1], steps);
        assertSolves(parse(PUZZLE), result);
        // Removing the givens leaves only the zeros, so this is the number of empty cells.
        int empty = PUZZLE.replaceAll("[1-9]", "").length();
        assertEquals(empty, steps[81]);
        for (int k = 0; k < steps[81]; k++) {
            // A step packs its type from bit 24 up, the row in bits 16 to 23, the column in bits 8
            // to 15 and the digit in the low byte.
            int row = (steps[k] >>> 16) & 0xff, col = (steps[k] >>> 8) & 0xff, digit = steps[k] & 0xff;
            // Each step fills a cell that was empty and not filled by an earlier step.
            assertEquals(0, grid[row][col]);
            assertEquals(result[row][col], digit);
            grid[row][col] = digit;
        }
    }

    @Test
    public void emptyGridIsSolvedByGuessingFirst() {
        int[] steps = new int[82];
        int[][] result = SudokuSolver.solveGrid(new int[9][9], new int[9][9], new int[1], steps);
        assertSolves(new int[9][9], result);
        // Every cell starts empty, so all 81 need a step.
        assertEquals(81, steps[81]);
        // Nothing can be deduced on an empty grid, so the first step is a guess, type 1.
        assertEquals(1, steps[0] >>> 24);
    }

    @Test
    public void solveGridReturnsNullOnClashingGivensOrNoSolution() {
        // Each grid is empty but for one pair of 4s sharing a row, a column or a block.
        int[][][] clashes = {new int[9][9], new int[9][9], new int[9][9]};
        clashes[0][2][1] = clashes[0][2][7] = 4; // row
        clashes[1][1][6] = clashes[1][8][6] = 4; // column
        clashes[2][3][3] = clashes[2][5][4] = 4; // block
        for (int[][] grid : clashes) {
            assertNull(SudokuSolver.solveGrid(grid, new int[9][9], new int[1], new int[82]));
        }
        // Givens that do not clash can still leave no solution, and that also gives null.
        assertNull(SudokuSolver.solveGrid(parse(NO_SOLUTION), new int[9][9], new int[1], new int[82]));
    }
}
