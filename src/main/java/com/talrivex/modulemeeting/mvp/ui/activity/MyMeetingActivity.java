/*
 * Lists the user's meetings with pull-to-refresh and paging. A tap opens a meeting's detail, and a
 * long press offers withdraw or delete depending on the meeting's status code. All loading and
 * changes go through the presenter, each call passing the sgjFlagCode read from the intent. The
 * presenter drives the view back through the ProgressEmptyView callbacks: the refresh spinner, the
 * blocking progress dialog and the empty-list message. A bus event on the "meeting/page" tag with
 * code 60001 or 60004 triggers a full reload. initData uses mPresenter and adapter without
 * creating them, so both must be set before it runs.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.contract.ProgressEmptyView;
import com.talrivex.modulemeeting.di.MyMeetingComponentProvider;
import com.talrivex.modulemeeting.mvp.presenter.MyMeetingPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 类描述：我的会议Activity
 * 路由：/meeting/MyMeetingListActivity
 */
@Route(path = "/meeting/MyMeetingListActivity")
public class MyMeetingActivity extends BaseActivity<MyMeetingPresenter> implements ProgressEmptyView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    /**
     * Never created in this class; it must already be assigned when initData configures it.
     */
    MyMeetingAdapter adapter;
    private String govId;
    private String sgjFlagCode;
    /**
     * Empty-state view given to the adapter. refreshEmptyView hides it or fills it with a message.
     */
    private ViewGroup emptyViewContainer;

    @Override
    public void initData(Bundle savedInstanceState) {
        getIntent().getBooleanExtra("isCanApply", false);
        govId = getIntent().getStringExtra("govId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
        publicToolbar.setTitle("我的会议");
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true asks for a reload from the start; the load-more listener below passes false
                // to fetch further items.
                mPresenter.loadMeetings(true, sgjFlagCode);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMeetings(false,sgjFlagCode);
            }
        }, elvDataList);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the id through the activity's typed adapter field, not through the
                    // callback's raw BaseQuickAdapter parameter of the same name.
                    ARouter.getInstance()
                            .build("/meeting/MeetingDetailActivity")
                            .withString("meetingId", MyMeetingActivity.this.adapter.getItem(position).getId())
                            .withString("govId", govId)
                            .withString("sgjFlagCode", sgjFlagCode)
                            .navigation(MyMeetingActivity.this);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                String meetingId = MyMeetingActivity.this.adapter.getItem(position).getId();
                String status = MyMeetingActivity.this.adapter.getItem(position).getStatus();
                String statusName = MyMeetingActivity.this.adapter.getItem(position).getStatusName();
                // A missing status name falls back to "该", so the toast reads "不能操作该状态的会议".
                if (TextUtils.isEmpty(statusName)) {
                    statusName = "该";
                }
                // Status decides the action. "1" opens the withdraw dialog; "2", "3", "7" and "8"
                // open the delete dialog; empty, "4", "5", "6" and any other value only show a
                // toast. For example, a meeting with status "7" tags deleteDialog with its id and
                // shows it.
                if (TextUtils.isEmpty(status)) {
                    ToastUtils.showShort("不能操作"+statusName+"状态的会议");
                }else if (status.equals("1")){
                    // The builder is shared by all items, so the tag is reset before each show.
                    // The dialog that show builds carries this tag to onPositive.
                    withdrawDialog.tag(meetingId);
                    withdrawDialog.show();
                }else if (status.equals("2")){
                    deleteDialog.tag(meetingId);
                    deleteDialog.show();
                }else if (status.equals("3")){
                    deleteDialog.tag(meetingId);
                    deleteDialog.show();
                }else if (status.equals("4")){
                    ToastUtils.showShort("不能操作"+statusName+"状态的会议");
                }else if (status.equals("5")){
                    ToastUtils.showShort("不能操作"+statusName+"状态的会议");
                }else if (status.equals("6")){
                    ToastUtils.showShort("不能操作"+statusName+"状态的会议");
                }else if (status.equals("7")){
                    deleteDialog.tag(meetingId);
                    deleteDialog.show();
                }else if (status.equals("8")){
                    deleteDialog.tag(meetingId);
                    deleteDialog.show();
                }else {
                    ToastUtils.showShort("不能操作"+statusName+"状态的会议");
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        elvDataList.setAdapter(adapter);
        // Lets the empty view show even when the adapter has a header.
        adapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // places it.
        emptyViewContainer = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyViewContainer);
        mPresenter.loadMeetings(true,sgjFlagCode);
        // Assigned after the long-click listener above that reads it; it must exist before the
        // list can be long-pressed.
        withdrawDialog = new MaterialDialog.Builder(this);
        withdrawDialog.content("是否撤回该会议?");
        withdrawDialog.positiveText("确定");
        withdrawDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The meeting id tagged in the long-click listener; an empty or missing id skips
                // the presenter call.
                String meetingId = (String) dialog.getTag();
                if (!TextUtils.isEmpty(meetingId)){
                    mPresenter.cancelMeeting(meetingId,sgjFlagCode);
                }
            }
        });
        deleteDialog = new MaterialDialog.Builder(this);
        deleteDialog.content("是否删除该会议?");
        deleteDialog.positiveText("确定");
        deleteDialog.negativeText("取消");
        deleteDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                String meetingId = (String) dialog.getTag();
                if (!TextUtils.isEmpty(meetingId)){
                    mPresenter.deleteMeeting(meetingId,sgjFlagCode);
                }
            }
        });
        // Dialog used by showProgressDialog and hideProgressDialog. Not cancelable, so the back
        // key does not dismiss it.
        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setDimAmount(.1f);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_my_meeting;
    }

    @Override
    public void showLoading() {
        // Drives the swipe spinner for list loads; the separate progress dialog belongs to
        // showProgressDialog.
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MyMeetingComponentProvider.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Receives bus events posted on the "meeting/page" tag, on the main thread. Only codes 60001
     * and 60004 reload the list from the start; other codes, such as the 60005 sent by room
     * selection, are ignored here.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "meeting/page")
    void meetingPageEvent(ValueHolder event) {
        switch (event.code) {
            case 60001:
            case 60004:
                // 刷新列表
                mPresenter.loadMeetings(true, sgjFlagCode);
                break;
        }
    }

    @Override
    public void refreshEmptyView(String message) {
        // An empty or null message hides the empty view; anything else shows it as the list's
        // empty text.
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.hideView(emptyViewContainer);
        }else {
            StatusViewHelper.showMessage(emptyViewContainer,message,false);
        }
    }

    /**
     * Builders, not dialogs: each show call builds a fresh dialog from them.
     */
    MaterialDialog.Builder withdrawDialog;
    MaterialDialog.Builder deleteDialog;
    LoadingDialog progressDialog;

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }
}
