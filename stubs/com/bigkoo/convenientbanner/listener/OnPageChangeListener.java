/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members this app calls. */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/** The banner's page list scrolled, settled, or came to rest on a page. */
public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
