/* Stand-in for MobSDK (com.mob), a vendor service that is not rebuilt: the members this app calls. It calls no vendor. */
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
