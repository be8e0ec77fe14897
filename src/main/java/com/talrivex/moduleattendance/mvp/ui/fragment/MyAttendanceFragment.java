/*
 * Shows one month of the current user's attendance for the book whose id arrives in the fragment
 * arguments, and lets the user step between months. Dagger supplies the presenter and
 * MyAttendanceAdapter, and ARouter fills contactsInfoService in initView. initData then wires the
 * list and calls loadAttendance, which turns currentDate into a first-to-last-day range, resolves
 * the user's id from the phone stored in AppPrefs and asks the presenter for the list. showLoading
 * and hideLoading also lock and unlock the month buttons, so the month cannot change mid-load.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.CarRecordView;
import com.talrivex.moduleattendance.di.component.DaggerAttendanceComponent;
import com.talrivex.moduleattendance.mvp.presenter.MyAttendancePresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.MyAttendanceDetailActivity;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class MyAttendanceFragment extends BaseFragment<MyAttendancePresenter> implements CarRecordView {

    /**
     * Read from the arguments in initData; used for the uid lookup, the presenter query and the
     * detail screen.
     */
    private String bookId;
    @BindView(R2.id.ll_date_switch_left)
    LinearLayout llDateSwitchLeft;
    @BindView(R2.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R2.id.ll_date_switch_right)
    LinearLayout llDateSwitchRight;
    @BindView(R2.id.ll_date_switch_container)
    LinearLayout llDateSwitchContainer;
    @BindView(R2.id.rcl)
    RecyclerView rcl;
    /**
     * Any day inside the displayed month; null until the first buildDateRange sets it to now.
     */
    private Date currentDate;

    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;

    /**
     * Created in initData; showLoading and hideLoading use it, so they must not run before it
     * exists.
     */
    private ViewGroup emptyView;

    @Inject
    MyAttendanceAdapter adapter;

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerAttendanceComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before loadAttendance, which needs contactsInfoService.
        ARouter.getInstance().inject(this);
        return inflater.inflate(R.layout.attendance_fragment_my_attendance, container, false);
    }

    @Override
    public void showMessage(String message) {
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

    }

    @Override
    public void showLoading() {
        StatusViewHelper.showLoading(emptyView);
        llDateSwitchLeft.setEnabled(false);
        llDateSwitchRight.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        StatusViewHelper.showEmpty(emptyView);
        llDateSwitchLeft.setEnabled(true);
        llDateSwitchRight.setEnabled(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must carry "bookId"; locationName is only passed on to the detail screen.
        bookId = getArguments().getString("bookId");
        String locationName = getArguments().getString("locationName");
        ArmsUtils.configRecyclerView(rcl, new LinearLayoutManager(getActivity()));
        rcl.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose string parses as yyyy-MM-dd open the detail screen; others are
                // ignored.
                String dateStr = MyAttendanceFragment.this.adapter.getItem(position);
                if (TimeUtils.string2Date(dateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) != null) {
                    Intent intent = new Intent(getActivity(), MyAttendanceDetailActivity.class);
                    intent.putExtra("bookId", bookId);
                    intent.putExtra("dateStr", dateStr);
                    intent.putExtra("locationName", locationName);
                    getActivity().startActivity(intent);
                }
            }
        });
        // Lets the empty view appear even when the adapter has a header.
        adapter.setHeaderAndEmpty(true);
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcl.getParent(), false);
        // Tapping the empty or error state retries the same month.
        emptyView.setOnClickListener(v -> loadAttendance());
        adapter.setEmptyView(emptyView);
        loadAttendance();
    }

    @OnClick({R2.id.ll_date_switch_left, R2.id.ll_date_switch_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_date_switch_left) {
            shiftMonth(-1);
        } else if (view.getId() == R.id.ll_date_switch_right) {
            shiftMonth(1);
        }
    }

    private void shiftMonth(int distance) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(currentDate);
        // Calendar clamps the day, so the 31st plus one month lands on the last day of a shorter
        // month.
        calendar.add(Calendar.MONTH, distance);
        // Months after today cannot be queried
        if (distance > 0 && TimeUtils.getTimeSpanByNow(calendar.getTime(), 1000 * 60 * 60 * 24) > 0) {
            ToastUtils.showShort("不能查询以后的数据");
            return;
        }
        // getTimeSpanByNow returns whole days from now to the shifted date, truncated, so a
        // forward shift is refused only when it lands at least a full day ahead; backward shifts
        // are never checked. currentDate changes only after the check passes, so a refused shift
        // keeps the shown month.
        currentDate = calendar.getTime();
        loadAttendance();
    }

    private void loadAttendance() {
        String[] dateRange = buildDateRange();
        // The uid is looked up on every load from bookId and the stored phone.
        String uid = contactsInfoService.getUserIdByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
        // dateRange[0] is the first day and dateRange[1] the last day of the month.
        mPresenter.loadAttendanceList(bookId, dateRange[0], dateRange[1], uid);
    }

    private String[] buildDateRange() {
        String[] strings = new String[2];
        if (currentDate == null) {
            currentDate = Calendar.getInstance(Locale.getDefault()).getTime();
        }
        // Also refreshes the month label, so every load shows the month being fetched.
        String currentMonth = TimeUtils.date2String(currentDate, new SimpleDateFormat("yyyy年MM月", Locale.getDefault()));
        tvDateMonth.setText(currentMonth);
        currentMonth = TimeUtils.date2String(currentDate, new SimpleDateFormat("yyyy-MM-", Locale.getDefault()));
        String startDateStr = currentMonth + "01";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // getActualMaximum gives the month's day count, 28 to 31, which is always two digits. A
        // 30-day month therefore yields an end date ending in "30" after the same "yyyy-MM-"
        // prefix as the start.
        String endDateStr = currentMonth + calendar.getActualMaximum(Calendar.DATE);
        strings[0] = startDateStr;
        strings[1] = endDateStr;
        return strings;
    }
}
