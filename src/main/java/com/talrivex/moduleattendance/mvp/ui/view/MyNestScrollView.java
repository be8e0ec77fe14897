/*
 * A NestedScrollView whose scrolling and touch handling depend on a single flag. Each override
 * checks the flag first and calls the superclass only when scrolling is enabled.
 */
package com.talrivex.moduleattendance.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可通过 setScrollEnabled 关闭滚动和触摸事件拦截的 NestedScrollView。
 */
public class MyNestScrollView extends NestedScrollView {
    private boolean mEnabled = true;

    public MyNestScrollView(Context context) {
        super(context);
    }

    public MyNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, this never intercepts, so child views receive every event of the gesture.
        return mEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled also leaves ACTION_DOWN unconsumed, so the rest of that
        // gesture is not delivered here and the parent can handle it.
        return mEnabled && super.onTouchEvent(event);
    }

    public void setScrollEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
}
