/*
 * Contract for painting one shape on a canvas inside given bounds.
 */
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.qw.curtain.lib.ShapeBounds;

public interface ShapeDrawer {
	void draw(Canvas canvas, Paint paint, ShapeBounds bounds);
}
