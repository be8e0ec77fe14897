package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

public class RouterUtils {

    public static void navigate(Context context, String path) {
        // Looks up the route registered under path and navigates to it, starting from context.
        com.alibaba.android.arouter.b.a_2.b().a(path).navigation(context);
    }
}
