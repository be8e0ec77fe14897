/*
 * A small view that draws the 3x3 grid as nine circles, filling those of the cells in the pattern
 * it was given and outlining the rest. It keeps only which cells are on, not their order, so no
 * lines are drawn.
 */
package com.talrivex.modulegesturelock.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A small 3x3 picture of the pattern being set: the dots of the drawn cells are filled.
 */
public class LockPatternThumbailView extends View {
    private final boolean[][] selected = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternThumbailView(Context context) {
        this(context, null);
    }

    public LockPatternThumbailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPattern(List<LockPatternView.Cell> pattern) {
        resetCells();
        for (LockPatternView.Cell cell : pattern) {
            // Cell rows and columns run 0..2, matching the array indexes.
            selected[cell.getRow()][cell.getColumn()] = true;
        }
        invalidate();
    }

    public void resetPattern() {
        resetCells();
        invalidate();
    }

    private void resetCells() {
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid uses the shorter view side, so on a non-square view the dots sit in the
        // top-left square; 90 by 120 px gives 30 px cells and a 9 px radius.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float radius = cell * 0.3f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                paint.setStyle(selected[r][c] ? Paint.Style.FILL : Paint.Style.STROKE);
                // Stroke width affects only the outlined dots.
                paint.setStrokeWidth(radius / 4f);
                paint.setColor(selected[r][c] ? Color.rgb(30, 111, 217) : Color.rgb(176, 176, 176));
                canvas.drawCircle((c + 0.5f) * cell, (r + 0.5f) * cell, radius, paint);
            }
        }
    }
}
