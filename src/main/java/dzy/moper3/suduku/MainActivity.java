/*
 * Runs the main screen: a grid view, Clear, Calculate and Step buttons and a rotating tip line,
 * all working on the shared SudokuGrid.INSTANCE that the grid view also reads. Calculate locks the
 * grid and the Clear and Calculate buttons and runs SolveTask in the background. Its onPostExecute
 * always unlocks Clear, and unlocks the grid and Calculate only on failure, so after a success
 * Calculate stays off until Clear is pressed. Button states and the tip index are carried through
 * the saved-state bundle, and the tip timer exists only between onResume and onPause.
 */
package dzy.moper3.suduku;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.sudoku.SudokuGrid;
import app.sudoku.solver.SudokuSolver;

import dzy.moper3.suduku.ui.home.SudukuView;
import dzy.moper3.suduku.ui.step.StepActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so the solver warm-up started in onCreate, which solves 100 empty grids on a
     * background thread, runs at most once per process rather than once per activity instance.
     */
    public static volatile boolean warmupStarted = false;

    public SudokuGrid board;
    public Button stepButton;
    public String[] tips;
    public int tipIndex;
    public TextSwitcher tipSwitcher;
    public ScheduledExecutorService tipExecutor;
    public Button calcButton;
    public Button clearButton;
    public SudukuView sudokuView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        board = SudokuGrid.INSTANCE;
        sudokuView = findViewById(R.id.suduku_view);
        clearButton = findViewById(R.id.btn_clear);
        calcButton = findViewById(R.id.btn_calc);
        stepButton = findViewById(R.id.btn_step);
        tipSwitcher = findViewById(R.id.text_switcher);
        tips = getResources().getStringArray(R.array.tips);

        if (savedInstanceState != null) {
            sudokuView.setEnabled(savedInstanceState.getBoolean("KEY_SUDUKU_ENABLE", true));
            clearButton.setEnabled(savedInstanceState.getBoolean("KEY_CLEAR_ENABLE", true));
            calcButton.setEnabled(savedInstanceState.getBoolean("KEY_CALC_ENABLE", true));
            // Step defaults to off, unlike the others, because it is only turned on by a
            // successful solve.
            stepButton.setEnabled(savedInstanceState.getBoolean("KEY_STEP_ENABLE", false));
            tipIndex = savedInstanceState.getInt("KEY_TIP", 0);
            // Clear is off only while a solve runs. That task reports to the old activity, so the
            // solve is run again for this one.
            if (!clearButton.isEnabled()) {
                new SolveTask().execute();
            }
        }

        clearButton.setOnClickListener(v -> {
            board.allocate();
            // Undoes the lock left by a successful solve, which keeps Calculate and the grid off.
            calcButton.setEnabled(true);
            sudokuView.setEnabled(true);
            stepButton.setEnabled(false);
            sudokuView.invalidate();
        });
        calcButton.setOnClickListener(v -> {
            clearButton.setEnabled(false);
            calcButton.setEnabled(false);
            sudokuView.setEnabled(false);
            new SolveTask().execute();
        });
        stepButton.setOnClickListener(v -> startActivity(new Intent(this, StepActivity.class)));

        // The factory has to be set before setCurrentText, because the switcher builds its text
        // views through it.
        tipSwitcher.setFactory(() -> new TextView(this));
        tipSwitcher.setCurrentText(tips[tipIndex]);

        if (!warmupStarted) {
            warmupStarted = true;
            new Thread(SudokuSolver::benchmark).start();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Calls the same board.allocate() as Clear, because the grid is a process-wide singleton
        // that outlives this activity.
        board.allocate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which creates a fresh executor each time; shutting it down stops
        // the tip updates while the activity is paused.
        tipExecutor.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        tipExecutor = Executors.newScheduledThreadPool(1);
        // The first change comes after 5 seconds, then 5 seconds after each previous one, and is
        // posted to the UI thread; with 4 tips, index 3 wraps to 0.
        tipExecutor.scheduleWithFixedDelay(() -> runOnUiThread(() -> {
            tipIndex++;
            tipIndex = tipIndex % tips.length;
            tipSwitcher.setText(tips[tipIndex]);
        }), 5, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("KEY_SUDUKU_ENABLE", sudokuView.isEnabled());
        outState.putBoolean("KEY_CLEAR_ENABLE", clearButton.isEnabled());
        outState.putBoolean("KEY_CALC_ENABLE", calcButton.isEnabled());
        outState.putBoolean("KEY_STEP_ENABLE", stepButton.isEnabled());
        outState.putInt("KEY_TIP", tipIndex);
    }

    public class SolveTask extends AsyncTask<int[][][], Void, Boolean> {
        /**
         * Written in doInBackground and read in onPostExecute; milliseconds are divided by 1000.0,
         * so 1234 ms becomes 1.234.
         */
        public volatile double elapsedSeconds;

        @Override
        public Boolean doInBackground(int[][][]... args) {
            long timeStart = System.currentTimeMillis();
            boolean result = board.solve();
            elapsedSeconds = (System.currentTimeMillis() - timeStart) / 1000.0;
            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                showToast(getString(R.string.toast_use_time, elapsedSeconds));
                stepButton.setEnabled(board.getSteps()[81] > 0);
            } else {
                showToast(getResources().getString(R.string.toast_no_result));
                calcButton.setEnabled(true);
                sudokuView.setEnabled(true);
            }
            // Clear comes back on in both outcomes, ending the lock set by the Calculate click.
            clearButton.setEnabled(true);
            sudokuView.invalidate();
        }

        public final void showToast(String text) {
            Toast toast = Toast.makeText(MainActivity.this, "", Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
        }
    }

}
