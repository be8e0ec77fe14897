/*
 * Middle stage of a shake cycle. Once the leftward swing ends, it plays the mirrored 5-pixel
 * rightward swing with the same 20 ms reverse-once timing, then hands itself to ShakeBackListener,
 * which reads its remaining count and view.
 */
package com.talrivex.modulegesturelock.app.utils.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class ShakeForwardListener extends AnimationEndAdapter {
    /**
     * Cycles still to run after the current one. The chain stops when this is zero or below.
     */
    final int remaining;
    final View view;

    ShakeForwardListener(int remaining, View view) {
        this.remaining = remaining;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TranslateAnimation shake = new TranslateAnimation(0, 5f, 0, 0);
        shake.setInterpolator(new AccelerateDecelerateInterpolator());
        shake.setDuration(20);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(1);
        shake.setAnimationListener(new ShakeBackListener(this));
        view.startAnimation(shake);
    }
}
