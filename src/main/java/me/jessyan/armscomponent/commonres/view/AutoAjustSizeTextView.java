/*
 * Measures normally, then lowers the text size one pixel at a time until the single line of text
 * fits the width inside the padding. The size is only ever cut from the first size seen, so later,
 * shorter text can grow back toward it.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that shrinks its type until the whole text fits its width. */
public class AutoAjustSizeTextView extends AppCompatTextView {
    /**
     * Captured once, on the first measure that has text and width. Each later fit starts from this
     * size instead of the current, possibly shrunken, size.
     */
    private float mDeclaredSize;

    public AutoAjustSizeTextView(Context context) {
        super(context);
    }

    public AutoAjustSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // With no width or no text the current size is kept as it is.
        if (available <= 0 || getText().length() == 0) {
            return;
        }
        if (mDeclaredSize == 0) {
            mDeclaredSize = getTextSize();
        }
        // The loop measures with a copy of the paint, so the view's own paint changes only through
        // setTextSize below.
        Paint paint = new Paint(getPaint());
        float size = mDeclaredSize;
        paint.setTextSize(size);
        // Example: starting at 40px, text that measures about 430px at 40px in 400px of room steps
        // down to about 37px. The size never goes below 1px, even when the text still doesn't fit.
        while (size > 1 && paint.measureText(getText().toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // The size is set only when it changed, because setTextSize requests layout again and
        // would otherwise measure over and over.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
