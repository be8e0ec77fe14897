/*
 * Extends the nine-grid image view so that the parent's layout pass runs only when this view's
 * bounds changed; a layout request with the same position and size leaves the children where the
 * last pass put them.
 */
package com.talrivex.modulenotice.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jaeger.ninegridimageview.NineGridImageView;

/**
 * 仅在布局发生变化时才重新布局的NineGridImageView
 */
public class CustomNineGridImageView extends NineGridImageView {
    public CustomNineGridImageView(Context context) {
        super(context);
    }

    public CustomNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bully) {
        if (changed){
            super.onLayout(changed, l, t, r, bully);
        }

    }
}
