/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves in that API: the members this app calls. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item of a list that opens to show its sub-items. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
