/* Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a calendar above its content: expanded it shows the whole month, shrunk only one week, so
 * that the content below gets the room.
 */
public class CalendarLayout extends LinearLayout {

    /** The content below the calendar, which tells whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendar() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        CalendarView calendar = calendar();
        return calendar == null || calendar.isMonthMode();
    }

    public boolean expand() {
        CalendarView calendar = calendar();
        if (calendar != null) {
            calendar.setMonthMode(true);
        }
        return true;
    }

    public boolean shrink() {
        CalendarView calendar = calendar();
        if (calendar != null) {
            calendar.setMonthMode(false);
        }
        return true;
    }
}
