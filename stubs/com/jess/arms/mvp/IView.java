/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.mvp;

import android.content.Intent;

/** The view of the MVP triple, as the presenters drive it. */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }
}
