package app.sudoku.solver;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Bitmask solver: bit d-1 of a mask stands for digit d, so 0x1ff allows any of 1..9.
 */
public class SudokuSolver {


    public static ThreadLocalRandom random = ThreadLocalRandom.current();

    /**
     * Cell index k reads grid[k % 9][k / 9], and the result is written back the same way, so
     * result keeps grid's orientation. Returns null if the givens clash or no solution exists.
     * steps[81] ends as the number of entries written to steps[0..80].
     */
    public static int[][] solveGrid(int[][] grid, int[][] result, int[] calls, int[] steps) {
        // 0..80: candidate masks of the cells
        // 81..134: digits placed per row, column and block, as OR masks and as XOR masks
        int[] partialFreedom = new int[81 + 6 * 9];
        steps[81] = 0; //reset used steps

        boolean conflict = false;
        for (int i = 0; i < 81; i++) {
            // A given d becomes the single bit 1 << (d - 1), so 5 gives 0x10. An empty cell allows
            // all nine digits.
            partialFreedom[i] = grid[i % 9][i / 9] > 0 ? (1 << grid[i % 9][i / 9] - 1) : 0x1ff;
        }

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                int multiCandidates = partialFreedom[9 * i + j];
                // assignDigit returns true on a clash, so the flag means the givens repeat a digit
                // in some row, column or block.
                if (isSingleBit(multiCandidates) && assignDigit(partialFreedom, multiCandidates, i, j)) {
                    conflict = true;
                    break;
                }
            }
            if (conflict) {
                break;
            }
        }

        if (conflict) return null;

        int[] finalResult = search(partialFreedom, calls, steps);
        if (finalResult != null) {
            for (int i = 0; i < 81; ++i) {
                int possible = finalResult[i];
                result[i % 9][i / 9] = isSingleBit(possible) ? lowestDigit(possible) : -1;
            }
        } else {
            return null;
        }
        return result;
    }

    /**
     * Propagates forced digits until a pass changes nothing, then branches on the undecided cell
     * with the fewest candidates. Each call adds one to calls[0]. Returns the solved masks or
     * null.
     */
    public static int[] search(int[] partialFreedom, int[] calls, int[] steps) {
        calls[0]++;
        int iBest = 0, jBest = 0;
        boolean solved = true, boardChanged;
        while (true) {
            boardChanged = false;
            solved = true;
            int minChoice = 10; // number of possible choices
            // for each cell, eliminate every known values from appearing in the same row, column and block
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    int index = i * 9 + j;
                    if (isSingleBit(partialFreedom[index]))
                        continue;
                    solved = false; // there is an empty cell not filled yet
                    int before = partialFreedom[index];
                    // This block index must match the j / 3 * 3 + i / 3 used in assignDigit.
                    int eliminations = partialFreedom[81 + i] | partialFreedom[90 + j] | partialFreedom[99 + j / 3 * 3 + i / 3];
                    partialFreedom[index] = before & ~eliminations;
                    if ((partialFreedom[index]) == 0)
                        return null; // invalid board
                    if (isSingleBit(partialFreedom[index])) {
                        if (assignDigit(partialFreedom, partialFreedom[index], i, j))
                            return null; // conflict is detected again
                        // Step entry is (j << 16) | (i << 8) | digit, and guesses also set bit 24.
                        // A guess of 5 at i=2, j=3 is 0x01030205.
                        steps[steps[81]++] = (j << 16) | (i << 8) | lowestDigit(partialFreedom[index]);
                        boardChanged = true;
                    } else {// record the cell with least choices
                        int currentChoices = Integer.bitCount(partialFreedom[index]);
                        if (currentChoices < minChoice) {
                            minChoice = currentChoices;
                            iBest = i;
                            jBest = j;
                        }
                    }
                }
            }
            if (!boardChanged)
                break;
        }
        // solved stays true only when every cell holds one digit, so the board is complete.
        if (solved)  // return current solution
            return partialFreedom;

        int index = iBest * 9 + jBest;
        int maskLeft = partialFreedom[index];
        int usedSteps = steps[81];
        while (Integer.bitCount(maskLeft) != 0) {
            // Picks the rand-th remaining candidate uniformly, so repeated solves of one grid can
            // give different solutions.
            final int rand = ThreadLocalRandom.current().nextInt(Integer.bitCount(maskLeft)) + 1;
            int counter = 0;
            int pickedBit = 0;
            for (int i = 0; i < 32; i++) {
                if (((1 << i) & maskLeft) > 0 && ++counter == rand) {
                    pickedBit = 1 << i;
                    break;
                }
            }
            if (pickedBit <= 0) break;

            // pickedBit is a set bit of maskLeft, so subtracting it just clears that bit.
            maskLeft -= pickedBit;
            // Each branch works on its own copy, so a failed branch leaves this level's masks
            // untouched.
            int[] copiedFreedoms = partialFreedom.clone();
            copiedFreedoms[index] = pickedBit;
            assignDigit(copiedFreedoms, pickedBit, iBest, jBest);
            steps[usedSteps] = 1 << 24 | (jBest << 16) | (iBest << 8) | lowestDigit(pickedBit);
            steps[81]++;

            int[] finalSolution = search(copiedFreedoms, calls, steps);
            if (finalSolution != null) {
                return finalSolution;
            }
            // failed
            // reset steps count
            steps[81] = usedSteps;
        }
        return null;
    }

    /**
     * Solves 100 empty grids and discards the results. With no givens, every placement comes from
     * search.
     */
    public static void benchmark() {
        for (int i = 0; i < 100; i++) {
            int[][] src = new int[9][9];
            int[][] dest = new int[9][9];
            solveGrid(src, dest, new int[1], new int[82]);
        }
    }

    public static boolean isSingleBit(int possibilities) {
        // -x & x isolates the lowest set bit, so this is true when at most one bit is set; a 0
        // mask also passes.
        return (-possibilities & possibilities) == possibilities;
    }

    /*
     * assign possible digit for row/column/block at once
     * return true if a conflict is detected
     * */
    public static boolean assignDigit(int[] partialFreedom, int multiCand, int i, int j) {
        // The OR and XOR masks of a unit stay equal until a digit is added a second time. For
        // example, 0x10 added twice gives OR 0x10 and XOR 0.
        int block = j / 3 * 3 + i / 3;
        int rowSeen = partialFreedom[81 + i] |= multiCand;
        int rowToggled = partialFreedom[108 + i] ^= multiCand;
        int colSeen = partialFreedom[90 + j] |= multiCand;
        int colToggled = partialFreedom[117 + j] ^= multiCand;
        int blockSeen = partialFreedom[99 + block] |= multiCand;
        int blockToggled = partialFreedom[126 + block] ^= multiCand;
        return blockSeen != blockToggled | (colSeen != colToggled | rowSeen != rowToggled);
    }


    /*
     * get the digit represented by the lowest bit
     * */
    public static int lowestDigit(int multiCand) {
        // Bit 0 maps to digit 1. Returns -1 when none of the low nine bits is set.
        for (int i = 0; i < 9; i++) {
            if (((multiCand >> i) & 1) == 1) {
                return i + 1;
            }
        }
        return -1;
    }


}
