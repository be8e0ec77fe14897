/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
