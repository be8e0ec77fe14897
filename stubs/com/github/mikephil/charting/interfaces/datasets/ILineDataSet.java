/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the members this app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A line's values and how it is drawn. */
public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();
}
