/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves in that API: the members this app calls. */
package com.chad.library.adapter.base.entity;

/** An item whose type picks its layout in a multi-type list. */
public interface MultiItemEntity {
    int getItemType();
}
