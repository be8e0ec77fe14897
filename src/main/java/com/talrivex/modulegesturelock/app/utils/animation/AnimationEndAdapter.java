package com.talrivex.modulegesturelock.app.utils.animation;

import android.view.animation.Animation;

/**
 * An animation listener that acts only when the animation ends; the shake listeners extend it.
 */
abstract class AnimationEndAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
