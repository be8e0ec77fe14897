/*
 * Starts a horizontal shake with a 5-pixel leftward swing that reverses back. It passes count
 * minus one to ShakeForwardListener for the rightward half, and the chain repeats full cycles from
 * there.
 */
package com.talrivex.modulegesturelock.app.utils.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ShakeAnimator {
    public static void shake(View view, int count) {

        TranslateAnimation shake = new TranslateAnimation(0, -5f, 0, 0);
        shake.setInterpolator(new AccelerateDecelerateInterpolator());

        shake.setDuration(20);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(1);
        // With count 2 the trace is left, right, then shake(1): left, right, stop. A count of 0 or
        // 1 still runs one full cycle.
        shake.setAnimationListener(new ShakeForwardListener(count - 1, view));
        view.startAnimation(shake);
    }
}
