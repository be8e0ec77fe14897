/*
 * Draws each day cell of the calendar library's multi-select month view, with every drawing step
 * in a separate override. onDrawScheme paints the dot and records in currentDayHasScheme whether
 * the cell is today. onDrawSelected paints the selection circle. onDrawText paints a pale circle
 * behind an unselected today, paints the dot again over it, then draws the day number in bold.
 * mRadius is set in onPreviewHook from the cell size and is zero before that.
 */
package com.talrivex.moduleattendance.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

/**
 * Month grid cells with a red dot near the bottom and a filled circle for selected and isCurrentDay() days.
 */
public class CustomMonthView extends MultiMonthView {

    private final Paint mPointPaint = new Paint();
    private final Paint mCurrentDayPaint = new Paint();
    /**
     * 两点间padding
     */
    private int mPadding;

    /**
     * 点的半径
     */
    private float mPointRadius;
    private int mRadius;
    /**
     * The pale today circle painted in onDrawText would hide the dot drawn earlier, so this flag
     * tells onDrawText to paint the dot again on top.
     */
    private boolean currentDayHasScheme;

    public CustomMonthView(Context context) {
        super(context);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xFFCE241D);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFFFDBD9);

        // These text and selection paints are inherited from the library base class and restyled
        // here, and the selection fill uses the same red as the dot.
        mCurMonthTextPaint.setColor(0xFF333333);
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mOtherMonthTextPaint.setColor(0xFF999999);
        mOtherMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mSelectedPaint.setColor(0xFFCE241D);
        mSelectTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    /**
     * dp 转 px
     *
     * @param context context
     * @param dpVal   dpValue
     *
     * @return pxValue
     */
    private static int dipToPx(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 2.75, 3 dp gives 8.75, which becomes 8 px, and 2 dp gives 6.0, which becomes 6 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // A shared field carries this cell's isCurrentDay() result to onDrawText. It only holds if the scheme
        // pass runs before the text pass for the same cell.
        currentDayHasScheme = calendar.isCurrentDay();
        // The dot sits centred horizontally and 3*mPadding above the cell bottom. For a cell at
        // y=0 with height 120 and mPadding 8, its centre is at y=96.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - 3 * mPadding, mPointRadius, mPointPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isToday, boolean isPreview) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        // Despite its name, top is the absolute baseline y for drawText: the cell's y plus the
        // library's offset from the cell top to the baseline.
        final float top = y + mTextBaseLine;

        // A selected today gets no pale circle, so the red selection circle from onDrawSelected
        // stays visible underneath its text.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);

            if (currentDayHasScheme) {
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - 3 * mPadding, mPointRadius, mPointPaint);
            }
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, so a cell of 94 by 100 gives 94/5 = 18, then
        // 36, rather than 37.6.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }
}
