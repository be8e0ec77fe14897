/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members this app calls. */
package com.bigkoo.convenientbanner.listener;

/** A tap on the page at this position. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
