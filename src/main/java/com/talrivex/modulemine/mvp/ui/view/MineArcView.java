/*
 * Fills a band whose sides stop one fifth of the height above the bottom and whose lower edge
 * curves down to touch the bottom at the centre.
 */
package com.talrivex.modulemine.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** The coloured header of the mine tab: a band whose lower edge curves down in an arc. */
public class MineArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MineArcView(Context context) {
        this(context, null);
    }

    public MineArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The paint stays at its default black until this runs; invalidate redraws the view in the new
     * colour.
     */
    public void setmBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int arc = h / 5;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        // A control point at h + arc puts the curve's midpoint exactly on h. For h 200, the sides
        // end at 160 and the centre reaches 200.
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        canvas.drawPath(path, paint);
    }
}
