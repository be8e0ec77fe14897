/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the members this app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its lowest value when fixed, and how its labels are written. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected boolean mGranularityEnabled;

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    /** Lets the chart set the lowest value from the data when none is fixed. */
    public void calculateMinimum(float dataMin) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public String label(float value) {
        return mAxisValueFormatter == null ? String.valueOf(value) : mAxisValueFormatter.getAxisLabel(value, this);
    }
}
