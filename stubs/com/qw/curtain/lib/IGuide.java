/* Stand-in for the Curtain guide library (com.qw.curtain), which no registry serves: the members this app calls. */
package com.qw.curtain.lib;

import android.view.View;

/** A guide on screen: the views of its top layout, and a way to take it down. */
public interface IGuide {
    <T extends View> T findViewByIdInTopView(int id);

    void dismissGuide();
}
