/*
 * Draws a 9x9 sudoku board from the shared SudokuGrid.INSTANCE. Each cell's digit and colours are
 * held in a StepPalette. The constructor copies the puzzle's digits into the cells, and
 * setPosition rewrites the cells to show the grid after a given number of solving steps. It
 * highlights the latest step's digit and shades that cell's row, column and 3x3 box. draw only
 * reads the cells, so the view shows whatever setPosition last stored.
 */
package dzy.moper3.suduku.ui.step;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.sudoku.SudokuGrid;
import app.step.StepPalette;

import dzy.moper3.suduku.R;

public class StepView extends View {

    public Paint linePaint;
    public Paint thinLinePaint;
    public Paint textPaint;

    public SudokuGrid game;

    /**
     * Indexed [row][col]. This is the only state draw reads, apart from the paints.
     */
    public StepPalette[][] cells;
    public Resources resources;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(6f);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);

        this.thinLinePaint = new Paint();
        thinLinePaint.setColor(Color.LTGRAY);
        thinLinePaint.setStrokeWidth(3f);
        thinLinePaint.setStrokeCap(Paint.Cap.SQUARE);

        this.textPaint = new Paint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(2f);

        this.resources = context.getResources();

        this.game = SudokuGrid.INSTANCE;
        // The cells start as the plain puzzle with the user colour. setPosition overwrites them
        // later.
        this.cells = new StepPalette[9][9];

        int originalColor = resources.getColor(R.color.text_from_user);
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                StepPalette cell = new StepPalette();
                cell.digit = game.getGrid()[row][col];
                cell.textColor = originalColor;
                cells[row][col] = cell;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The board is kept square and a multiple of nine, with 6px left for the thick border. For
        // example, 1080x1500 gives min 1080 - 6 = 1074, tile 119, board 1071, and a translation of
        // (4, 214) to centre it.
        int viewSize = Math.min(getWidth(), getHeight()) - 6;
        int tileSize = viewSize / 9;
        viewSize = tileSize * 9;

        canvas.translate((getWidth() - viewSize) / 2, (getHeight() - viewSize) / 2);

        textPaint.setTextSize(tileSize / 2);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textStartX = tileSize * 0.5f;
        // ascent is negative, so this puts the glyph's vertical middle at the tile's centre. The x
        // value is the centre because the text is centre-aligned.
        float textStartY = (tileSize - metrics.ascent - metrics.descent) * 0.5f;

        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                StepPalette cell = this.cells[row][col];
                // textPaint is reused to fill the cell background before drawing the digit. The
                // digit is skipped when it is 0, so an empty cell shows only its fill.
                textPaint.setColor(cell.backgroundColor);
                canvas.drawRect(col * tileSize, row * tileSize, (col + 1) * tileSize, (row + 1) * tileSize, textPaint);

                boolean isEmpty = cell.digit == 0;
                if (!isEmpty) {
                    textPaint.setColor(cell.textColor);
                    canvas.drawText(cell.digit + "", textStartX + col * tileSize, textStartY + row * tileSize, textPaint);
                }
            }
        }

        // Thin lines are drawn first and skip every third index. The thick box borders at 0, 3, 6
        // and 9 are then drawn on top, so they are never covered.
        for (int i = 0; i < 10; i++) {
            int location = i * tileSize;
            if (i % 3 != 0) {
                canvas.drawLine(0, location, viewSize, location, thinLinePaint);
                canvas.drawLine(location, 0, location, viewSize, thinLinePaint);
            }
        }
        for (int i = 0; i < 10; i++) {
            int location = i * tileSize;
            if (i % 3 == 0) {
                canvas.drawLine(0, location, viewSize, location, linePaint);
                canvas.drawLine(location, 0, location, viewSize, linePaint);
            }
        }
    }

    // Each step is packed as: type (bits 24-31), row (16-23), column (8-15), value (0-7)
    public void setPosition(int position) {
        // position indexes steps directly, so it must be a valid index into the array. Each
        // decoded row and column must be below 9, or the cell lookup throws.
        int[] steps = game.getSteps();
        int calculateColor = resources.getColor(R.color.text_from_calc);
        int bgColor = resources.getColor(R.color.text_bg_highlight);
        int guessColor = resources.getColor(R.color.text_guess_highlight);
        int sureColor = resources.getColor(R.color.text_sure_highlight);
        int originalColor = resources.getColor(R.color.text_from_user);

        // Cells go back to the puzzle grid first, so a second call shows no earlier step's marks.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                this.cells[row][col].digit = game.getGrid()[row][col];
                this.cells[row][col].textColor = originalColor;
                this.cells[row][col].backgroundColor = Color.WHITE;
            }
        }

        // Each step before position is replayed in order and marked with the calculated colour.
        // Position 0 replays nothing and leaves the bare puzzle.
        for (int i = 0; i < position; i++) {
            int step = steps[i];
            int row = (step >>> 16) & 0xff;
            int col = (step >>> 8) & 0xff;
            int val = step & 0xff;

            this.cells[row][col].digit = val;
            this.cells[row][col].textColor = calculateColor;
        }

        {
            int step = steps[position];

            int type = (step >>> 24) & 0xff;
            // Only type 1 counts as a guess, and any other type uses the sure colour. For example,
            // 0x01020305 decodes to a guess of 5 at row 2, column 3.
            boolean isSure = type != 1;

            int row = (step >>> 16) & 0xff;
            int col = (step >>> 8) & 0xff;
            int val = step & 0xff;

            this.cells[row][col].digit = val;
            this.cells[row][col].textColor = isSure ? sureColor : guessColor;
            for (int n = 0; n < 9; n++) {
                this.cells[row][n].backgroundColor = bgColor;
                this.cells[n][col].backgroundColor = bgColor;

                // This covers the 3x3 box as n runs from 0 to 8. For row 4 and column 7, the box
                // starts at (3, 6), and n/3 and n%3 walk rows 3–5 and columns 6–8.
                this.cells[row / 3 * 3 + n / 3][col / 3 * 3 + n % 3].backgroundColor = bgColor;
            }
        }
    }
}
