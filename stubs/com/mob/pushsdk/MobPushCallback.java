/* Stand-in for MobPush (com.mob.pushsdk), a vendor push service that is not rebuilt: the members this app calls. */
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
