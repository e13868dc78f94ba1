/*
 * Draws the 9x9 board held by the shared SudokuGrid.INSTANCE and lets the user edit it through a
 * popup of digit buttons. A touch on a cell records it as selected, colors the popup digits
 * already present among that cell's peers, and shows the popup at the cell. A button press writes
 * its digit, or 0 for the clear button, into the grid, calls clearConflicts and dismisses the
 * popup, and the dismiss listener then clears the selection and redraws. onTouch and draw compute
 * the same square board size and centering offset, so touch positions map onto the drawn cells.
 */
package dzy.moper3.suduku.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import app.res.ResourceIds;
import app.sudoku.SudokuGrid;

import dzy.moper3.suduku.R;

import java.lang.reflect.Field;
import java.util.Set;

/*
 * custom view to handle user touch events and show cell candidates
 *
 * implementation details
 * - canvas draw text and lines
 * - window popup menu above view
 * - touch events
 * - dealing with popup window dismissing
 * */
public class SudukuView extends View implements View.OnTouchListener {

    public PopupWindow popup;
    public SudokuGrid board;
    public Button numberButtons[];

    public Resources resources;

    /**
     * -1 means no cell is selected, so draw highlights nothing.
     */
    public int selectedCol = -1, selectedRow = -1;
    public Paint thickPaint = new Paint(), thinPaint;
    public Paint textPaint;

    public SudukuView(Context context) {
        this(context, null);
    }

    public SudukuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SudukuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thickPaint.setColor(Color.BLACK);
        thickPaint.setStrokeWidth(6f);
        thickPaint.setStrokeCap(Paint.Cap.SQUARE);

        thinPaint = new Paint();
        thinPaint.setColor(Color.LTGRAY);
        thinPaint.setStrokeWidth(3f);
        thinPaint.setStrokeCap(Paint.Cap.SQUARE);

        textPaint = new Paint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(2f);

        resources = context.getResources();
        board = SudokuGrid.INSTANCE;
        final View selectView = LayoutInflater.from(context).inflate(R.layout.popup_view, null);
        Drawable drawable = resources.getDrawable(R.drawable.popup_bg);
        popup = new PopupWindow(context);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(drawable);
        popup.setOutsideTouchable(true);
        popup.setContentView(selectView);
        popup.setFocusable(true);
        // Every dismissal, whether by a button or by an outside touch, drops the selection and
        // redraws so the highlight disappears.
        popup.setOnDismissListener(() -> {
            selectedCol = -1;
            selectedRow = -1;
            invalidate();
        });

