/*
 * A chart marker that shows the highlighted entry's value in a TextView and places itself centred
 * above the touched point. Candle entries show their high value with no decimals. Other entries
 * show their y value with an "h" suffix. getOffset shifts the marker by its own measured size.
 */
package com.talrivex.moduleattendance.mvp.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.talrivex.moduleattendance.R;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // The marker moves left by half its width and up by its full height, so its bottom centre
        // sits on the point. A 121×60 marker gives (-60, -60) because the halving uses integer
        // division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            // formatNumber is called with zero decimal digits and with grouping separators
            // enabled.
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            // Non-candle entries show getY() followed by "h".
            tvContent.setText(e.getY() + "h");
        }
        // The superclass call runs after the text is set, so the marker is measured and laid out
        // with the new content. A float y of 8 shows as "8.0h".
        super.refreshContent(e, highlight);
    }
}
