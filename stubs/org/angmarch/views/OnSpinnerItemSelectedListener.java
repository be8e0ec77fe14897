/* Stand-in for NiceSpinner (org.angmarch.views), which no registry serves: the members this app calls. */
package org.angmarch.views;

import android.view.View;

/** Told which entry the user picked. */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
