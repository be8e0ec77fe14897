/*
 * A CoordinatorLayout behavior that slides its child out of view when a vertical nested scroll
 * consumes a positive distance and slides it back when a scroll consumes a negative one. The hide
 * method moves a Toolbar up and a FloatingActionButton down, each by twice its own height. The
 * show method returns any view to zero translation. The visible flag gates only hiding, so a run
 * of positive scroll events starts the hide animation once; every negative event starts show
 * again.
 */
package com.talrivex.modulenotice.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 使FloatingActionButton配合toolbar隐藏显示
 */
public class MyFabBehavior2 extends CoordinatorLayout.Behavior {
    /**
     * Set to false when a positive dyConsumed hides the child, and back to true on any negative
     * dyConsumed; its starting value lets the first upward scroll hide the child.
     */
    private boolean visible = true;

    public void hide(View view) {
        // Only these two types move, and any other child is left where it is; for example, a
        // Toolbar 56 px tall goes to translationY -112, fully above its own top edge.
        if (view instanceof Toolbar){

            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.translationY(-(view.getHeight() * 2));
            animator.setInterpolator(new AccelerateInterpolator(3f));
        }else if (view instanceof FloatingActionButton){
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.translationY(view.getHeight() * 2);
            animator.setInterpolator(new AccelerateInterpolator(3f));
        }

    }

    public void show(View view) {
        // No type check here, so any child is animated back to its laid-out position, even one
        // that hide never moved.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.translationY(0);
        animator.setInterpolator(new DecelerateInterpolator(3f));
    }




    public MyFabBehavior2() {
        super();
    }

    public MyFabBehavior2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        //dy>0 上滑  dy<0，下滑
        if (dyConsumed > 0 && visible) {
            visible = false;
            this.hide(child);
        } else if (dyConsumed < 0) {
            visible = true;
            this.show(child);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // 监听垂直滑动的开始，可以理解为判断是否要监听滑动
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
