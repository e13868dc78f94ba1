/*
 * Builds one page of the step list. Each page reads its index from the fragment arguments and
 * fetches the packed step at that index from the shared SudokuGrid. It then decodes the step into
 * row, column, flag and digit, shows them as a formatted message, and passes the index to the
 * page's StepView. Create pages through newInstance, which stores the index under the key that
 * onCreateView reads back.
 */
package app.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.sudoku.SudokuGrid;
import dzy.moper3.suduku.R;
import dzy.moper3.suduku.ui.step.StepView;

/**
 * 数独步骤栏的内容
 */
public class StepFragment extends Fragment {
    /**
     * Returns null when no arguments were set, so a fragment built without newInstance shows no
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        // The index must lie within the steps array, which SudokuGrid sizes at 82; a larger index
        // throws when the array is read below.
        int position = bundle.getInt("KEY_INDEX");
        SudokuGrid sudokuGrid = SudokuGrid.INSTANCE;
        View rootView = inflater.inflate(R.layout.page_step, container, false);
        int value = sudokuGrid.getSteps()[position];
        // 步骤编码：高8位为标志，其后依次为行、列和数字
        int row = (value >>> 16) & 0xff;
        int col = (value >>> 8) & 0xff;
        // Example: 0x01020305 decodes to flag 1, row 2, column 3 and digit 5.
        int type = (value >>> 24) & 0xff;
        boolean isGuess = type == 1;
        // Only flag 1 selects positive_msg; every other flag value, including 0, selects
        // negative_msg.
        int stepMsg = isGuess ? R.string.positive_msg : R.string.negative_msg;
        String typeText = requireContext().getString(stepMsg);
        TextView msgView = rootView.findViewById(R.id.step_msg_view);
        // Row and column are shown one-based, so the example above reads as row 3, column 4, with
        // digit 5 taken from the low byte.
        String pageText = requireContext().getString(R.string.step_msg, row + 1, col + 1, typeText, value & 0xff);
        msgView.setText(pageText);
        StepView stepView = rootView.findViewById(R.id.step_view);
        stepView.setPosition(position);
        return rootView;
    }

    /**
     * Uses the same "KEY_INDEX" key that onCreateView reads, so changing one without the other
     * leaves every page empty.
     */
    public static StepFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_INDEX", position);
        StepFragment f = new StepFragment();
        f.setArguments(bundle);
        return f;
    }
}
