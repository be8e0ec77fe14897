/*
 * Draws a stack of horizontal bars, one per value in scales, each as wide as its fraction of the
 * view's width. setScales stores the array and triggers both layout and redraw, because the
 * requested height depends on how many bars there are.
 */
package com.talrivex.zwtcontacts.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The report result's chart: one horizontal bar per scale (0 to 1 of the width), from the bottom up,
 * each in the next colour of the app's colour list.
 */
public class ScaleView extends View {
    /**
     * A fixed set of five colours; a sixth bar reuses the first colour (i % 5).
     */
    private static final int[] COLORS = {0xFF1E6FD9, 0xFF06CB7E, 0xFFFF9C15, 0xFFEB4D42, 0xFF8E44AD};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double[] scales = new double[0];

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScales(double[] scales) {
        // The array is stored without being copied and must not be null, since onMeasure and
        // onDraw read its length.
        this.scales = scales;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each bar asks for 20dp of height. resolveSize lets an exact or smaller parent limit
        // override that total.
        int bar = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(bar * scales.length, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scales.length == 0) {
            return;
        }
        float rowHeight = getHeight() / (float) scales.length;
        for (int i = 0; i < scales.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            // Bar 0 sits at the bottom. Example: 3 scales at height 60 give rows of 20; bar 0
            // spans y 46 to 60, which is 70% of its row, leaving the rest as a gap.
            float bottom = getHeight() - i * rowHeight;
            canvas.drawRect(0, bottom - rowHeight * 0.7f, (float) (getWidth() * scales[i]), bottom, paint);
        }
    }
}
