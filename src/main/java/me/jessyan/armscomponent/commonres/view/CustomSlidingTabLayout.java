/*
 * Both constructors pass straight to SlidingTabLayout, so this class behaves exactly like its
 * parent and adds no state.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/** The app's sliding tab strip over a ViewPager. */
public class CustomSlidingTabLayout extends SlidingTabLayout {
    public CustomSlidingTabLayout(Context context) {
        super(context);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
