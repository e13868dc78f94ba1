/*
 * Tests SudokuGrid's peer rules on a fresh board around centre cell (4, 4), whose row, column and
 * 3x3 block are its peers.
 */
package app.sudoku;

import static org.junit.Assert.assertEquals;

import java.util.Set;

import org.junit.Test;

public class SudokuGridTest {
    private final SudokuGrid board = new SudokuGrid();
    /**
     * The tests write straight into this array and expect the board's methods to read and change
     * it.
     */
    private final int[][] grid = board.getGrid();

    @Test
    public void clearConflictsEmptiesEqualDigitsOfRowColumnAndBlockOnly() {
        grid[4][4] = 7;
        grid[4][0] = 7; // row
        grid[8][4] = 7; // column
        grid[3][5] = 7; // block
        grid[0][0] = 7; // no peer
        grid[4][1] = 6; // another digit
        board.clearConflicts(4, 4);
        assertEquals(7, grid[4][4]);
        assertEquals(0, grid[4][0]);
        assertEquals(0, grid[8][4]);
        assertEquals(0, grid[3][5]);
        assertEquals(7, grid[0][0]);
        assertEquals(6, grid[4][1]);
    }

    @Test
    public void peerValuesGathersRowColumnAndBlock() {
        grid[4][0] = 1;
        grid[0][4] = 2;
        grid[3][5] = 3;
        grid[0][0] = 4; // no peer
        // 0 is in the set because most peer cells are still empty.
        assertEquals(Set.of(0, 1, 2, 3), board.peerValues(4, 4));
    }
}
