/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the members this app calls. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** What a fill formatter may ask of the chart. */
public interface LineDataProvider {
    LineData getLineData();

    YAxis getAxis(YAxis.AxisDependency dependency);
}
