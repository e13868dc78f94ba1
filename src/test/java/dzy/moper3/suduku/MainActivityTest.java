/*
 * Drives MainActivity under Robolectric against the shared SudokuGrid.INSTANCE: tests fill the
 * board directly with load, tap cells with synthetic touch events, and run the solve through a
 * paused AsyncTask executor so background work and its result on the main looper happen at chosen
 * points. After each action assertStates checks which of the board and the clear, calc and step
 * buttons are enabled, and the step test follows on into StepActivity and its pages.
 */
package dzy.moper3.suduku;

import static android.os.Looper.getMainLooper;
import static app.sudoku.solver.SudokuSolverTest.NO_SOLUTION;
import static app.sudoku.solver.SudokuSolverTest.PUZZLE;
import static app.sudoku.solver.SudokuSolverTest.assertSolves;
import static app.sudoku.solver.SudokuSolverTest.parse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.step.StepPalette;
import app.sudoku.SudokuGrid;

import dzy.moper3.suduku.ui.home.SudukuView;
import dzy.moper3.suduku.ui.step.StepActivity;
import dzy.moper3.suduku.ui.step.StepView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The same object the activity reads, so digits written here appear on screen and its results
     * are read back here.
     */
    private final SudokuGrid board = SudokuGrid.INSTANCE;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Runs before the activity is built, since the singleton outlives each test and every test
        // expects a board of its own.
        board.allocate();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsBoardButtonsAndTip() {
        assertTrue(activity.sudokuView.isEnabled());
        assertTrue(activity.clearButton.isEnabled());
        assertTrue(activity.calcButton.isEnabled());
        assertFalse(activity.stepButton.isEnabled());
        assertEquals(activity.tips[0], tip());
        assertTrue(MainActivity.warmupStarted);
    }

    @Test
    public void digitFromPopupFillsCellAndClearsItsPeers() {
        SudukuView view = activity.sudokuView;
        int[][] grid = board.getGrid();
        grid[0][8] = 5; // row
        grid[8][0] = 5; // column
        grid[1][1] = 5; // block
        grid[2][2] = 7;
        grid[4][4] = 5; // no peer
        // boardSize is at most the shorter side minus 6, so x = 1 lies in the left margin and the
        // tap must not open the popup.
        tap(1, view.getHeight() / 2f);
        assertFalse(view.popup.isShowing());

        tapCell(0, 0);
        assertTrue(view.popup.isShowing());
        // Button i offers digit i + 1; 5 and 7 already sit among the peers of (0, 0), so buttons 4
        // and 6 take the accent colour and the rest stay black.
        for (int i = 0; i < 9; i++) {
            int color = i == 4 || i == 6 ? activity.getColor(R.color.colorAccent) : Color.BLACK;
            assertEquals(color, view.numberButtons[i].getCurrentTextColor());
        }
        view.numberButtons[4].performClick();
        assertEquals(5, grid[0][0]);
        // Choosing 5 clears the 5s in row 0, column 0 and the top-left block, while (4, 4) is no
        // peer and keeps its 5.
        assertEquals(0, grid[0][8] + grid[8][0] + grid[1][1]);
        assertEquals(5, grid[4][4]);
        assertFalse(view.popup.isShowing());
        // Choosing a digit also drops the selection.
        assertEquals(-1, view.selectedRow);

        tapCell(0, 0);
        // The tenth button empties the cell.
        view.numberButtons[9].performClick();
        assertEquals(0, grid[0][0]);
    }

    @Test
    public void solveShowsSolutionAndLocksBoard() {
        load(PUZZLE);
        solve();
        // Formatting with 0.0 is expected to give 0.000 in the text, which is swapped for a
        // pattern that accepts any elapsed time.
        String time = activity.getString(R.string.toast_use_time, 0.0).replace("0.000", "[0-9.]+");
        assertTrue(ShadowToast.getTextOfLatestToast().matches(time));
        int[][] shown = new int[9][9];
        // The grid keeps only the givens and the solution holds the rest, so the shown board is
        // their merge.
        for (int i = 0; i < 81; i++) {
            int digit = board.getGrid()[i / 9][i % 9];
            shown[i / 9][i % 9] = digit != 0 ? digit : board.getSolution()[i / 9][i % 9];
        }
        assertSolves(parse(PUZZLE), shown);
        assertArrayEquals(parse(PUZZLE), board.getGrid());
        // Board locked, Clear and Steps available, Solve off.
        assertStates(false, true, false, true);

        // The locked board ignores the tap, so no popup opens.
        tapCell(4, 4);
        assertFalse(activity.sudokuView.popup.isShowing());
    }

    @Test
    public void solveWithoutSolutionUnlocksBoard() {
        load(NO_SOLUTION);
        solve();
        assertEquals(activity.getString(R.string.toast_no_result), ShadowToast.getTextOfLatestToast());
        // With nothing to show, the board and Solve come back and Steps stays off.
        assertStates(true, true, true, false);
    }

    @Test
    public void clearEmptiesBoardAndUnlocksIt() {
        load(PUZZLE);
        solve();
        activity.clearButton.performClick();
        assertArrayEquals(new int[9][9], board.getGrid());
        assertArrayEquals(new int[9][9], board.getSolution());
        // Slot 81 holds the step count, so 0 means no steps are left.
        assertEquals(0, board.getSteps()[81]);
        assertStates(true, true, true, false);
    }

    @Test
    public void stepsShowsOnePagePerRecordedStep() {
        load(PUZZLE);
        solve();
        // Robolectric only records the started intent, so the step screen is built from it by
        // hand.
        activity.stepButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StepActivity.class.getName(), intent.getComponent().getClassName());
        StepActivity steps = Robolectric.buildActivity(StepActivity.class, intent).setup().get();
        ActionBar bar = steps.getSupportActionBar();
        assertEquals(steps.getString(R.string.app_title_2), bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        int count = board.getSteps()[81];
        // One pager page per recorded step, with the indicator counting from 1.
        assertEquals(count, steps.stepViewPager.getAdapter().getCount());
        assertEquals(steps.getString(R.string.page_num_indicate, 1, count), steps.pageNumView.getText());

        steps.stepViewPager.setCurrentItem(1);
        // Idles so work queued by the page change has run before the indicator is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(steps.getString(R.string.page_num_indicate, 2, count), steps.pageNumView.getText());
        // Page 1 shows step 1, unpacked as in the solver test, where type 1 marks a guess.
        int step = board.getSteps()[1];
        int row = (step >>> 16) & 0xff, col = (step >>> 8) & 0xff, digit = step & 0xff;
        boolean guess = step >>> 24 == 1;
        assertEquals(board.getSolution()[row][col], digit);
        View page = page(steps, 1);
        String message = steps.getString(guess ? R.string.positive_msg : R.string.negative_msg);
        // The message numbers rows and columns from 1.
        assertEquals(steps.getString(R.string.step_msg, row + 1, col + 1, message, digit),
                ((TextView) page.findViewById(R.id.step_msg_view)).getText().toString());
        StepView stepView = page.findViewById(R.id.step_view);
        assertEquals(digit, stepView.cells[row][col].digit);
        int color = guess ? R.color.text_guess_highlight : R.color.text_sure_highlight;
        assertEquals(steps.getColor(color), stepView.cells[row][col].textColor);
        // Moving page 1's view back to step 0 must make every cell match page 0 in digit and both
        // colours.
        stepView.setPosition(0);
        StepView first = page(steps, 0).findViewById(R.id.step_view);
        for (int i = 0; i < 81; i++) {
            StepPalette a = stepView.cells[i / 9][i % 9], b = first.cells[i / 9][i % 9];
            assertArrayEquals(new int[]{b.digit, b.textColor, b.backgroundColor},
                    new int[]{a.digit, a.textColor, a.backgroundColor});
        }

        // The up arrow finishes the screen.
        shadowOf(steps).clickMenuItem(android.R.id.home);
        assertTrue(steps.isFinishing());
    }

    @Test
    public void tipChangesAfterFiveSecondsUntilPause() throws InterruptedException {
        // Waits in real time past the five-second tip interval, then idles the looper so any
        // change queued for it has run.
        Thread.sleep(6000);
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.tips[1], tip());
        controller.pause();
        // Pausing shuts the tip executor down, which stops further changes.
        assertTrue(activity.tipExecutor.isShutdown());
    }

    @Test
    public void recreationKeepsBoardStatesAndTip() {
        load(PUZZLE);
        solve();
        int[][] solution = board.getSolution();
        // Set directly; recreation must bring this tip back.
        activity.tipIndex = 2;
        activity = controller.recreate().get();
        assertArrayEquals(parse(PUZZLE), board.getGrid());
        assertArrayEquals(solution, board.getSolution());
        assertStates(false, true, false, true);
        assertEquals(activity.tips[2], tip());
    }

    @Test
    public void recreationDuringSolveHandsResultToNewScreen() {
        load(PUZZLE);
        // Recreates while the solve work is still queued, so its result has to reach the new
        // activity, which then shows the solved, locked state.
        solve(() -> activity = controller.recreate().get());
        assertStates(false, true, false, true);
    }

    /**
     * Copies into the board's existing rows instead of replacing them, so anything holding those
     * row arrays sees the digits.
     */
    private void load(String digits) {
        int[][] grid = parse(digits);
        for (int i = 0; i < 9; i++) {
            System.arraycopy(grid[i], 0, board.getGrid()[i], 0, 9);
        }
    }

    private void solve() {
        solve(() -> { });
    }

    /** Clicks Solve, runs {@code meanwhile} while SolveTask's work is still queued, then runs it. */
    private void solve(Runnable meanwhile) {
        // Routing AsyncTask through a paused executor holds the background work until runAll;
        // idling the main looper afterwards delivers its result.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity.calcButton.performClick();
        meanwhile.run();
        executor.runAll();
        shadowOf(getMainLooper()).idle();
    }

    private void assertStates(boolean board, boolean clear, boolean calc, boolean step) {
        assertEquals(board, activity.sudokuView.isEnabled());
        assertEquals(clear, activity.clearButton.isEnabled());
        assertEquals(calc, activity.calcButton.isEnabled());
        assertEquals(step, activity.stepButton.isEnabled());
    }

    private String tip() {
        return ((TextView) activity.tipSwitcher.getCurrentView()).getText().toString();
    }

    /** Taps the centre of a cell, sized as SudukuView sizes its board. */
    private void tapCell(int row, int col) {
        SudukuView view = activity.sudokuView;
        // For a 1080 x 1500 view: (1080 - 6) / 9 * 9 = 1071, cells of 119, so cell (0, 0) is
        // tapped at x = 4 + 59.5 = 63.5 and y = 214 + 59.5 = 273.5.
        int boardSize = (Math.min(view.getWidth(), view.getHeight()) - 6) / 9 * 9;
        int cellSize = boardSize / 9;
        tap((view.getWidth() - boardSize) / 2 + (col + 0.5f) * cellSize,
                (view.getHeight() - boardSize) / 2 + (row + 0.5f) * cellSize);
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, so these tests need the view to act on it alone.
        activity.sudokuView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idles so anything the tap queued has run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static View page(StepActivity steps, int index) {
        // Pages are found by their KEY_INDEX argument among the live fragments; a page not yet
        // created ends in an AssertionError.
        for (Fragment fragment : steps.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("KEY_INDEX") == index) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }
}
