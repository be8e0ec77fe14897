/* Stand-in for MobSDK (com.mob), a vendor service that is not rebuilt: the members this app calls. It calls no vendor. */
package com.mob;

import android.content.Context;

/** Keeps the context and the user's privacy answer; nothing leaves the device. */
public final class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
