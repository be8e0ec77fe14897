/*
 * Draws each day of the calendar library's multi-select week row, with the same paints, colours,
 * dot, selection circle, pale today circle and bold text as the month view. The week callbacks
 * receive only x because the row has one line of cells, so every vertical position is measured
 * from the view's top. onDrawScheme records in currentDayHasScheme whether the cell is today, and
 * onDrawText reads it to repaint the dot over the pale circle. mRadius comes from onPreviewHook.
 */
package com.talrivex.moduleattendance.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiWeekView;

public class CustomWeekView extends MultiWeekView {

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
     * Only onDrawScheme writes this flag. onDrawText reads it when the cell is an unselected
     * today, because that pale circle covers the dot painted earlier.
     */
    private boolean currentDayHasScheme;

    public CustomWeekView(Context context) {
        super(context);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xFFCE241D);

        // These take the same values as in the month view. At density 2.75 they give 8 px of
        // padding and a 6 px dot radius, so the dot centre is 24 px above the row bottom.
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFFFDBD9);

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
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // A shared field carries this cell's isCurrentDay() result to onDrawText. It only holds if the scheme
        // pass runs before the text pass for the same cell.
        currentDayHasScheme = calendar.isCurrentDay();
        // The y value has no row offset: with an item height of 120 and mPadding 8, the dot centre
        // is at y=96 in view coordinates.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - 3 * mPadding, mPointRadius, mPointPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isToday, boolean isPreview) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        // Unlike the month view, which always returns true, this returns the negation of
        // isSelected(calendar) for the cell just drawn.
        return !isSelected(calendar);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;

        final int cy = mItemHeight / 2;
        // mTextBaseLine is used directly as the baseline y because the single row starts at the
        // view's top.
        final float top = mTextBaseLine;

        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            if (currentDayHasScheme) {
                canvas.drawCircle(x + mItemWidth / 2, mItemHeight - 3 * mPadding, mPointRadius, mPointPaint);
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
        // Two-fifths of the smaller cell side, using integer division: a 90 by 100 cell gives 90/5
        // = 18, then 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }
}
