/*
 * Lets the user start a meeting by choosing participants and a start and end time. Tapping the
 * member field opens a contact picker through ARouter with request code 123, and onActivityResult
 * turns the ids and names it returns into grid items. One TimePickerView serves both time fields.
 * The view passed to show() comes back in onTimeSelect and tells which field to update. Each time
 * is stored as a "yyyy-MM-dd HH:mm" string and shown as two styled lines. The code keeps start no
 * later than end: a start chosen after the end pulls the end forward, and an end chosen before the
 * start pulls the start back.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.contract.UploadView;
import com.talrivex.modulemeeting.di.MeetingPublishComponent;
import com.talrivex.modulemeeting.di.MeetingPublishComponentFactory;
import com.talrivex.modulemeeting.mvp.presenter.MeetingPublishPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

public class MeetingPublishActivity extends BaseActivity<MeetingPublishPresenter> implements UploadView, View.OnClickListener {
    private TextView selectMemberView;
    private RecycleViewMaxHeight userRecyclerView;
    private SelectedUserAdapter userAdapter;
    /**
     * Comma-joined ids from the last picker result. They are sent back to the picker on the next
     * open so it can preselect them. Null until the first result arrives.
     */
    private String selectedUserIds;
    private TextView startTimeView;
    /**
     * An empty string means no time has been chosen yet. Otherwise the value is in "yyyy-MM-dd
     * HH:mm" form, which onClick and onTimeSelect parse back.
     */
    private String startTime = "";
    private TextView endTimeView;
    private String endTime = "";
    /**
     * One picker is shared by both time fields. Its title is reset on each open, and the view
     * passed to show() decides which field the result updates.
     */
    private TimePickerView timePicker;

    private void setListeners() {
        selectMemberView.setOnClickListener(MeetingPublishActivity.this);
        startTimeView.setOnClickListener(MeetingPublishActivity.this);
        endTimeView.setOnClickListener(MeetingPublishActivity.this);
    }

    private void initTimePicker() {
        timePicker = PickerDialogs.buildDateTimePicker(MeetingPublishActivity.this, "", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, @NonNull View v) {
                // time is the stored value used for comparisons. time1, time2 and week exist only
                // for display.
                String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                String time1 = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                String time2 = TimeUtils.date2String(date, new SimpleDateFormat("MM月dd日", Locale.getDefault()));
                String week = TimeUtils.getChineseWeek(date);
                // Builds "   HH:mm" in dark 20dp text, a newline, then "MM月dd日 week" in grey 13dp
                // text. For example, picking 14:30 makes the first line "   14:30", including the
                // three leading spaces.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("   ").append(time1);
                int end = builder.length();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(20)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("\n");

                int txtColor = Color.parseColor("#666666");
                // The second span starts after the newline, so the two styles do not overlap.
                int start1 = builder.length();
                builder.append(time2).append(" ").append(week);
                end = builder.length();
                builder.setSpan(new ForegroundColorSpan(txtColor), start1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(13)), start1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int id = v.getId();
                if (id == R.id.tv_start_time) {
                    startTime = time;
                    startTimeView.setText(builder);
                    // The comparison runs only once an end exists. For example, with end 09:00 and
                    // a new start of 10:00 on the same day, the end becomes 10:00 and copies the
                    // start's styled text.
                    if (!TextUtils.isEmpty(endTime)) {
                        long start = TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                        long end2 = TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                        if (start > end2) {
                            endTime = time;
                            endTimeView.setText(startTimeView.getText());
                        }
                    }
                } else if (id == R.id.tv_end_time) {
                    endTime = time;
                    endTimeView.setText(builder);
                    // If no start has been chosen, startTime is empty and fails to parse. Blankj's
                    // string2Millis returns -1 for that, so start is never greater than end2 and
                    // nothing is moved.
                    long start = TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                    long end2 = TimeUtils.string2Millis(time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                    if (start > end2) {
                        // The start takes the end's value, and the same styled builder is shown in
                        // both views.
                        startTime = time;
                        startTimeView.setText(builder);
                    }
                }
            }
        });
    }

    private void initUserList() {
        // Selected participants are laid out five per row.
        userRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        userAdapter = new SelectedUserAdapter(R.layout.meeting_adapter_select_user);
        // Only iv_close_select is registered for child clicks in convert, so this fires only from
        // the close icon. It removes that participant's grid item.
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                userAdapter.remove(position);
            }
        });
        userRecyclerView.setAdapter(userAdapter);
    }

    private void findViews() {
        TitleBar titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("发起会议");

        selectMemberView = findViewById(R.id.tv_select_member);
        userRecyclerView = findViewById(R.id.recycler_user);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViews();
        initTimePicker();
        initUserList();
        setListeners();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The local night mode is set before the layout id is returned, so the layout is inflated
        // under the mode that MiscUtils.isDarkMode reports.
        boolean currentNight = MiscUtils.isDarkMode(this);
        if (currentNight) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return R.layout.meeting_activity_meeting_publish;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MeetingPublishComponent.Builder builder = MeetingPublishComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 matches the request code used when opening the contact picker in onClick.
        if (resultCode == RESULT_OK && requestCode == 123) {
            selectedUserIds = data.getStringExtra("selectUserIds");
            ArrayList<String> selectUserNameList = data.getStringArrayListExtra("selectUserNameList");
            ArrayList<String> selectUserIdList = new ArrayList<>();
            if (!TextUtils.isEmpty(selectedUserIds)) {
                // An empty or null id string leaves the id list empty. Otherwise, for example,
                // "7,9" becomes ["7", "9"].
                selectUserIdList.addAll(Arrays.asList(selectedUserIds.split(",")));
            }
            List<Map<String, String>> list = new ArrayList<>();
            // Ids and names are paired by index, so the name list must be non-null and no longer
            // than the id list. Otherwise get(i) throws. With "7,9" and names [A, B], this yields
            // two maps, 7→A and 9→B.
            for (int i = 0; i < selectUserNameList.size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", selectUserIdList.get(i));
                map.put("userName", selectUserNameList.get(i));
                list.add(map);
            }
            // setNewData replaces the previous selection rather than adding to it.
            userAdapter.setNewData(list);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_member) {
            // Opens the contact picker single-top, passes the current ids, and waits for the
            // result under code 123.
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("selectUserIds", selectedUserIds)
                    .navigation(this, 123);
        } else if (v.getId() == R.id.tv_start_time) {
            timePicker.setTitleText("开始时间");
            // A chosen start time is parsed back into a Calendar so the picker opens on it. With
            // none chosen, the picker's date is left unchanged.
            if (!TextUtils.isEmpty(startTime)) {
                Date date = TimeUtils.string2Date(startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                timePicker.setDate(calendar);
            }
            // Passing the start view here is what makes onTimeSelect treat the choice as the start
            // time.
            timePicker.show(startTimeView);
        } else if (v.getId() == R.id.tv_end_time) {
            timePicker.setTitleText("结束时间");
            // Same as for the start time, but for the end field. Its view identifies the end time
            // in the callback.
            if (!TextUtils.isEmpty(endTime)) {
                Date date = TimeUtils.string2Date(endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                timePicker.setDate(calendar);
            }
            timePicker.show(endTimeView);
        }
    }

    /**
     * Each item is a map with "userId" and "userName". Only the name is displayed.
     */
    class SelectedUserAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

        public SelectedUserAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, String> item) {
            // Registers the close icon so clicks on it reach the adapter's child-click listener.
            helper.addOnClickListener(R.id.iv_close_select);
            helper.setText(R.id.tv_user_name, item.get("userName"));
        }
    }
}
