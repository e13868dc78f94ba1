/*
 * Holds a cell's digit and its text and background colours, with defaults of empty, black and
 * white.
 */
package app.step;

import android.graphics.Color;

public class StepPalette {
    /**
     * 格子中的数字，0为空
     */
    public int digit = 0;
    /**
     * 数字的颜色
     */
    public int textColor = Color.BLACK;
    /**
     * 格子的背景色
     */
    public int backgroundColor = Color.WHITE;
}
