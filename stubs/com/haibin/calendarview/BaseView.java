/* Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * What the month and week views share: the days they show in a grid of seven columns, the paints
 * that the app's subclasses tune, and a tap that selects a day through the calendar.
 */
public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = new Paint();
    protected final Paint mOtherMonthTextPaint = new Paint();
    protected final Paint mSchemePaint = new Paint();
    protected final Paint mSelectedPaint = new Paint();
    protected final Paint mSelectTextPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    List<Calendar> mItems;
    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSelectTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(14 * density);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSchemePaint.setAntiAlias(true);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        mItemHeight = (int) (46 * density);
    }

    /** Called once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return calendarView != null && calendarView.isSelected(calendar);
    }

    int rows() {
        return mItems == null ? 0 : (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows() * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || getWidth() == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !selected || drawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    drawScheme(canvas, calendar, x, y);
                }
            } else if (selected) {
                drawSelected(canvas, calendar, x, y, false);
            }
            drawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean selected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItems != null && getWidth() > 0) {
            int column = Math.min(6, (int) (event.getX() / (getWidth() / 7)));
            int index = (int) (event.getY() / mItemHeight) * 7 + column;
            if (index >= 0 && index < mItems.size() && calendarView != null) {
                calendarView.onDayTapped(mItems.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
