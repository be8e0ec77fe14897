/*
 * A LinearLayout that serves as the calendar layout's scrolling content and tells it whether the
 * inner attendance list is scrolled to the top. After inflation it finds the RecyclerView with id
 * recyclerAttendance among its descendants and answers from that list's vertical scroll offset.
 */
package com.talrivex.moduleattendance.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.talrivex.moduleattendance.R;

public class MyCalendarScrollView extends LinearLayout implements CalendarLayout.CalendarScrollView {
    private RecyclerView recycleViewMaxHeight;

    public MyCalendarScrollView(Context context) {
        super(context);

    }

    public MyCalendarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCalendarScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isScrollToTop() {
        // An offset of 0 means the first row is flush with the top. The field is null until
        // onFinishInflate has run and found the view, so a call before then throws.
        return recycleViewMaxHeight.computeVerticalScrollOffset() == 0;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById searches this view and its descendants, so the list must be nested inside
        // this layout in the inflated XML.
        recycleViewMaxHeight = findViewById(R.id.recyclerAttendance);
    }
}
