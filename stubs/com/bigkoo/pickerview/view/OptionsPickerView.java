/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * One to three linked wheels: the second shows the list under the first's selection, the third the
 * list under the first two. Items show IPickerViewData.getPickerViewText(), else toString().
 * A layout given to setLayoutRes must hold the WheelViews options1 (options2, options3 for more
 * levels), e.g. by including @layout/pickerview_options.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View holder = inflateContent(R.layout.pickerview_options);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = holder.findViewById(ids[i]);
            if (wheels[i] != null) {
                styleWheel(wheels[i]);
                wheels[i].setVisibility(View.GONE);
            }
        }
        if (wheels[0] == null) {
            throw new IllegalStateException("The picker layout needs a WheelView with the id options1");
        }
        wheels[0].setOnItemSelectedListener(index -> {
            option3 = options.isRestoreItem ? 0 : current(2);
            link(1, options.isRestoreItem ? 0 : current(1));
        });
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(index -> link(2, options.isRestoreItem ? 0 : current(2)));
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(items1));
        wheels[0].setVisibility(View.VISIBLE);
        applySelection();
    }

    /** Selects a position on the first wheel (and the first item of the others). */
    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        option2 = 0;
        option3 = 0;
        if (items1 != null) {
            applySelection();
        }
    }

    private void applySelection() {
        wheels[0].setCurrentItem(mPickerOptions.option1);
        link(1, option2);
    }

    /** Refills wheel `level` with the list under the selection above it and selects `position`. */
    private void link(int level, int position) {
        WheelView wheel = wheels[level];
        if (wheel == null) {
            return;
        }
        List<T> list = level == 1
                ? (items2 == null ? null : at(items2, current(0)))
                : (items3 == null ? null : at(at(items3, current(0)), current(1)));
        if (list == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(list));
        wheel.setCurrentItem(position);
        wheel.setVisibility(View.VISIBLE);
        if (level == 1) {
            link(2, option3);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index >= 0 && index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.emptyList();
    }

    private int current(int level) {
        WheelView wheel = wheels[level];
        return wheel != null && wheel.getVisibility() == View.VISIBLE ? wheel.getCurrentItem() : 0;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), getClickView());
        }
    }
}
