/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members this app calls. */
package com.bigkoo.convenientbanner.listener;

/** Hears a tap on a page, by the page's position in the data. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
