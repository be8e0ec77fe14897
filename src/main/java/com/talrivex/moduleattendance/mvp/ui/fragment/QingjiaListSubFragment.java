/*
 * Shows a paged list that holds QingjiaInfo and ShenpiQingjiaInfo rows, or UseCarInfo and
 * ShenpiUseCarInfo rows when the "isCarManage" argument is true, with pull-to-refresh, load-more
 * and a bottom bar of vehicle buttons. initData reads the arguments, wires the buttons, adapter
 * and listeners, and then starts the first loads through the presenter. The presenter answers
 * through the view callbacks: showButtons, refreshEmptyView, setButtonState and the loading pair.
 * Row taps open a detail screen with extras taken from the row's bean type, and QingjiaInfo rows
 * can be deleted after a confirm dialog. showButtons stores type and carId, which the bottom
 * buttons read later.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.contract.VehicleStateView;
import com.talrivex.moduleattendance.di.AttendanceComponent6;
import com.talrivex.moduleattendance.di.QingjiaListSubComponent;
import com.talrivex.moduleattendance.mvp.presenter.QingjiaListSubPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.ApplyUseCarActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.DriverLicenseDetailActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.QingJiaListActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.QingjiaDetailActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.UseCarDetailActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.UserCarReturnActivity;
import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiQingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiUseCarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleButtonBean;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class QingjiaListSubFragment extends BaseFragment<QingjiaListSubPresenter> implements VehicleStateView, View.OnClickListener {
    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;

    /**
     * Not assigned anywhere in this class, yet initData dereferences it at once, so it must
     * already be set when initData runs.
     */
    QingjiaListAdapter adapter;
    /**
     * Replaced by the "type" argument in initData and passed unchanged to every loadList call.
     */
    String leaveType = "";
    /**
     * Stays empty in this class; it is passed to loadList only so the presenter gets the same
     * filter on refresh, paging and events.
     */
    String keyword = "";
    private String govId = "";
    /**
     * Switches row handling, bottom bar visibility, whether events reload vehicle buttons, and the
     * value isSelectable returns.
     */
    boolean isCarManage;
    private ViewGroup emptyViewContainer;
    private View rootView;
    private LinearLayout bottomLayout;
    private Button submitButton,rentButton;
    /**
     * Last type received by showButtons; onClick branches on it, so the submit button acts on
     * whatever bean arrived most recently.
     */
    private String type;
    /**
     * Id from the same bean, passed to UserCarReturnActivity when type is "2".
     */
    private int carId;

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.attendance_fragment_qingjia_list_sub, viewGroup, false);
        return rootView;
    }

    @Override
    public void initData(Bundle bundle) {

        // Overwrites the "" defaults with the arguments; a key that was never put yields null
        // here, and that null is then passed on to the presenter.
        leaveType = getArguments().getString("type");
        govId = getArguments().getString("govId");
        isCarManage = getArguments().getBoolean("isCarManage", false);

        // Looked up on rootView, so initView must have run first; only elvDataList and ptrLayout
        // come from the view binding.
        bottomLayout = rootView.findViewById(R.id.llBottom);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        rentButton = rootView.findViewById(R.id.btn_rent);
        submitButton.setOnClickListener(this);
        rentButton.setOnClickListener(this);
        if(isCarManage){
            bottomLayout.setVisibility(View.VISIBLE);
        }else {
            bottomLayout.setVisibility(View.GONE);
        }

        // A pull reloads the first page (true) and always re-fetches the vehicle buttons, unlike
        // newsPageEvent, which fetches them only in car-manage mode.
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadList(true, leaveType, keyword, govId);

                mPresenter.loadVehicleButtons(govId);
            }
        });

        adapter.setUseCarMode(isCarManage);
        adapter.setTypeCode(govId);
        // Load-more asks for the following page (false) with the same three filters as the first
        // load.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadList(false, leaveType, keyword, govId);
            }
        }, elvDataList);
        adapter.setEnableLoadMore(true);

        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
        elvDataList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that follows the last one too closely, so one double tap cannot open
                // two detail screens.
                if (ClickFilter.isDoubleClick()) {
                    return;
                }

                // Any row that is not the mode's own bean type is cast to the other type, so each
                // mode's data may hold only its two bean types. Example in car-manage mode: a
                // UseCarInfo row sends dataType 0 with isRead and isSelectCar false, while a
                // ShenpiUseCarInfo row sends dataType 1 with its own isRead and isSelectCar.
                if (R.id.content == view.getId()) {
                    if(isCarManage) {
                        long id = 0;
                        int dataType = 1;
                        int status=0;
                        boolean isRead=false;
                        boolean isRent=false;
                        boolean isSelectCar=false;
                        Object object = adapter.getData().get(position);
                        if(object instanceof UseCarInfo){
                            dataType = 0;
                            id = ((UseCarInfo) object).getId();
                            status = ((UseCarInfo) object).getStatus();
                            isRent = ((UseCarInfo) object).isRent();
                        }else{
                            id = ((ShenpiUseCarInfo) object).getId();
                            isRead = ((ShenpiUseCarInfo) object).isRead();
                            status = ((ShenpiUseCarInfo) object).getStatus();
                            isRent = ((ShenpiUseCarInfo) object).isRent();
                            isSelectCar = ((ShenpiUseCarInfo) object).getSelectCar();
                        }

                        Intent intent = new Intent(getActivity(), UseCarDetailActivityActivity.class);
                        intent.putExtra("leaveId", id);
                        intent.putExtra("dataType", dataType);
                        intent.putExtra("status", status);
                        intent.putExtra("isRead", isRead);
                        intent.putExtra("govId", govId);
                        intent.putExtra("isRent", isRent);
                        intent.putExtra("isSelectCar", isSelectCar);
                        startActivity(intent);
                    }else {

                        // A QingjiaInfo row sends dataType 0 with its getId and isRead false; a
                        // ShenpiQingjiaInfo row sends dataType 1 with getLeaveId and its own read
                        // flag.
                        long id = 0;
                        boolean isRead = false;
                        int dataType = 1;
                        Object object = adapter.getData().get(position);
                        if (object instanceof QingjiaInfo) {
                            dataType = 0;
                            id = ((QingjiaInfo) object).getId();
                        } else {
                            id = ((ShenpiQingjiaInfo) object).getLeaveId();
                            isRead = ((ShenpiQingjiaInfo) object).isIsRead();
                        }

                        Intent intent = new Intent(getActivity(), QingjiaDetailActivity.class);
                        intent.putExtra("leaveId", id);
                        intent.putExtra("dataType", dataType);
                        intent.putExtra("isRead", isRead);
                        intent.putExtra("govId", govId);
                        startActivity(intent);
                    }
                }else if(R.id.right == view.getId()) {
                    Object object = adapter.getData().get(position);
                    if(object instanceof QingjiaInfo){
                        long leaveId = ((QingjiaInfo) object).getId();
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(requireContext());
                        builder.content("是否删除请假?");
                        builder.positiveText("确定");
                        builder.negativeText("取消");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                if (mPresenter != null) {
                                    mPresenter.revokeApproval(leaveId, position);
                                }
                            }
                        });
                        builder.show();
                    }
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on content offers the same delete as the right view, but never in
                // car-manage mode. Returning true consumes the press only when the dialog was
                // shown; false lets it pass on.
                if (R.id.content == view.getId()) {

                    if(isCarManage){
                        return false;
                    }

                    Object object = adapter.getData().get(position);
                    if(object instanceof QingjiaInfo){
                        long leaveId = ((QingjiaInfo) object).getId();
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(requireContext());
                        builder.content("是否删除请假?");
                        builder.positiveText("确定");
                        builder.negativeText("取消");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                if (mPresenter != null) {
                                    mPresenter.revokeApproval(leaveId, position);
                                }
                            }
                        });
                        builder.show();
                        return true;
                    }

                }
                return false;
            }
        });


        // The empty view is inflated against the list's parent so its layout params suit that
        // container; refreshEmptyView later shows a message in it or hides it.
        adapter.setHeaderAndEmpty(true);
        emptyViewContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyViewContainer);

        // The first load runs after all listeners and the empty view are in place, so its results
        // find the list ready.
        mPresenter.loadList(true, leaveType, keyword, govId);

        mPresenter.loadVehicleButtons(govId);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The builder must get the app component and this view before build; inject then fills
        // this fragment's injected fields, including mPresenter, which the rest of the class uses.
        AttendanceComponent6.Builder builder = QingjiaListSubComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);//将当前Fragment的实例传入到Component之中
        builder.build().inject(this);
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void refreshEmptyView(String desc) {
        // A null or empty desc hides the empty view; any other text is shown in it.
        if (TextUtils.isEmpty(desc)) {
            StatusViewHelper.hideView(emptyViewContainer);
        } else {
            StatusViewHelper.showMessage(emptyViewContainer, desc, false);
        }
    }

    @Override
    public void showLoading() {
        // Acts only when the state would change, and skips a null ptrLayout, as before binding or
        // after unbind.
        if (ptrLayout != null && !ptrLayout.isRefreshing()) {
            ptrLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Throws on a null message before any snackbar is attempted.
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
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
    public boolean isSelectable() {
        // True only in car-manage mode.
        return isCarManage;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "attendance/page")
    void newsPageEvent(ValueHolder holder) {
        // Runs on the main thread. Each of the five listed codes reloads the first page, and
        // reloads the vehicle buttons only in car-manage mode; any other code is ignored.
        switch (holder.code) {
            case 90001:  //刷新页面
            case 90002:
            case 90003:
            case 90007:
            case 90008:
                mPresenter.loadList(true, leaveType, keyword, govId);
                if(isCarManage) {
                    mPresenter.loadVehicleButtons(govId);
                }
                break;
        }

    }

    @Override
    public void showButtons(VechicleButtonBean bean) {

        // Stored before the checks, so onClick sees the newest bean even when its type matches no
        // branch. Example: type "2" enables the button with its label, and a later tap opens
        // UserCarReturnActivity with this carId; a type such as "3" leaves the button's enabled
        // state and text as they were.
        type=bean.getType();
        carId=bean.getId();
       if (!TextUtils.isEmpty(type)){
            if (type.equals("4")){
                    submitButton.setEnabled(true);
                    submitButton.setText("上传驾照");
            }else if (type.equals("0")){
                    submitButton.setEnabled(false);
                    submitButton.setText("正在审批中");
            }else if (type.equals("1")){
                    submitButton.setEnabled(true);
                    submitButton.setText("用车申请");
            }else if (type.equals("2")){
                    submitButton.setEnabled(true);
                    submitButton.setText("用车归还");
            }
        }

        // The cast requires the host to be QingJiaListActivity; any other host throws
        // ClassCastException here.
        QingJiaListActivity activity = (QingJiaListActivity) getActivity();

        // The refresh runs for every type: false only for "4", true for all others, including null
        // or empty.
        if("4".equals(type)) {
            if(activity!=null) {
                activity.refreshMyLicense(false);
            }
        }else {
            if(activity!=null) {
                activity.refreshMyLicense(true);
            }
        }

    }

    @Override
    public void setButtonState(int position) {

        // Skipped when no adapter is set; otherwise the row at that position leaves both the data
        // and the list.
        if(adapter!=null) {
            // Removes the deleted row from the adapter's data and tells the list.
            adapter.remove(position);
        }
    }

    @Override
    public void onClick(View view) {
        // For btnSubmit the branches follow showButtons: "0" shows a toast and opens nothing, "1"
        // opens ApplyUseCarActivity with govId as bookId, "2" the return screen with carId, and
        // "4" DriverLicenseDetailActivity; any other type does nothing.
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            if (type.equals("0")){
                ToastUtils.showShort("不能重复申请");
            } else if (type.equals("1")){
                Intent intent = new Intent(mContext, ApplyUseCarActivity.class);
                intent.putExtra("bookId", govId);
                startActivity(intent);
            } else if (type.equals("2")){
                UserCarReturnActivity.actionStart(mContext,carId);
            }else if (type.equals("4")){
                DriverLicenseDetailActivity.actionStart(mContext, "1");
            }
        } else if (id == R.id.btn_rent) {
            // The rent button opens ApplyUseCarActivity with isRent true whatever type showButtons
            // last stored.
            Intent intent = new Intent(mContext, ApplyUseCarActivity.class);
            intent.putExtra("bookId", govId);
            intent.putExtra("isRent", true);
            startActivity(intent);
        }
    }
}
