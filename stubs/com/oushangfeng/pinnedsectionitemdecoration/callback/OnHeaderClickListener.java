/* Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration), which no registry serves: the members this app calls. */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Taps on the header pinned at the top of a list: the header's view, its id and its adapter position. */
public interface OnHeaderClickListener {
    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
