/*
 * Shows the recorded solving steps as swipeable pages, one fragment per step, inside a ViewPager.
 * The page count comes from slot 81 of SudokuGrid.INSTANCE's step array. A text view below the
 * pager shows the current page and the total, and is refreshed whenever a page is selected. The
 * action bar's up arrow closes the screen.
 */
package dzy.moper3.suduku.ui.step;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.step.StepFragment;
import app.sudoku.SudokuGrid;

import dzy.moper3.suduku.R;

public class StepActivity extends AppCompatActivity {

    public ViewPager stepViewPager;
    public TextView pageNumView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.app_title_2));
        }

        stepViewPager = findViewById(R.id.step_view_page);
        pageNumView = findViewById(R.id.page_num_view);

        FragmentManager manager = getSupportFragmentManager();

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state, and neighbouring pages kept in memory stop at started.
        PagerAdapter adapter = new FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Slot 81 of the step array holds the number of recorded steps
                return SudokuGrid.INSTANCE.getSteps()[81];
            }

            @Override
            public Fragment getItem(int position) {
                // The fragment receives the zero-based pager position. The adapter calls this only
                // when no fragment exists yet for that position.
                return StepFragment.newInstance(position);
            }
        };

        stepViewPager.setAdapter(adapter);
        stepViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // onPageSelected fires only after a page change, so this call fills the indicator for the
        // first page before the user swipes.
        updatePageIndicator();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow just closes this activity. Any other item falls through to the
            // superclass.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updatePageIndicator() {
        PagerAdapter adapter = stepViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // getCurrentItem is zero-based, so it is shifted by one for display: for example, item 2
        // of 12 steps reads as page 3 of 12.
        int selectedPage = stepViewPager.getCurrentItem() + 1;
        int totalPage = adapter.getCount();
        pageNumView.setText(getString(R.string.page_num_indicate, selectedPage, totalPage));
    }
}
