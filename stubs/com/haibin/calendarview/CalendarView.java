/* Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar in the multi-select mode: it shows the month (or, when its layout shrinks it, the
 * week) with the app's month and week views named by the attributes month_view and week_view,
 * marks the days of the scheme map, and selects up to max_multi_select_size days by tapping.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final BaseView monthView;
    private final BaseView weekView;
    private final int maxSelect;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private boolean monthMode = true;
    private final List<Calendar> selected = new ArrayList<>();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarMultiSelectListener multiSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = make(attribute(context, attrs, "month_view"), context);
        weekView = make(attribute(context, attrs, "week_view"), context);
        String max = attribute(context, attrs, "max_multi_select_size");
        maxSelect = max == null ? Integer.MAX_VALUE : Integer.parseInt(max);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        for (BaseView v : new BaseView[]{monthView, weekView}) {
            if (v != null) {
                v.calendarView = this;
                addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        showDays();
    }

    /** An attribute of the layout, declared by the app's resources (values/attrs_calendarview.xml). */
    private static String attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private static BaseView make(String className, Context context) {
        if (className == null) {
            return null;
        }
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No calendar view class " + className, e);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        this.multiSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int by) {
        int index = year * 12 + (month - 1) + by;
        year = index / 12;
        month = index % 12 + 1;
        showDays();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    public void clearMultiSelect() {
        selected.clear();
        invalidateDays();
    }

    public void putMultiSelect(Calendar... calendars) {
        for (Calendar c : calendars) {
            if (c != null && !selected.contains(c)) {
                selected.add(c);
            }
        }
        invalidateDays();
    }

    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> out = new ArrayList<>(selected);
        Collections.sort(out, (x, y) -> x.toString().compareTo(y.toString()));
        return out;
    }

    /** Marks the days of the map (keyed by yyyyMMdd), replacing earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        showDays();
    }

    boolean isSelected(Calendar calendar) {
        return selected.contains(calendar);
    }

    boolean isMonthMode() {
        return monthMode;
    }

    /** Shows the month, or only the week that holds the selection (else today, else the 1st). */
    void setMonthMode(boolean month) {
        if (monthMode == month) {
            return;
        }
        monthMode = month;
        showDays();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(month);
        }
    }

    void onDayTapped(Calendar day) {
        if (!day.isCurrentMonth()) {
            if (multiSelectListener != null) {
                multiSelectListener.onCalendarMultiSelectOutOfRange(day);
            }
            return;
        }
        if (selected.contains(day)) {
            selected.remove(day);
        } else if (selected.size() >= maxSelect) {
            if (multiSelectListener != null) {
                multiSelectListener.onMultiSelectOutOfSize(day, maxSelect);
            }
            invalidateDays();
            return;
        } else {
            selected.add(day);
        }
        invalidateDays();
        if (multiSelectListener != null) {
            multiSelectListener.onCalendarMultiSelect(day, selected.size(), maxSelect);
        }
    }

    private void invalidateDays() {
        if (monthView != null) {
            monthView.invalidate();
        }
        if (weekView != null) {
            weekView.invalidate();
        }
    }

    private Calendar day(int y, int m, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        Calendar out = new Calendar();
        out.setYear(c.get(java.util.Calendar.YEAR));
        out.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        out.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        out.setCurrentMonth(out.getYear() == year && out.getMonth() == month);
        out.setCurrentDay(out.getYear() == curYear && out.getMonth() == curMonth && out.getDay() == curDay);
        Calendar marked = schemes.get(out.toString());
        if (marked != null) {
            out.setScheme(marked.getScheme());
        }
        return out;
    }

    private void showDays() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        List<Calendar> items = new ArrayList<>();
        // The grid holds only the weeks the month touches, four to six rows, so the month view's
        // height changes from month to month; the library's calendar by default always shows six
        // weeks.
        for (int i = -lead; items.size() < lead + days || items.size() % 7 != 0; i++) {
            items.add(day(year, month, i + 1));
        }
        int anchor = 0;
        for (int i = 0; i < items.size(); i++) {
            Calendar c = items.get(i);
            if (c.isCurrentMonth() && (selected.contains(c) || (selected.isEmpty() && c.isCurrentDay()))) {
                anchor = i;
                break;
            }
            if (c.isCurrentMonth() && anchor == 0) {
                anchor = i;
            }
        }
        if (monthView != null) {
            monthView.mItems = items;
            monthView.setVisibility(monthMode || weekView == null ? VISIBLE : GONE);
            monthView.requestLayout();
        }
        if (weekView != null) {
            int start = anchor / 7 * 7;
            weekView.mItems = new ArrayList<>(items.subList(start, start + 7));
            weekView.setVisibility(monthMode && monthView != null ? GONE : VISIBLE);
            weekView.requestLayout();
        }
        invalidateDays();
    }
}
