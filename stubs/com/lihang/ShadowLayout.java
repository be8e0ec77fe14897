/* Stand-in for ShadowLayout (com.lihang), which no registry serves: the members this app calls. */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame around its content: a card whose border (stroke) colour and width the app sets. */
public class ShadowLayout extends FrameLayout {
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(0);
        setWillNotDraw(false);
        setClickable(true);
    }

    public void setStrokeColor(int color) {
        stroke.setColor(color);
        invalidate();
    }

    /** The border width in pixels; 0 draws none. */
    public void setStrokeWidth(int width) {
        stroke.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stroke.getStrokeWidth() > 0) {
            float half = stroke.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, stroke);
        }
    }
}
