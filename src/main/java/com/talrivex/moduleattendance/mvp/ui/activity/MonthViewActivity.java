/*
 * Monthly attendance screen showing the chosen year and month, a list of per-day clock records, a
 * line chart of daily work hours, and the month's total and per-day average hours. initData finds
 * the views, sets them to the current month, builds the chart and list, then asks the presenter
 * for that month. Results come back through refreshView, which fills the list, the chart and both
 * totals. Picking another month updates year and month and repeats the load. Tapping a row opens
 * MonthViewDetailActivity with that day's time string and its records as JSON.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.duke.dfileselector.widget.RecycleViewDivider;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.MonthPlayCardView;
import com.talrivex.moduleattendance.di.MonthViewComponent2;
import com.talrivex.moduleattendance.mvp.presenter.MonthViewPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.MonthPlayCardAdapter;
import com.talrivex.moduleattendance.mvp.ui.view.MyMarkerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonservice.attendance.bean.MonthPlayCardRecord;

public class MonthViewActivity extends BaseActivity<MonthViewPresenter> implements MonthPlayCardView {
    /**
     * Year-month picker built on the first tap of the month row and reused on every later tap.
     */
    private TimePickerView datePicker;
    private MonthPlayCardAdapter adapter;
    /**
     * Four-digit year and two-digit month now on screen, kept in step with yearView and monthView.
     */
    private String year, month;
    private TextView yearView, monthView, monthTimeView, dayTimeView;
    private LinearLayout monthLayout;
    private RecyclerView listView;
    private LineChart chart;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.attendance_activity_month_view;
    }

    /**
     * Hides the left axis and shows hours on the right one. Both axes start at zero, so the
     * chart's floor is zero hours.
     */
    private void initChart() {
        chart.setExtraBottomOffset(10);
        chart.getDescription().setEnabled(false);
        YAxis yAxis1 = chart.getAxisLeft();
        yAxis1.setAxisMinimum(0f);
        yAxis1.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(14f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.public_text_color_primary));

        // With granularity on and its default step of 1, x labels are not repeated at fractional
        // positions, so each label matches one day index.
        xAxis.setGranularityEnabled(true);
        MyMarkerView mv = new MyMarkerView(this, R.layout.attendance_custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv); // Set the marker to the chart


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels x values as whole day numbers, so an entry at x = 3 shows as "3日".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase yAxis) {
                DecimalFormat decimalFormat= new DecimalFormat("0");
                return decimalFormat.format(value) + "日" ;
            }
        });

        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis yAxis2 = chart.getAxisRight();
        yAxis2.setTextColor(ContextCompat.getColor(this, R.color.public_text_color_primary));
        yAxis2.setTextSize(14f);
        // Right-axis labels are whole hours: a grid value of 7.6 formats with pattern "0" and
        // shows as "8h".
        yAxis2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase yAxis) {
                DecimalFormat decimalFormat= new DecimalFormat("0");
                return decimalFormat.format(value) + "h" ;
            }
        });

        yAxis2.setAxisMinimum(0f);
    }

    private void bindMonthClick() {
        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is attached only once, when the picker is created, so every later
                // pick goes through the same handler.
                if (datePicker == null) {
                    datePicker = PickerDialogs.buildYearMonthPicker(v.getContext(), "", (d, v1) -> {
                        year = TimeUtils.date2String(d, "yyyy");
                        month = TimeUtils.date2String(d, "MM");
                        yearView.setText(year);
                        monthView.setText(month + "月");
                        // Reloads for the picked date. The new records arrive later through
                        // refreshView.
                        loadMonthData(d);
                    });
                }
                datePicker.show();
            }
        });
    }

    private void initList() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setNestedScrollingEnabled(false);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(LinearLayoutManager.VERTICAL,
                this.getResources().getDimensionPixelSize(R.dimen.public_dp_0_5),
                this.getResources().getColor(com.duke.dfileselector.R.color.color_CCCCCC));
        listView.addItemDecoration(recycleViewDivider);
        adapter = new MonthPlayCardAdapter(R.layout.attendance_item_month_play_card);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MonthViewActivity.this, MonthViewDetailActivity.class);
                // Reads the tapped record from the adapter field rather than the listener's
                // parameter. The detail screen splits "time" on hyphens and reads parts 1 and 2 as
                // month and day, so time_str must be a hyphen-separated year, month and day.
                intent.putExtra("time", MonthViewActivity.this.adapter.getData().get(position).getTime_str());
                // The day's records travel as a JSON string, which the detail screen parses back
                // into a PlayCardRecord list.
                intent.putExtra("list", GsonUtils.toJson(MonthViewActivity.this.adapter.getData().get(position).getDayList()));
                startActivity(intent);
            }
        });
        listView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        yearView = findViewById(R.id.tvYear);
        monthView = findViewById(R.id.tvMonth);
        monthTimeView = findViewById(R.id.tvMonthTime);
        dayTimeView = findViewById(R.id.tvDayTime);
        monthLayout = findViewById(R.id.llMonth);
        listView = findViewById(R.id.rcyList);
        chart = findViewById(R.id.lineChart);
        // Starts on the current month. The same Date drives both the labels and the first load.
        Date now = Calendar.getInstance().getTime();
        year = TimeUtils.date2String(now, "yyyy");
        month = TimeUtils.date2String(now, "MM");
        yearView.setText(year);
        monthView.setText(month + "月");

        // The chart and adapter must exist before loadMonthData, because refreshView writes to
        // both when the results arrive.
        initChart();
        initList();
        loadMonthData(now);
        bindMonthClick();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter. loadMonthData checks it for null before use.
        MonthViewComponent2
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here, before the snackbar is reached.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshView(List<MonthPlayCardRecord> dataList) {
        // Replaces the rows with the new month. The loop below reads the same list to build the
        // chart points and totals.
        adapter.setNewData(dataList);
        List<com.github.mikephil.charting.data.Entry> values = new ArrayList<>();
        long totalTime = 0;
        int separator = 0;

        // A single pass makes one chart point per record and sums hours only from records that
        // have both timestamps.
        for (int i = 0; i < dataList.size(); i++) {
            MonthPlayCardRecord monthPlayCardRecord = dataList.get(i);

            // A zero in either timestamp marks a day without a complete pair. Such a day adds
            // nothing to the total and is not counted in separator, the divisor for the daily
            // average.
            if (monthPlayCardRecord.getFirstTimestamp() != 0 && monthPlayCardRecord.getLastTimestamp() != 0) {
                // Timestamps are treated as seconds, since the total is later divided by 3600 to
                // give hours.
                totalTime += monthPlayCardRecord.getLastTimestamp() - monthPlayCardRecord.getFirstTimestamp();
                separator++;
            }

            String workTime = monthPlayCardRecord.getWorkTime();
            // Drops the last character before parsing, so a workTime of "7.5h" is plotted as 7.5.
            // A remainder that is not a number makes parseFloat throw.
            workTime = workTime.substring(0, workTime.length() - 1);
            Float wt = Float.parseFloat(workTime);
            // x starts at 1, so the first record sits at day 1 on the axis.
            Entry entry = new Entry(i + 1, wt);
            values.add(entry);
        }
        // After the first load, the existing data set is refilled and both data and chart are
        // notified, which keeps the styling applied in the else branch.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.WHITE);
            set1.setFillColor(Color.parseColor("#80981f24"));
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            // The fill reaches down to the left axis minimum, which initChart fixes at 0, so the
            // area under the curve is shaded to zero hours.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider h) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // create a data object with the data sets
            LineData data = new LineData(set1);

            data.setValueTextSize(9.0f);

            // Values are not printed at the points, leaving the curve unlabelled.
            data.setDrawValues(false);
            // set data
            chart.setData(data);
        }
        chart.invalidate();

        // Example: a first stamp of 28800 and a last of 61200 on one day give 32400 seconds.
        // Dividing 32400 by 3600 gives 9.00000, shown as "9.00h".
        BigDecimal timeCount = new BigDecimal(totalTime);
        BigDecimal validSecondsCount = new BigDecimal(3600);
        timeCount = timeCount.divide(validSecondsCount, 5, RoundingMode.HALF_UP);
        DecimalFormat df = new DecimalFormat("0.00");
        String monthCount = df.format(timeCount);
        monthTimeView.setText(monthCount + "h");

        // With no complete day the average would divide by zero, which BigDecimal rejects with an
        // exception, so a fixed "0.00h" is shown instead.
        if (separator == 0) {
            dayTimeView.setText("0.00h");
        } else {
            // The average covers complete days only. For example, 9 hours over 2 days shows as
            // "4.50h".
            BigDecimal average = timeCount.divide(new BigDecimal(separator), 5, RoundingMode.HALF_UP);
            String dayCount = df.format(average);
            dayTimeView.setText(dayCount + "h");
        }
    }

    private void loadMonthData(Date date) {
        // mPresenter stays null until injection has run. Without it the load is skipped silently.
        if (mPresenter != null) {
            mPresenter.loadMonthRecords(date);
        }
    }
}
