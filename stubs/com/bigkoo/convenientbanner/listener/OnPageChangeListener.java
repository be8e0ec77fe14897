/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members this app calls. */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolling of the pages, and the page that comes to rest. */
public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
