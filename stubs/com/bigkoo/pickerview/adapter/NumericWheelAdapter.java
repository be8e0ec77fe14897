/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the members this app calls. */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** A wheel over the whole numbers from min to max. */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Integer getItem(int index) {
        return min + index;
    }
}
