/*
 * Decides whether a Context can still be used for UI work. It is valid only when it is an
 * Activity, or a ContextWrapper whose base context is an Activity, and that Activity is neither
 * finishing nor destroyed. Any other context, including null or an Application, counts as invalid.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    public static boolean isContextInvalid(Context context) {
        boolean isInvalid = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            isInvalid = isActivityDestroyed(activity);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper baseWrapper = (ContextWrapper) context;
            // Only one level of wrapping is unwrapped, so a wrapper whose base is another wrapper
            // is reported invalid.
            if (baseWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) (baseWrapper.getBaseContext());
                isInvalid = isActivityDestroyed(activity);
            }
        }
        return isInvalid;
    }

    private static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
