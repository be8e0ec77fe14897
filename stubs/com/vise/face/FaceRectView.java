/* Stand-in for ViseFace (com.vise.face), which no registry serves: the members this app calls. The camera is a device: this preview hands over a picture. */
package com.vise.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** Draws a frame round each face the detector found. */
public class FaceRectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect[] faces = new Rect[0];

    public FaceRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF2ECC71);
    }

    public void drawFaceRect(DetectorData data) {
        faces = data == null ? new Rect[0] : data.getFaceRectList();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Rect face : faces) {
            canvas.drawRect(face, paint);
        }
    }
}
