/*
 * A ScrollView that reports its new vertical scroll offset to one optional listener every time the
 * scroll position changes.
 */
package com.talrivex.workplatform.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class VerticalDistanceScrollView extends ScrollView {
    public VerticalDistanceScrollView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalDistanceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalDistanceScrollView(Context context) {
        super(context);
    }

    private OnScrollListener onScrollListener;

    /**
     * t is the new top scroll offset in pixels; the horizontal values and the old offset are not
     * passed on.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 滚动事件监听
     */
    public interface OnScrollListener {
        void onScroll(int l);
    }
}
