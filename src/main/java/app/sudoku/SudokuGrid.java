/*
 * Keeps the shared Sudoku state as public arrays: the current grid, a solution grid and an int
 * array of packed steps. INSTANCE is the single shared object that step pages read. The edit,
 * solve and query methods all lock the object, so their loops never see a reallocation halfway
 * through.
 */
package app.sudoku;

import app.sudoku.solver.SudokuSolver;

import java.util.HashSet;
import java.util.Set;

/**
 * 数独的运行时数据
 */
public final class SudokuGrid {
    /**
     * The object that StepFragment reads steps from. The constructor is public, so other instances
     * can still be created separately.
     */
    public static final SudokuGrid INSTANCE = new SudokuGrid();
    /**
     * 当前的grid数组
     */
    public int[][] grid;
    /**
     * 目标的grid数组
     */
    public int[][] solution;
    /**
     * 求解步骤数组
     */
    public int[] steps;

    public SudokuGrid() {
        // Allocating here means the arrays are non-null as soon as construction finishes.
        allocate();
    }

    /**
     * 清除与(i, j)处数字相同的同行、同列和同宫的格子
     */
    public synchronized void clearConflicts(int i, int j) {
        // If this cell holds 0, the loop only "clears" other cells that are already 0, so the grid
        // does not change.
        int value = grid[i][j];
        for (int k = 0; k < 9; ++k) {
            // row
            if (k != j && grid[i][k] == value) {
                grid[i][k] = 0;
            }
            // column
            if (k != i && grid[k][j] == value) {
                grid[k][j] = 0;
            }
            // block
            int m = (i / 3) * 3 + k / 3;
            // Example: for i = 4, j = 7 the block covers rows 3–5 and columns 6–8; at k = 5, m = 3
            // + 1 = 4 and n = 6 + 2 = 8.
            int n = (j / 3) * 3 + k % 3;
            // Skips only the cell itself, so the source digit survives while the block's other
            // eight cells are checked.
            if (m != i || n != j) {
                if (grid[m][n] == value) {
                    grid[m][n] = 0;
                }
            }
        }
    }

    /**
     * 用grid、solution和steps调用求解器，结果非空时返回true
     */
    public synchronized boolean solve() {
        // The one-element array is created fresh and dropped after the call, so whatever the
        // solver writes into it is lost.
        return SudokuSolver.solveGrid(grid, solution, new int[1], steps) != null;
    }

    /**
     * 收集(i, j)所在行、列和宫中的所有值
     */
    public synchronized Set<Integer> peerValues(int i, int j) {
        // The set also contains the cell's own value, and it contains 0 whenever any peer cell is
        // empty.
        Set<Integer> values = new HashSet<>();
        for (int k = 0; k < 9; k++) {
            // gather row and column values
            values.add(grid[i][k]);
            values.add(grid[k][j]);

            // gather block value
            int m = (i / 3) * 3 + k / 3;
            int n = (j / 3) * 3 + k % 3;
            values.add(grid[m][n]);
        }
        return values;
    }

    /**
     * Swaps in fresh zeroed arrays; any reference obtained earlier from a getter still points at
     * the old arrays.
     */
    public void allocate() {
        synchronized (this) {
            grid = new int[9][9];
            solution = new int[9][9];
            steps = new int[82];
        }
    }

    /**
     * Returns the live array rather than a copy; the lock covers only this read, not any later use
     * by the caller.
     */
    public synchronized int[][] getGrid() {
        return grid;
    }

    public synchronized int[][] getSolution() {
        return solution;
    }

    public synchronized int[] getSteps() {
        return steps;
    }
}
