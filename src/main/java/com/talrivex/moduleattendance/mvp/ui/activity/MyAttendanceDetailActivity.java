/*
 * Shows one day's attendance clock records for a given bookId and date. initView first lets
 * ARouter fill contactsInfoService. initData then titles the screen with the date, configures the
 * list and adapter, resolves the user id through that service and asks the presenter to load the
 * day's detail. The empty view also serves as the loading indicator through showLoading and
 * hideLoading. Tapping it repeats the same load with the same bookId, date and user id.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.ScanResultView;
import com.talrivex.moduleattendance.di.MyAttendanceDetailComponentFactory;
import com.talrivex.moduleattendance.mvp.presenter.MyAttendanceDetailPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyAttendanceDetail;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public class MyAttendanceDetailActivity extends BaseActivity<MyAttendanceDetailPresenter> implements ScanResultView {
    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.elv_data_list)
    RecyclerView elvDataList;
    MyAttendanceDetailAdapter adapter;
    String dateStr;
    String bookId;
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    private ViewGroup emptyView;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Injection runs before initData, so contactsInfoService is already set, or left null,
        // when the user id is resolved.
        ARouter.getInstance().inject(this);
        return R.layout.attendance_activity_my_attendance_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");
        dateStr = getIntent().getStringExtra("dateStr");
        String locationName = getIntent().getStringExtra("locationName");
        // dateStr must be in yyyy-MM-dd form. It is parsed only to show it as year年month月day日 in
        // the title.
        Date src = TimeUtils.string2Date(dateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        String formatDate = TimeUtils.date2String(src, new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()));
        publicToolbar.setTitle(formatDate);
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        // The adapter is not created here, so it must already be set when initData runs.
        elvDataList.setAdapter(adapter);
        adapter.setFixedLocation(locationName);
        // bookId is passed to the adapter as its company id, and the locationName extra as its
        // fixed location.
        adapter.setCompanyId(bookId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = MyAttendanceDetailActivity.this.adapter.getData().get(position);
                if (object != null && object instanceof MyAttendanceDetail.ClocksListBean) {
                    MyAttendanceDetail.ClocksListBean content = (MyAttendanceDetail.ClocksListBean) MyAttendanceDetailActivity.this.adapter.getData().get(position);
                    if (!TextUtils.isEmpty(content.getLatitude()) && !TextUtils.isEmpty(content.getLongitude())) {

                    }
                }
            }
        });
        // Declared once and assigned in each branch so it stays effectively final for the retry
        // lambda below. Without the contacts service, every load uses a null user id.
        String userId;
        if (contactsInfoService != null) {
            // Looks up the user id from bookId and the phone number stored in AppPrefs.
            userId = contactsInfoService.getUserIdByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
        } else {
            userId = null;
        }
        // Keeps any header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        emptyView = (ViewGroup) getLayoutInflater().inflate(com.talrivex.moduleattendance.R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        // Tapping the empty view retries the load with the same three arguments, so an empty or
        // failed result can be refreshed by hand.
        emptyView.setOnClickListener((view) -> { // 点击加载
            mPresenter.loadAttendanceDetail(bookId, dateStr, userId);
        });
        adapter.setEmptyView(emptyView);
        // First load. While it runs, the empty view reflects progress through showLoading and
        // hideLoading.
        mPresenter.loadAttendanceDetail(bookId, dateStr, userId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MyAttendanceDetailComponentFactory
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Switches the empty view to its loading state. It is visible only while the adapter has
        // no rows.
        StatusViewHelper.showLoading(emptyView);
    }

    @Override
    public void hideLoading() {
        // Ending the load puts the empty view back into its empty state rather than hiding it.
        StatusViewHelper.showEmpty(emptyView);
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
        finish();
    }
}
