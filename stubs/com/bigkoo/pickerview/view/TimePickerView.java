/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second, shown as the type array says. The range
 * (setRangDate) bounds the year and, at its first and last year and month, the month and day. A
 * field without a wheel keeps its value from the date set (now by default).
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    /** The selected year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] mins = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        View holder = inflateContent(R.layout.pickerview_time);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = holder.findViewById(ids[i]);
            styleWheel(wheels[i]);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = mins[field] + index;
                refresh(field + 1);
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Selects the given time, moved into the range when it falls outside. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            values[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        refresh(0);
    }

    /** Recomputes the bounds of the wheels from `from` down, keeping each value inside them. */
    private void refresh(int from) {
        for (int f = from; f < 6; f++) {
            int[] range = range(f);
            mins[f] = range[0];
            values[f] = Math.max(range[0], Math.min(values[f], range[1]));
            wheels[f].setAdapter(new NumericWheelAdapter(range[0], range[1]));
            wheels[f].setCurrentItem(values[f] - range[0]);
        }
    }

    private int[] range(int f) {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (f == 0) {
            return new int[]{start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100};
        }
        int min = f <= 2 ? 1 : 0;
        int max;
        if (f == 1) {
            max = 12;
        } else if (f == 2) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(values[0], values[1] - 1, 1);
            max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            max = f == 3 ? 23 : 59;
        }
        if (f <= 2) {
            // Only shown fields on the range's first or last year (and month) narrow the next one.
            boolean atStart = start != null;
            boolean atEnd = end != null;
            for (int g = 0; g < f; g++) {
                atStart = atStart && mPickerOptions.type[g] && values[g] == start.get(FIELDS[g]) + (g == 1 ? 1 : 0);
                atEnd = atEnd && mPickerOptions.type[g] && values[g] == end.get(FIELDS[g]) + (g == 1 ? 1 : 0);
            }
            if (atStart) {
                min = start.get(FIELDS[f]) + (f == 1 ? 1 : 0);
            }
            if (atEnd) {
                max = Math.min(max, end.get(FIELDS[f]) + (f == 1 ? 1 : 0));
            }
        }
        return new int[]{min, max};
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), getClickView());
        }
    }
}
