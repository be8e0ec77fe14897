/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves in that API: the members this app calls. */
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** The animators that BaseQuickAdapter.openLoadAnimation runs on a row when it comes into view. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
