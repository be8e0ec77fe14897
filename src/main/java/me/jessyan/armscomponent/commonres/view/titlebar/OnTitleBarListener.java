package me.jessyan.armscomponent.commonres.view.titlebar;

import android.view.View;

/** Taps on the three parts of a {@link TitleBar}. */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
