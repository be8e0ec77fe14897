/*
 * Shows a month calendar and a list of duty schedule entries for one group, identified by govId.
 * initData decides manager rights, finds views, then asks the presenter for the current month,
 * whose reply arrives in refreshWorkSchedulingWorkDayList. That callback keeps only the entries of
 * the shown month, moves the entry for the selected day to the top and marks on the calendar the
 * days the current user is on duty. Two shared strings drive the screen: month as "yyyy-MM" and
 * selectedDay as "yyyy-MM-dd" or empty. A manager adds a day by picking contacts, and
 * onActivityResult turns that pick into a ZhiBanBiaoAdd for the presenter.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.di.DaggerZhiBanBiaoComponent;
import com.talrivex.moduleattendance.di.ZhiBanBiaoNewComponent;
import com.talrivex.moduleattendance.contract.ScheduleListView;
import com.talrivex.moduleattendance.mvp.presenter.ZhiBanBiaoNewPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.ZhiBanBiaoNewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoAdd;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTarget;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 值班表页面
 */
@Route(path = "/attendance/ZhiBanBiaoNewActivity")
public class ZhiBanBiaoNewActivity extends BaseActivity<ZhiBanBiaoNewPresenter>
        implements ScheduleListView, CalendarView.OnCalendarMultiSelectListener,
        CalendarView.OnMonthChangeListener, View.OnClickListener, CalendarView.OnViewChangeListener {
    private TitleBar titleBar;
    private TextView tvCurrent;
    private CalendarView calendarView;
    private ImageView iv_last_month;
    private ImageView iv_next_month;
    private ImageView ivCalendarDirection;

    private LinearLayout llAdd;
    private LinearLayout llEditHeader;
    private LinearLayout llCalendarOperate;
    private LinearLayout llBottom;
    private ImageView ivEdit;
    private ImageView ivAdd;
    private TextView tvEdit;
    private TextView tvAdd;

    private CalendarLayout calendarLayout;

    private RecyclerView recyclerView;
    /**
     * Initial backing list for the adapter; later data is handed over through setNewData, so this
     * list is not updated afterwards.
     */
    private List<ZhiBanBiao> zhiBanBiaoItems = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private ZhiBanBiaoNewAdapter adapter;
    private ViewGroup emptyView;

    /**
     * Comes from the intent extra "govid" or, if that is empty, from the current book id in prefs;
     * onActivityResult parses it as an int.
     */
    private String govId;

    //当前月份
    private String month = "";
    //当前选中的日期
    private String selectedDay = "";
    //当前月份的值班数据
    private List<ZhiBanBiao> zhiBanBiaoList = new ArrayList<>();
    /**
     * Intent extra first, then the current book's manager mobile from prefs; compared with the
     * user's phone to set isManager.
     */
    private String managerMobile;
    /**
     * Decides in initViews whether the add, edit and bottom controls are shown.
     */
    private boolean isManager;
    /**
     * Filled from the contact picker result: ids joined by commas, phones joined by semicolons,
     * names as a list in the same order.
     */
    private String selectedUserIds;
    private String selectedUserPhones;
    private List<String> selectedUserNames;
    /**
     * Bound to R.id.btnLoginByPwd; a tap opens the lower-level contacts page.
     */
    private Button contactListButton;

    /**
     * Builds a day for the calendar library with the scheme "text", which
     * refreshWorkSchedulingWorkDayList uses as the duty marker for that date.
     */
    private Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme("text");
        return calendar;
    }

    /**
     * The dialog cannot be cancelled by the user and dims the screen only slightly; showLoading
     * and hideLoading skip it while it is still null.
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
    }

    /**
     * Needs the views found in initViews; every click except the title bar's right view goes
     * through onClick, which tells views apart by id.
     */
    private void bindListeners() {
        calendarView.setOnCalendarMultiSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        iv_last_month.setOnClickListener(this);
        iv_next_month.setOnClickListener(this);
        llCalendarOperate.setOnClickListener(this);
        llAdd.setOnClickListener(this);//添加值班表
        llEditHeader.setOnClickListener(this);
        contactListButton.setOnClickListener(this);

        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多值班表
                ARouter.getInstance().build("/attendance/GengDuoZhiBanBiaoActivityActivity").navigation();
            }
        });
    }

    /**
     * Must run before initViews, which reads isManager. Either phone being empty means not a
     * manager; otherwise the phones are compared ignoring case, so equal text with different
     * letter case still counts as a match.
     */
    private void initParams() {
        //管理员手机号
        managerMobile = this.getIntent().getStringExtra("ManagerMobile");
        if (TextUtils.isEmpty(managerMobile)) {
            managerMobile = AppPrefs.getCurBookManagerMobile();
        }
        String userPhone = AppPrefs.getUserPhone();
        if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(managerMobile)) {
            isManager = false;
        } else {
            //当前用户是否为管理员
            if (userPhone.equalsIgnoreCase(managerMobile)) {
                isManager = true;
            } else {
                isManager = false;
            }
        }
        govId = this.getIntent().getStringExtra("govid");
        if (TextUtils.isEmpty(govId)) {
            govId = AppPrefs.getCurBookId();
        }
    }

    /**
     * Runs after initViews, because it needs recyclerView and the month string. The empty view is
     * inflated with the list's parent only for layout parameters and is not attached, so the
     * adapter shows it when it has no rows.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhiBanBiaoNewAdapter(zhiBanBiaoItems);
        emptyView = (ViewGroup) this.getLayoutInflater().inflate(R.layout.public_empty_view_with_only_text, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);

        recyclerView.setAdapter(adapter);

        //从后台拉取值班表数据
        if (mPresenter != null) {
            // First load of the shown month; later loads in attendancePageEvent and onMonthChange
            // pass the same fixed arguments.
            mPresenter.queryWorkDayList("4", govId, 0, month);
        }
    }

    /**
     * Finds all views and sets the title texts. It shows the manager-only controls, which stay
     * hidden for other users, and it sets the initial month from the calendar's current year and
     * month.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("值班排班");
        titleBar.setRightTitle("更多值班表");
        titleBar.setRightColor(ContextCompat.getColor(this, R.color.public_text_color_primary));

        tvCurrent = findViewById(R.id.tvCurrent);
        calendarView = findViewById(R.id.calendarView);
        tvCurrent.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        iv_last_month = findViewById(R.id.iv_last_month);
        iv_next_month = findViewById(R.id.iv_next_month);
        ivCalendarDirection = findViewById(R.id.ivCalendarDirection);
        llAdd = findViewById(R.id.llAdd);
        llEditHeader = findViewById(R.id.llEditHeader);
        llCalendarOperate = findViewById(R.id.llCalendarOperate);
        ivEdit = findViewById(R.id.ivEdit);
        tvEdit = findViewById(R.id.tvEdit);
        ivAdd = findViewById(R.id.ivAdd);
        tvAdd = findViewById(R.id.tvAdd);
        llBottom = findViewById(R.id.llBottom);
        contactListButton = findViewById(R.id.btnLoginByPwd);

        if (isManager) {
            //Activity根据不同用户权限，控制不同界面
            llEditHeader.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llAdd.setVisibility(View.GONE);
            llEditHeader.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

        calendarLayout = findViewById(R.id.calendarLayout);
        recyclerView = findViewById(R.id.recyclerAttendance);

        // The month is zero-padded to two digits, so month 3 gives "Y-03" and month 11 gives
        // "Y-11"; it must match the first seven characters of each workday.
        month = calendarView.getCurYear() + "-" + (calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : calendarView.getCurMonth());
    }

    //设置添加按钮状态
    private void updateAddButtonState() {
        //设置添加按钮状态
        boolean noRecord = true;
        // Each workday is cut at "T" to keep only the date part, so "Y-03-07T..." becomes
        // "Y-03-07"; the loop stops at the first entry matching selectedDay.
        for (ZhiBanBiao zhiBanBiao : zhiBanBiaoList) {
            String day = selectedDay;
            String zBDay = zhiBanBiao.getWorkday().split("T")[0];
            if (day.equals(zBDay)) {
                noRecord = false;
                break;
            }
        }
        //已经存在该天记录
        if (!noRecord) {
            // A day that already has an entry greys out the add control, because onClick refuses
            // to add a second one; otherwise the control uses the ok colour.
            tvAdd.setTextColor(ContextCompat.getColor(this, R.color.attendance_state_no));
            ivAdd.setImageResource(R.drawable.attendance_calendar_add_gray);
        } else {
            tvAdd.setTextColor(ContextCompat.getColor(this, R.color.attendance_state_ok));
            ivAdd.setImageResource(R.drawable.attendance_calendar_add);
        }
    }

    //点击某一个数据，选中的置顶，不选中的不变
    private void refreshSelectedDayItem() {
        // Works on a copy so the order of zhiBanBiaoList is not changed. The scan runs from the
        // end, so the last matching entry is the one moved. Example: entries for days 5, 7 and 9
        // with day 7 selected give 7, 5, 9. With no match the adapter gets zhiBanBiaoList as it
        // is.
        List<ZhiBanBiao> temp = new ArrayList<>(zhiBanBiaoList);
        ZhiBanBiao selected = null;
        for (int i = temp.size() - 1; i >= 0; i--) {
            if (temp.get(i).getWorkday().split("T")[0].equals(selectedDay)) {
                selected = temp.get(i);
                temp.remove(i);
                break;
            }
        }
        if (selected != null) {
            temp.add(0, selected);
            //给Adapter赋新值
            adapter.setNewData(temp);
        } else {
            adapter.setNewData(zhiBanBiaoList);
        }
    }

    /**
     * Runs on the main thread for events tagged "attendance/page"; only code 90005 reloads the
     * shown month and every other code is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "attendance/page")
    void attendancePageEvent(ValueHolder valueHolder) {
        int code = valueHolder.code;
        if (code == 90005) {
            //从后台拉取值班表数据
            if (mPresenter != null) {
                mPresenter.queryWorkDayList("4", govId, 0, month);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The order matters: initParams sets isManager for initViews, and initViews sets month and
     * recyclerView for initRecyclerView. The loading dialog exists before the first query, and
     * listeners are bound last, once every view is found.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initParams();
        initViews();
        initLoadingDialog();
        initRecyclerView();
        bindListeners();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.attendance_activity_zhi_ban_biao_new;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Shared by the contact picker launch in onClick and the check in onActivityResult, whose
     * parameter of the same name hides it, hence this.requestCode there.
     */
    int requestCode = 100;

    /**
     * Only a successful result from the contact picker is handled. The i-th id, the i-th phone and
     * the i-th name form one target, so ids "a,b", phones "p1;p2" and names [n1, n2] give two
     * targets. The phones and names must have at least as many parts as there are ids. The workday
     * is the selectedDay that onClick required before it opened the picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //选择返回
            if (requestCode == this.requestCode) {
                selectedUserIds = data.getStringExtra("selectUserIds");
                selectedUserPhones = data.getStringExtra("selectUserPhones");
                selectedUserNames = data.getStringArrayListExtra("selectUserNameList");
                String[] selectUserIds = selectedUserIds.split(",");
                List<String> userIdList = Arrays.asList(selectUserIds);

                // With no chosen ids a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(selectedUserIds)) {
                    ToastUtils.showShort("请选择联系人");
                    return;
                }
                ZhiBanBiaoAdd zhiBanBiaoAdd = new ZhiBanBiaoAdd();
                // govId must be numeric text here, or parseInt throws.
                zhiBanBiaoAdd.setGovid(Integer.parseInt(govId));
                zhiBanBiaoAdd.setWorkday(selectedDay);
                ArrayList<ZhiBanBiaoTarget> targets = new ArrayList<>();
                for (int i = 0; i < userIdList.size(); i++) {
                    ZhiBanBiaoTarget zhiBanBiaoTarget = new ZhiBanBiaoTarget();
                    zhiBanBiaoTarget.setContactId(userIdList.get(i));
                    zhiBanBiaoTarget.setTargetmobile(selectedUserPhones.split(";")[i]);
                    zhiBanBiaoTarget.setTargetname(selectedUserNames.get(i));
                    targets.add(zhiBanBiaoTarget);
                }
                zhiBanBiaoAdd.setTarget(targets);

                if (mPresenter != null) {
                    mPresenter.addWorkSchedule(zhiBanBiaoAdd);
                }
            }
        }
    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        String curMonth = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
        String curDay = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
        if (curSize == 1) {
            selectedDay = calendar.getYear() + "-" + curMonth + "-" + curDay;
            //选中某一个数据，其他的保持不变，选中的置顶
            refreshSelectedDayItem();
            //设置添加按钮状态
            updateAddButtonState();
        } else {
            tvAdd.setTextColor(ContextCompat.getColor(this, R.color.attendance_state_no));
            ivAdd.setImageResource(R.drawable.attendance_calendar_add_gray);
            selectedDay = "";
            //显示全部值班数据
            adapter.setNewData(zhiBanBiaoList);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isDoubleClick()) {
            return;
        }
        //向前翻月份
        if (v.getId() == R.id.iv_last_month) {
            calendarView.scrollToPre();

        } else if (v.getId() == R.id.iv_next_month) {
            //向后翻月份
            calendarView.scrollToNext();
            //日历收起展开
        } else if (v.getId() == R.id.llCalendarOperate) {
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink();
            } else if (!calendarLayout.isExpand()) {
                calendarLayout.expand();
            }
        } else if (v.getId() == R.id.llAdd) {
            //添加值班
            if (TextUtils.isEmpty(selectedDay)) {
                ToastUtils.showShort("请选择日期后添加");
                return;
            }
            //已经存在该天记录
            for (ZhiBanBiao zhiBanBiao : zhiBanBiaoList) {
                String day = selectedDay;
                String zBDay = zhiBanBiao.getWorkday().split("T")[0];
                if (day.equals(zBDay)) {
                    ToastUtils.showShort("当前记录已存在,请直接编辑");
                    return;
                }
            }
            //选择值班人
            ARouter.getInstance().build("/contacts/SelectContact3Activity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(this, requestCode);
        } else if (v.getId() == R.id.llEditHeader) {
            if (zhiBanBiaoList.isEmpty()) {
                ToastUtils.showShort("请先添加排班信息");
                return;
            }
            Intent intent = new Intent(this, ZhiBanBiaoEditActivity.class);
            intent.putExtra("month", month);
            intent.putExtra("govId", govId);
            intent.putExtra("selectedDay", selectedDay);
            startActivity(intent);
        } else if (v.getId() == R.id.btnLoginByPwd) {
            //下级通讯录
            ARouter.getInstance().build("/attendance/XiaJiTongXunLuActivityActivity").navigation();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        tvCurrent.setText(year + "年" + month + "月");
        this.month = year + "-" + (month < 10 ? "0" + month : month + "");
        //重新请求数据
        if (mPresenter != null) {
            mPresenter.queryWorkDayList("4", govId, 0, this.month);
        }
        calendarView.clearMultiSelect();
        selectedDay = "";
        //设置添加按钮状态
        tvAdd.setTextColor(ContextCompat.getColor(this, R.color.attendance_state_no));
        ivAdd.setImageResource(R.drawable.attendance_calendar_add_gray);
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        //多选超出范围
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        calendarView.clearMultiSelect();
        calendarView.putMultiSelect(calendar);

        String curMonth = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
        String curDay = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
        selectedDay = calendar.getYear() + "-" + curMonth + "-" + curDay;
        //选中某一个数据，其他的保持不变，选中的置顶
        refreshSelectedDayItem();
        //设置添加按钮状态
        updateAddButtonState();
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        if (isMonthView) {
            ivCalendarDirection.setImageResource(R.drawable.attendance_calendar_up);
        } else {
            ivCalendarDirection.setImageResource(R.drawable.attendance_calendar_down);
        }
    }

    @Override
    public void refreshWorkSchedulingWorkDayList(List<ZhiBanBiao> schedulingWorkDays) {
        //过滤出指定的月份数据
        List<ZhiBanBiao> filteredDubiaos = new ArrayList<>();
        for (ZhiBanBiao zhiBanBiao : schedulingWorkDays) {
            String year = zhiBanBiao.getWorkday().substring(0, 7);
            if (month.equals(year)) {
                filteredDubiaos.add(zhiBanBiao);
            }
        }
        zhiBanBiaoList = filteredDubiaos;
        if (zhiBanBiaoList.isEmpty()) {
            tvEdit.setTextColor(ContextCompat.getColor(this, R.color.attendance_state_no));
            ivEdit.setImageResource(R.drawable.attendance_calendar_alter_gray);
        } else {
            tvEdit.setTextColor(ContextCompat.getColor(this, R.color.attendance_state_ok));
            ivEdit.setImageResource(R.drawable.attendance_calendar_alter_light);
        }

        //将选中的提到最前面
        if (!zhiBanBiaoList.isEmpty()) {
            if (!TextUtils.isEmpty(selectedDay)) {
                ZhiBanBiao selected = null;
                for (int i = filteredDubiaos.size() - 1; i >= 0; i--) {
                    if (filteredDubiaos.get(i).getWorkday().split("T")[0].equals(selectedDay)) {
                        selected = filteredDubiaos.get(i);
                        filteredDubiaos.remove(i);
                        break;
                    }
                }
                if (selected != null) {
                    filteredDubiaos.add(0, selected);
                }
            }
        }
        //给Adapter赋新值
        adapter.setNewData(filteredDubiaos);

        //月历标记当前用户的值班日期
        Map<String, Calendar> schemes = new HashMap<>();
        // The marks come from every returned entry, not only the filtered ones. A day is marked
        // when any of its targets has the user's phone, and several entries on the same date share
        // one key.
        for (ZhiBanBiao zhiBanBiao : schedulingWorkDays) {
            if (zhiBanBiao.getTarget() != null) {
                String day = zhiBanBiao.getWorkday().split("T")[0];
                String[] split = day.split("-");

                for (ZhiBanBiaoTarget zhiBanBiaoTarget : zhiBanBiao.getTarget()) {
                    if (AppPrefs.getUserPhone().equals(zhiBanBiaoTarget.getTargetmobile())) {
                        // Two equal calendars are built: one supplies the map key through its
                        // string form and the other is stored as the value.
                        schemes.put(createCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])).toString(), createCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
                        break;
                    }
                }
            }
        }
        calendarView.setSchemeDate(schemes);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ZhiBanBiaoNewComponent.Builder builder = DaggerZhiBanBiaoComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails the check before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
