/*
 * Compares the visible range of a LinearLayoutManager list with the range seen on the previous
 * scroll event, reporting rows that left, rows that entered, and a changed first or last position.
 * The previous range lives in first and last, both -1 until the first report.
 */
package com.talrivex.modulecontacts.mvp.ui.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list as it scrolls and tells which rows come into view and leave it, and which rows are
 * the first and last visible ones.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public interface ScrollCallback {
        default void onItemEnter(int position) {
        }

        default void onItemExit(int position) {
        }

        default void onFirstVisibleItem(int position) {
        }

        default void onLastVisibleItem(int position) {
        }
    }

    private ScrollCallback callback;
    private int first = -1;
    private int last = -1;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    public void setScrollCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Scrolls before a callback is set, or under another layout manager, are skipped and leave
        // the stored range unchanged.
        if (callback == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int newFirst = manager.findFirstVisibleItemPosition();
        int newLast = manager.findLastVisibleItemPosition();
        // An empty or not yet laid-out list gives -1; returning keeps the old range for the next
        // event.
        if (newFirst < 0) {
            return;
        }
        // Does not run while first is -1. Example: old range 3..7, new 5..9 reports exits 3 and 4,
        // then entries 8 and 9.
        for (int i = first; i >= 0 && i <= last; i++) {
            if (i < newFirst || i > newLast) {
                callback.onItemExit(i);
            }
        }
        for (int i = newFirst; i <= newLast; i++) {
            // With no earlier range every visible row counts as entering.
            if (first < 0 || i < first || i > last) {
                callback.onItemEnter(i);
            }
        }
        if (newFirst != first) {
            callback.onFirstVisibleItem(newFirst);
        }
        if (newLast != last) {
            callback.onLastVisibleItem(newLast);
        }
        first = newFirst;
        last = newLast;
    }
}
