/*
 * Shows a paged vehicle list for the govId taken from the fragment arguments, with a submit button
 * whose label, enabled state and click target follow a status type from the presenter, plus a rent
 * button. initData runs setup in a fixed order: read arguments, find views, wire refresh, build
 * the list, then bind clicks. Building the list issues the first loads. First setup,
 * pull-to-refresh and the event-bus subscriber each reload page one and the button status
 * together, and scrolling to the end loads further pages. showButtons stores type and returnId,
 * which onClick later reads to pick the next screen.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.VehicleButtonView;
import com.talrivex.moduleattendance.di.component.CarInfoListComponent;
import com.talrivex.moduleattendance.di.component.DaggerCarInfoListComponent;
import com.talrivex.moduleattendance.mvp.presenter.CarInfoListPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.ApplyUseCarActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.DriverLicenseDetailActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.QingJiaListActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.UserCarReturnActivity;
import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleButtonBean;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 车辆申请，申请用车，归还页面。
 * 根据接口返回的类型，show不同的按钮
 */
public class CarInfoListFragment extends BaseFragment<CarInfoListPresenter> implements VehicleButtonView, View.OnClickListener {

    /**
     * Stays null when the fragment has no arguments. It is passed unchanged to every presenter
     * load and as the "bookId" extra.
     */
    private String govId;

    private SwipeRefreshLayout refreshLayout;
    private View rootView;
    private RecyclerView recyclerView;

    /**
     * A null or empty message hides the empty view, and any other message is shown inside it.
     * emptyView only exists after initRecyclerView, so this must not be called before initData.
     */
    @Override
    public void refreshEmptyView(String msg) {
        if (TextUtils.isEmpty(msg)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, msg, false);
        }
    }

    private void initRefreshLayout() {
        // Passing true reloads from the first page. The button status is queried again so the
        // button matches the fresh list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadVehicles(true, govId);
                mPresenter.loadButtonStatus(govId);
            }
        });
    }

    /**
     * Package-private so CarInfoListFragmentInjector can assign it. It must be set before
     * initData, because initRecyclerView uses it without a null check.
     */
    VehiclleListAdapter adapter;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The RecyclerView's parent supplies layout params, but attach is false. The adapter
        // decides when the empty view is shown.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout
                .public_include_list_empty_view, (ViewGroup) recyclerView.getParent(), false);

        adapter.setEmptyView(emptyView);
        // Passing false asks the presenter to continue with the next page instead of restarting at
        // page one.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadVehicles(false, govId);
            }
        }, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        // The initial loads only go out if the presenter was injected. initArguments must already
        // have run so that govId is set.
        if (mPresenter != null) {
            mPresenter.loadVehicles(true, govId);
            mPresenter.loadButtonStatus(govId);
        }

    }

    @Override
    public void showButtons(VechicleButtonBean bean) {
        // Both fields are stored before the empty check. An empty type therefore leaves the
        // button's old label, and later taps match no branch in onClick.
        type = bean.getType();
        returnId = bean.getId();
        if (TextUtils.isEmpty(type)) return;


        // "0" disables the button with the in-approval label, while "1", "2" and "4" enable it
        // with their own labels. Any other non-empty value leaves the button unchanged but still
        // reaches the host-activity call below.
        if (type.equals("4")) {
            submitButton.setEnabled(true);
            submitButton.setText("上传驾照");
        }
        else if (type.equals("0")) {
            submitButton.setEnabled(false);
            submitButton.setText("正在审批中");
        }
        else if (type.equals("1")) {
            submitButton.setText("用车申请");
            submitButton.setEnabled(true);
        }
        else if (type.equals("2")) {
            submitButton.setText("用车归还");
            submitButton.setEnabled(true);
        }

        // The host activity must be a QingJiaListActivity or this cast throws. It receives false
        // when type is "4" and true for every other non-empty type.
        QingJiaListActivity qingJiaListActivity= (QingJiaListActivity) getActivity();
        if (type.equals("4")){
            if (qingJiaListActivity!=null)
                qingJiaListActivity.refreshMyLicense(false);
        }else {
            if (qingJiaListActivity!=null)
                qingJiaListActivity.refreshMyLicense(true);
        }



    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            govId = bundle.getString("govId");
        }
    }


    @Override
    public void setData(Object data) {

    }

    /**
     * showLoading and hideLoading drive the swipe-refresh spinner for the presenter's requests.
     */
    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws a NullPointerException here instead of reaching the snackbar.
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
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this fragment.
        // This must happen before initData uses mPresenter and adapter.
        CarInfoListComponent.Builder builder = DaggerCarInfoListComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept because findViews looks up every child view from rootView.
        rootView = inflater.inflate(R.layout.attendance_fragment_car_info_list, container, false);
        return rootView;
    }

    /**
     * Null until initRecyclerView inflates it.
     */
    private ViewGroup emptyView;


    private void findViews() {
        refreshLayout = rootView.findViewById(R.id.ptr_layout);
        recyclerView = rootView.findViewById(R.id.elv_data_list);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        rentButton = rootView.findViewById(R.id.btn_rent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: govId must be read before the first load, and the views must be found
        // before any listener or adapter is attached to them.
        initArguments();
        findViews();
        initRefreshLayout();
        initRecyclerView();
        bindClickListeners();
    }

    private Button submitButton;//默认提交
    private Button rentButton;//租赁按钮
    private String type;//0，审批中，1，用车申请，2，用车归还，4，上传驾照

    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        rentButton.setOnClickListener(this);
    }

    /**
     * Runs on the main thread for events posted with tag "attendance/page". Codes 90001, 90002,
     * 90007 and 90008 reload page one and the button status, and any other code is ignored.
     */
    @Subscriber(tag = "attendance/page", mode = ThreadMode.MAIN)
    void newsPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 90001:
            case 90002:
            case 90007:
            case 90008:
                mPresenter.loadVehicles(true, govId);
                mPresenter.loadButtonStatus(govId);
                break;
            default:
                break;
        }
    }

    /**
     * Taken from bean.getId() in showButtons and stays 0 until then. It is passed to
     * UserCarReturnActivity when type is "2".
     */
    private int returnId;//归还时用。


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            // type is null until the first showButtons, so taps are ignored until the status has
            // arrived.
            if (type == null) return;
            // "0" only shows a short toast. "1" opens the apply screen with govId, "2" opens the
            // return screen with returnId, and "4" opens the license screen with "1".
            if (type.equals("0")) {
                ToastUtils.showShort("不能重复申请");
            } else if (type.equals("1")) {
                Intent intent = new Intent(mContext, ApplyUseCarActivity.class);
                intent.putExtra("bookId", govId);
                startActivity(intent);
            } else if (type.equals("2")) {
                UserCarReturnActivity.actionStart(mContext, returnId);
            } else if (type.equals("4")) {
                DriverLicenseDetailActivity.actionStart(mContext, "1");
            }
        } else if (id == R.id.btn_rent) {
            // The rent button opens the same apply screen with isRent set to true, whatever the
            // current type.
            Intent intent = new Intent(mContext, ApplyUseCarActivity.class);
            intent.putExtra("bookId", govId);
            intent.putExtra("isRent", true);
            startActivity(intent);
        }
    }
}
