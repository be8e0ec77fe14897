/* Stand-in for MobPush (com.mob.pushsdk), a vendor push service that is not rebuilt: the members this app calls. */
package com.mob.pushsdk;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The push registration, kept on the device: a registration id made once per process, the bound phone
 * number and the tags. No vendor is called; messages reach the app only as a test or the launcher
 * delivers them.
 */
public final class MobPush {
    private static final String REGISTRATION_ID = "standin-" + UUID.randomUUID().toString().replace("-", "");
    private static final Set<String> TAGS = new LinkedHashSet<>();
    private static String phone;

    private MobPush() {
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        callback.onCallback(REGISTRATION_ID);
    }

    public static void bindPhoneNum(String phoneNum, MobPushCallback<Boolean> callback) {
        phone = phoneNum;
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public static void addTags(String[] tags) {
        for (String tag : tags) {
            TAGS.add(tag);
        }
    }
}
