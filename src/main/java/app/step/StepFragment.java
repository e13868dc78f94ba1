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
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        // The index must lie within steps (0 to 81), or the read below throws. It must be stored
        // under the same key as in newInstance.
        int k = bundle.getInt("KEY_INDEX");
        SudokuGrid sudokuGrid = SudokuGrid.INSTANCE;
        View rootView = inflater.inflate(R.layout.page_step, container, false);
        int value = sudokuGrid.getSteps()[k];
        // 步骤编码：高8位为标志，其后依次为行、列和数字
        int i = (value >>> 16) & 0xff;
        int j = (value >>> 8) & 0xff;
        int t = (value >>> 24) & 0xff;
        boolean state = t == 1;
        int stepMsg = state ? R.string.positive_msg : R.string.negative_msg;
        String stringName = requireContext().getString(stepMsg);
        TextView msgView = (TextView) rootView.findViewById(R.id.step_msg_view);
        String pageText = requireContext().getString(R.string.step_msg, i + 1, j + 1, stringName, value & 0xff);
        msgView.setText(pageText);
        StepView stepView = (StepView) rootView.findViewById(R.id.step_view);
        stepView.setPosition(k);
        return rootView;
    }

    public static StepFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        // This key must match the one onCreateView reads.
        bundle.putInt("KEY_INDEX", i);
        StepFragment f = new StepFragment();
        f.setArguments(bundle);
        return f;
    }
}
