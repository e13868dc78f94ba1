package app.step;

import android.graphics.Color;

public class StepPalette {
    /**
     * 透明色
     */
    public int noColor = Color.TRANSPARENT;
    /**
     * 黑色
     */
    public int blackColor = Color.BLACK;
    /**
     * 白色
     */
    public int whiteColor = Color.WHITE;
}
