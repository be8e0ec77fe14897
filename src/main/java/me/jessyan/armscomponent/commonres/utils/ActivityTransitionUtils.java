/*
 * Static helpers that set an activity's window animations through overridePendingTransition, so
 * each call must follow right after finish() or startActivity() to apply.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;

import me.jessyan.armscomponent.commonres.R;

/**
 *
 * @description To use:
 * <pre>
 * override void finish() {
 *     super.finish();
 *     ActivityTransitionUtils.closeWithSlideDown(this);
 * }
 * </pre>
 */
public class ActivityTransitionUtils {

    public static void closeWithSlideDown(Activity activity) {
        // Passing 0 as the enter animation leaves the activity being revealed unanimated, so only
        // the closing one moves.
        activity.overridePendingTransition(0, R.anim.public_translate_top_to_bottom);
    }

    public static void openWithSlideUp(Activity activity) {
        activity.overridePendingTransition(R.anim.public_translate_bottom_to_top, R.anim.public_no_animation);
    }

}
