/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the view inflated from the layout given to setLayoutRes, to bind its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
