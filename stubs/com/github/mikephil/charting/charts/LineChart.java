/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A line chart: it lays out the values of its data between the axes (x labels at the bottom or top,
 * y labels on the enabled sides), draws each line straight or as a curve, filled below when asked,
 * with dots, and on a tap shows the marker over the nearest value.
 */
public class LineChart extends View implements LineDataProvider {
    /**
     * The description and legend are kept but never drawn in this stub, unlike MPAndroidChart,
     * which draws both when they are enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private float mExtraBottomOffset;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    /** Takes up changed values: the axes' ranges follow the data. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            mAxisLeft.calculateMinimum(mData.getYMin());
            mAxisRight.calculateMinimum(mData.getYMin());
        }
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float sp(float v) {
        return v * getResources().getDisplayMetrics().scaledDensity;
    }

    private float left() {
        return mAxisLeft.isEnabled() ? dp(36) : dp(12);
    }

    private float right() {
        return getWidth() - (mAxisRight.isEnabled() ? dp(36) : dp(12));
    }

    private float top() {
        return dp(12);
    }

    private float bottom() {
        return getHeight() - dp(12) - dp(mExtraBottomOffset) - (mXAxis.isEnabled() ? sp(mXAxis.getTextSize()) + dp(4) : 0);
    }

    private float yMax() {
        float max = mData.getYMax();
        return max <= mAxisLeft.getAxisMinimum() ? mAxisLeft.getAxisMinimum() + 1 : max * 1.1f;
    }

    private float px(float x) {
        float span = mData.getXMax() - mData.getXMin();
        return span == 0 ? (left() + right()) / 2 : left() + (x - mData.getXMin()) / span * (right() - left());
    }

    private float py(float y) {
        float min = mAxisLeft.getAxisMinimum();
        return bottom() - (y - min) / (yMax() - min) * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart shows its no-data text
        // instead.
        if (mData == null || getWidth() == 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(0xFFCCCCCC);
        // Only a base line is drawn here; MPAndroidChart also draws grid lines for each axis by
        // default.
        canvas.drawLine(left(), bottom(), right(), bottom(), mPaint);
        drawAxisLabels(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            drawLine(canvas, (LineDataSet) set);
        }
        // Only the marker is drawn for a highlight, without the highlight lines that
        // MPAndroidChart draws in the data set's highlight colour.
        if (mHighlight != null && mMarker != null) {
            mMarker.draw(canvas, px(mHighlight.getX()), py(mHighlight.getY()));
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled() && mData.getDataSetCount() > 0) {
            mPaint.setTextSize(sp(mXAxis.getTextSize()));
            mPaint.setColor(mXAxis.getTextColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top() : bottom() + sp(mXAxis.getTextSize()) + dp(2);
            for (Entry e : mData.getDataSetByIndex(0).getEntries()) {
                canvas.drawText(mXAxis.label(e.getX()), px(e.getX()), y, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            mPaint.setTextSize(sp(axis.getTextSize()));
            mPaint.setColor(axis.getTextColor());
            float x = axis == mAxisLeft ? left() / 2 : (right() + getWidth()) / 2f;
            float min = mAxisLeft.getAxisMinimum();
            for (int i = 0; i <= 4; i++) {
                float value = min + (yMax() - min) * i / 4;
                canvas.drawText(axis.label(value), x, py(value), mPaint);
            }
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        path.moveTo(px(entries.get(0).getX()), py(entries.get(0).getY()));
        for (int i = 1; i < entries.size(); i++) {
            float x0 = px(entries.get(i - 1).getX());
            float y0 = py(entries.get(i - 1).getY());
            float x1 = px(entries.get(i).getX());
            float y1 = py(entries.get(i).getY());
            // Stepped and horizontal-bezier modes fall through to straight segments in this stub,
            // unlike MPAndroidChart, which draws steps and horizontal curves for them.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float dx = (x1 - x0) * set.getCubicIntensity();
                path.cubicTo(x0 + dx, y0, x1 - dx, y1, x1, y1);
            } else {
                path.lineTo(x1, y1);
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillTo = set.getFillFormatter() == null ? mAxisLeft.getAxisMinimum() : set.getFillFormatter().getFillLinePosition(set, this);
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), py(fillTo));
            fill.lineTo(px(entries.get(0).getX()), py(fillTo));
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);
        // Dots are solid here, while MPAndroidChart by default draws each circle with a hole in
        // its centre.
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (Entry e : entries) {
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return false;
        }
        // Only a lifted tap is handled, and the value is picked from the first data set alone;
        // MPAndroidChart by default also drags and zooms the chart on touch.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            for (Entry e : mData.getDataSetByIndex(0).getEntries()) {
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
            if (nearest != null) {
                mHighlight = new Highlight(nearest.getX(), nearest.getY(), 0);
                if (mMarker != null) {
                    mMarker.refreshContent(nearest, mHighlight);
                }
                invalidate();
            }
        }
        return true;
    }
}
