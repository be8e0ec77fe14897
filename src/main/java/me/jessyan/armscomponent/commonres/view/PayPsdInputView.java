/*
 * Draws a box for each allowed digit and a dot for each digit typed, while the real text stays
 * invisible. The digit count comes from the field's length filter. onTextChanged calls the
 * listener's onInputFinished once the text reaches that count.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input of a fixed number of digits (android:maxLength, 6 without it), drawn as one box per
 * digit with a dot for each digit typed. When the last digit is typed the listener hears the code.
 */
public class PayPsdInputView extends AppCompatEditText {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ComparePasswordListener listener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only digits can be entered. With the transparent text, no cursor and no background, only
        // the boxes and dots drawn below are visible.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    public interface ComparePasswordListener {
        void onPasswordMismatch(String psdStr, String psdStr2);

        void onPasswordMatch(String psdStr);

        void onInputFinished(String psdStr);
    }

    public void setComparePassword(ComparePasswordListener listener) {
        this.listener = listener;
    }

    /** The number of digits: the field's maximum length. */
    private int getMaxCount() {
        // The first LengthFilter among the filters sets the count; android:maxLength installs such
        // a filter.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        // Without a length filter, 6 boxes are drawn and the finish length is 6.
        return 6;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This fires only when the text grows to the full count, for example on the sixth digit or
        // when a whole code is pasted. Deleting back down to the count does not fire it.
        if (listener != null && text.length() == getMaxCount() && lengthAfter > lengthBefore) {
            listener.onInputFinished(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getMaxCount();
        // Each box gets an equal share of the width.
        float cell = (float) getWidth() / count;
        float inset = boxPaint.getStrokeWidth();
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < count; i++) {
            // Each box is inset by the stroke width, which leaves a gap between neighbours and
            // keeps the stroke inside the view.
            canvas.drawRect(i * cell + inset, inset, (i + 1) * cell - inset, getHeight() - inset, boxPaint);
            if (i < typed) {
                // Example: cells 100px wide in an 80px-high view give dots of radius 10 at each
                // cell's centre.
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 8, dotPaint);
            }
        }
    }
}
