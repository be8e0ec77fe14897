/*
 * Returns one fixed layout resource id for use as a list's empty view.
 */
package me.jessyan.armscomponent.commonres.utils;

import me.jessyan.armscomponent.commonres.R;

public class EmptyViewLayouts {

    public static int getEmptyViewLayoutId() {
        return R.layout.public_include_list_empty_view2;
    }

}
