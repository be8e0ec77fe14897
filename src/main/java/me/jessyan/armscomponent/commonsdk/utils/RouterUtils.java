/*
 * Opens the ARouter route at path with the given context; ARouter must already be initialised.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

public class RouterUtils {

    public static void navigate(Context context, String path) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(context);
    }
}
