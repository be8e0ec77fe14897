/* Stand-in for the Curtain guide library (com.qw.curtain), which no registry serves: the members this app calls. */
package com.qw.curtain.lib;

import android.graphics.Rect;

/** Where a highlighted shape is drawn: the rectangle of the view it points at. */
public class ShapeBounds {
    public final Rect rect = new Rect();
}
