/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Hears the chosen time and the view the picker was shown for. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
