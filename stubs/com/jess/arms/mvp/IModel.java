/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.mvp;

/** A model of the MVP triple; released when its presenter is destroyed. */
public interface IModel {
    void onDestroy();
}
