package com.talrivex.module_news.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sunfusheng.marqueeview.MarqueeView;

/**
 * A marquee that also says which message it has turned to, so the list beside it can mark it.
 */
public class CustomMarqueeView extends MarqueeView {
    private OnViewChangeListener onViewChangeListener;

    public interface OnViewChangeListener {
        void onViewChange(int view);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        if (onViewChangeListener != null) {
            onViewChangeListener.onViewChange(getDisplayedChild());
        }
    }
}
