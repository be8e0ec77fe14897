/*
 * Gives the list adapter one animator per row, taking the row's alpha from 0 (fully transparent)
 * to 1 (opaque).
 */
package com.talrivex.modulenotice.common.widget.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/** List rows fade in as they first appear. */
public class LoadAnimation implements BaseAnimation {
    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
