package com.talrivex.modulecontacts.mvp.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Moves a sectioned list so that a section's header row sits at the top, under its pinned header. */
public class PinnedSectionHelper {
    private final RecyclerView recyclerView;

    public PinnedSectionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Brings the row at this adapter position to the top of the list. */
    public void scrollToPosition(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /** After a section was collapsed from its pinned header, shows that header again if it scrolled out above. */
    public void onCollapse(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findFirstVisibleItemPosition() > position) {
            scrollToPosition(position);
        }
    }
}
