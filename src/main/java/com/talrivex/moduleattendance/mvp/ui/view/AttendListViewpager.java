/*
 * A ViewPager that takes every touch from its pages, tells taps from swipes, and reports a tap on
 * the current page to a listener. onTouchEvent saves the down point. On a move it asks ancestors
 * not to intercept while horizontal drift exceeds vertical drift. On release, a movement shorter
 * than 5 pixels counts as a tap and skips ViewPager's own release handling. setTouchIntercept adds
 * a request not to intercept before every event is handled.
 */
package com.talrivex.moduleattendance.mvp.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AttendListViewpager extends ViewPager {
    private boolean mIsIntercept = false;
    /**
     * Reused across gestures; it holds valid coordinates only after an ACTION_DOWN has been seen.
     */
    private PointF downPoint = new PointF();
    private PagerItemClickListener mListener = null;

    public AttendListViewpager(Context context) {
        super(context);
    }

    public AttendListViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 单击位置
     */
    private void onSingleTouch(int position) {
        if (mListener != null) {
            mListener.onItemClick(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting from ACTION_DOWN onward sends the whole gesture to onTouchEvent, so the
        // page views never get touches themselves and taps reach the app only through the
        // listener.
        return true;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The ACTION_MOVE branch runs after this, so a mostly vertical move still calls
        // requestDisallowInterceptTouchEvent(false) within the same event.
        if (mIsIntercept) {
            requestDisallowInterceptTouchEvent(true);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //确定按下的位置
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //水平方向
                if (Math.abs(ev.getX() - downPoint.x) > Math.abs(ev.getY() - downPoint.y)) {
                    //水平滑动时请求父容器不拦截触摸事件
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    //允许父容器拦截
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                //断定为单击事件
                float diffX = ev.getX() - downPoint.x;
                float diffY = ev.getY() - downPoint.y;
                // Down at (100,200) and up at (102,203) gives a length of about 3.6, which fires
                // onItemClick with getCurrentItem(). Up at (103,204) gives exactly 5, which is not
                // below 5, so ViewPager handles it as a drag.
                if (PointF.length(diffX, diffY) < 5) {
                    onSingleTouch(getCurrentItem());
                    return true;
                }
                break;
        }
        // Moves, downs, cancels and non-tap releases all reach ViewPager here, so paging keeps
        // working.
        return super.onTouchEvent(ev);
    }

    public void setPagerItemClickListener(PagerItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 为 true 时，触摸时始终请求父容器不拦截事件。
     */
    public void setTouchIntercept(boolean mIsIntercept) {
        this.mIsIntercept = mIsIntercept;
    }

    public interface PagerItemClickListener {
        void onItemClick(int position);
    }
}
