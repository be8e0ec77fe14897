/* Stand-in for the Curtain guide library (com.qw.curtain), which no registry serves: the members this app calls. */
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.qw.curtain.lib.ShapeBounds;

/** A rectangle with rounded corners of the given radius (in pixels). */
public class RoundRectDrawer implements ShapeDrawer {
    private final int radius;

    public RoundRectDrawer(int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, ShapeBounds bounds) {
        canvas.drawRoundRect(new RectF(bounds.rect), radius, radius, paint);
    }
}
