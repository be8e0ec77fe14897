/*
 * Last stage of one shake cycle. When the rightward swing ends, it starts the next cycle through
 * ShakeAnimator only while the owner's remaining count is above zero, which ends the chain.
 */
package com.talrivex.modulegesturelock.app.utils.animation;

import android.view.animation.Animation;

class ShakeBackListener extends AnimationEndAdapter{
    final ShakeForwardListener owner;

    ShakeBackListener(ShakeForwardListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.remaining > 0) {
            ShakeAnimator.shake(owner.view, owner.remaining);
        }
    }
}
