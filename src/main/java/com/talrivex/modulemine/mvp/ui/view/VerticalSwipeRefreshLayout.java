/*
 * Records where each gesture starts. Once a move passes the touch slop and goes farther sideways
 * than up or down, it stops intercepting until the next gesture, so children keep horizontal
 * scrolls.
 */
package com.talrivex.modulemine.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh that leaves mostly horizontal drags to its children. */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is marked horizontal, the gesture stays with the children until the
                // next down event.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - downX);
                // With a slop of 8, dx 12 and dy 5 marks the drag horizontal. dx 12 with dy 20, or
                // dx 6, falls through to the refresh logic.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            // Up, cancel and any other action clear the flag.
            default:
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
