/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members this app calls. */
package com.bigkoo.convenientbanner.listener;

/** A tap on a page. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
