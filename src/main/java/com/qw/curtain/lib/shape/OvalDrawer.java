/*
 * Draws an oval inscribed in the given bounds, copying the four edges of bounds.rect into a new
 * RectF for Canvas.drawOval.
 */
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.qw.curtain.lib.ShapeBounds;

public class OvalDrawer implements ShapeDrawer {
	@Override
	public void draw(Canvas canvas, Paint paint, ShapeBounds bounds) {
		RectF rect = new RectF(bounds.rect.left, bounds.rect.top, bounds.rect.right, bounds.rect.bottom);
		canvas.drawOval(rect, paint);
	}
}
