/*
 * A ScrollView that declines to take over a drag that is mostly horizontal, so horizontally
 * scrolling children keep it. The position saved on ACTION_DOWN is compared with each move, and
 * every other case goes to the normal ScrollView interception.
 */
package com.talrivex.workplatform.mvp.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    @TargetApi(21)
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context) {
        super(context);
    }

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();

        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;

            // Example: down at (100, 100) and a move to (140, 110) give dX 40 against dY 10, so
            // the event is not intercepted; equal distances are left to the superclass.
            case MotionEvent.ACTION_MOVE:
                final float dX = Math.abs(x - mDownPosX);
                final float dY = Math.abs(y - mDownPosY);
                if (dX > dY) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
