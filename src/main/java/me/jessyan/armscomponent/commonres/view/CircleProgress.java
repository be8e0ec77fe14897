/*
 * Draws a grey full ring as a track and, over it, an arc in the progress paint whose length is
 * mainProgress percent of the circle. The setters change the state and call invalidate, and onDraw
 * reads that state.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top to the given percentage, in the paint colour. */
public class CircleProgress extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int mainProgress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings use a 3dp stroke.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#E5E5E5"));
        progress.setStyle(Paint.Style.STROKE);
        progress.setStrokeWidth(stroke);
        progress.setColor(Color.parseColor("#148CF9"));
    }

    /** The filled part, 0 to 100. */
    public void setMainProgress(int percent) {
        // Out-of-range values are clamped: 150 becomes 100, and -5 becomes 0.
        mainProgress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getMainProgress() {
        return mainProgress;
    }

    public void setPaintColor(int color) {
        progress.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = track.getStrokeWidth() / 2;
        // The oval is inset by half the stroke width on every side, so the stroke is not clipped
        // at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, track);
        // The sweep is 360 * percent / 100 in float, starting at -90 degrees (the top). For
        // example, 25 gives a 90-degree arc to the right side.
        canvas.drawArc(oval, -90, 360f * mainProgress / 100, false, progress);
    }
}