        // Slots 0-8 hold the buttons whose ResourceIds fields are b0 to b8, and slot 9 holds the
        // clear button; onTouch resizes all ten but recolors only slots 0-8.
        numberButtons = new Button[10];
        for (int i = 0; i < 9; ++i) {
            Drawable background = resources.getDrawable(R.drawable.box_background);
            final String varName = "b" + i;
            int buttonId = 0;
            try {
                // Looks up the static int field by name, so getInt(null) needs no instance; a
                // missing field stops construction with a RuntimeException.
                Field varField = ResourceIds.class.getField(varName);
                varField.setAccessible(true);
                buttonId = varField.getInt(null);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            Button button = selectView.findViewById(buttonId);
            button.setOnClickListener(v -> fillCell(button));
            button.setBackground(background);
            numberButtons[i] = button;
        }
        Drawable background = resources.getDrawable(R.drawable.box_background);
        Button button = selectView.findViewById(R.id.button_clear);
        button.setOnClickListener(v -> fillCell(button));
        button.setBackground(background);
        numberButtons[9] = button;
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        performClick();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int boardSize = Math.min(getWidth(), getHeight());
                // Leaves 6 pixels, the thick stroke width, and rounds down to a multiple of 9: a
                // 1000x1200 view gives min 1000, then 994/9 = 110 px cells, a 990 px board, and
                // offsets of 5 and 105.
                boardSize = (boardSize - 6) / 9 * 9;
                final int cellSize = boardSize / 9;
                int offsetX = (getWidth() - boardSize) / 2;
                int offsetY = (getHeight() - boardSize) / 2;
                // The buttons are sized on each touch from the current cell size, with text at 40%
                // of a cell.
                for (Button button : numberButtons) {
                    button.setPadding(1, 1, 1, 1);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize * 0.4f);
                    ViewGroup.LayoutParams params = button.getLayoutParams();
                    params.width = cellSize;
                    params.height = cellSize;
                }
                // Uses floor rather than an int cast, so a touch in the left or top margin gives
                // -1 and is rejected: with offset 5, x = 3 gives floor(-2/110) = -1, where a cast
                // would give 0.
                int col = (int) Math.floor((e.getX() - offsetX) / cellSize);
                int row = (int) Math.floor((e.getY() - offsetY) / cellSize);
                if (isEnabled() && col >= 0 && col <= 8 && row >= 0 && row <= 8) {
                    // Snaps to the cell's top-left corner; the y value subtracts the view height
                    // because showAsDropDown measures offsets from the anchor's bottom edge.
                    int popupX = ((int) e.getX() - offsetX) / cellSize * cellSize + offsetX;
                    int popupY = ((int) e.getY() - offsetY) / cellSize * cellSize + offsetY - getHeight();
                    // Columns 7-8 and rows 6-8 shift the popup back left or up; for column 8 with
                    // 110 px cells the shift is 55 + 2*110 = 275 px.
                    if (col > 6) {
                        popupX -= cellSize / 2 + (col - 6) * cellSize;
                    }
                    if (row > 5) {
                        popupY -= cellSize / 2 + (row - 5) * cellSize;
                    }
                    selectedCol = col;
                    selectedRow = row;

                    // set color of conflicting digit
                    Set<Integer> numbersInPeers = board.peerValues(selectedRow, selectedCol);
                    for (int i = 0; i < 9; ++i) {
                        int color = android.R.color.black;
                        if (numbersInPeers.contains(i + 1)) {
                            color = R.color.colorAccent;
                        }
                        numberButtons[i].setTextColor(resources.getColor(color));
                    }

                    popup.showAsDropDown(SudukuView.this, popupX, popupY);
                    invalidate();
                    Log.i("SudukuView", "onTouch: popup");
                }
                // ACTION_DOWN is consumed even when the view is disabled or the touch is outside
                // the board; other actions return false.
                return true;
        }
        return false;
    }

    public final void fillCell(Button button) {
        final String text = button.getText().toString();
        // The clear button's text is not all digits, so it writes 0, which draw shows as a blank
        // cell or as the solution digit.
        int number = text.matches("\\d+") ? Integer.parseInt(text) : 0;
        board.getGrid()[selectedRow][selectedCol] = number;
        board.clearConflicts(selectedRow, selectedCol);
        // Dismiss comes last because its listener resets the selection to -1, and the grid write
        // above needs the selection.
        popup.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the popup from staying on screen after its anchor view leaves the window.
        popup.dismiss();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int boardSize = Math.min(getWidth(), getHeight());
        // Same sizing as onTouch; the translate below centers the board, leaving at least 3 px,
        // half the thick stroke, outside its outer lines on the shorter side.
        boardSize = (boardSize - 6) / 9 * 9;
        final int cellSize = boardSize / 9;

        canvas.translate((getWidth() - boardSize) / 2, (getHeight() - boardSize) / 2);
        textPaint.setTextSize(cellSize / 2);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float centerX = cellSize * 0.5f;
        // ascent is negative, so this places the baseline where the glyphs sit vertically centered
        // in the cell.
        float centerY = (cellSize - metrics.ascent - metrics.descent) * 0.5f;

        final int userDigitColor = resources.getColor(R.color.text_from_user);
        final int solutionDigitColor = resources.getColor(R.color.text_from_calc);
        final int selectedCellColor = resources.getColor(R.color.text_bg_highlight);

        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                final int digit = board.getGrid()[row][col];
                final int solution = board.getSolution()[row][col];
                if (row == selectedRow && col == selectedCol) {
                    // textPaint also fills the cell background, so its color is set before each
                    // rectangle and again before the text.
                    textPaint.setColor(selectedCellColor);
                } else {
                    textPaint.setColor(Color.WHITE);
                }
                float x = col * cellSize;
                float y = row * cellSize;
                canvas.drawRect(x, y, x + cellSize, y + cellSize, textPaint);
                // A user digit takes precedence over a solution digit; a cell with neither shows
                // only its background.
                if (digit != 0) {
                    textPaint.setColor(userDigitColor);
                    canvas.drawText(digit + "", x + centerX, y + centerY, textPaint);
                } else if (solution != 0) {
                    textPaint.setColor(solutionDigitColor);
                    canvas.drawText(solution + "", x + centerX, y + centerY, textPaint);
                }
            }
        }

        for (int i = 0; i < 10; i++) {
            if (i % 3 != 0) {
                float location = i * cellSize;
                canvas.drawLine(0, location, boardSize, location, thinPaint);
                canvas.drawLine(location, 0, location, boardSize, thinPaint);
            }
        }

        // Thick lines are drawn after the thin ones so they cover them where they cross; i = 0, 3,
        // 6 and 9 are the block borders.
        for (int i = 0; i < 10; i++) {
            if (i % 3 == 0) {
                float location = i * cellSize;
                canvas.drawLine(0, location, boardSize, location, thickPaint);
                canvas.drawLine(location, 0, location, boardSize, thickPaint);
            }
        }

    }

}
