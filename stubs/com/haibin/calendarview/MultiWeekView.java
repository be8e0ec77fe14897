/* Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One week as a single row, for the multi-select mode; the app draws each day. */
public abstract class MultiWeekView extends BaseView {

    public MultiWeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, hasScheme, false, false);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x, isSelected(calendar));
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean selected) {
        onDrawText(canvas, calendar, x, hasScheme, selected);
    }
}
