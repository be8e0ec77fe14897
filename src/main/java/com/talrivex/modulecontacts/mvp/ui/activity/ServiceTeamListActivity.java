/*
 * Shows the service team members in a three-column grid and lets the user call a member's mobile
 * number. The framework calls initView for the layout, then setupActivityComponent, which builds
 * the component and injects the presenter and dependencies into this activity. After that,
 * initData wires the RecyclerView and both click listeners and only then asks the presenter to
 * load the team list. The adapter field must already be set when initData runs, because it is used
 * there without a null check.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactEmptyView;
import com.talrivex.modulecontacts.di.ServiceTeamListComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.ServiceTeamListPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;
import me.jessyan.armscomponent.commonres.view.SpaceItemDecoration;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class ServiceTeamListActivity extends BaseActivity<ServiceTeamListPresenter> implements ContactEmptyView{

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    ServiceTeamAdapter adapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("政务通服务小组");
        ArmsUtils.configRecyclerView(elvDataList, new GridLayoutManager(this, 3));
        // Adds 5 dp of white spacing between grid cells, converted to pixels for the current
        // screen density.
        elvDataList.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5.0F),getResources().getColor(R.color.public_white)));
        elvDataList.setAdapter(adapter);
        // Tapping anywhere on a cell dials that member. An empty or null mobile number is ignored
        // silently here, unlike the phone icon below, which shows a toast.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->{
            // The lambda parameter shadows the field name, so the field is named through the outer
            // class. Both refer to the adapter set on the list.
            User user = ServiceTeamListActivity.this.adapter.getData().get(position);
            if (!TextUtils.isEmpty(user.getMobile())){
                PhoneUtils.dial(view.getContext(),user.getMobile());
            }
        });
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) ->{
            // Child clicks are told apart by view id. Only the ivTel icon does anything; clicks on
            // other child views fall through.
            int i = view.getId();
            if (i == R.id.ivTel) {
                // The number is read from the adapter's data by position twice: once for this
                // check and again for the dial.
                if  (TextUtils.isEmpty(ServiceTeamListActivity.this.adapter.getData().get(position).getMobile())){
                    ToastUtils.showShort("号码为空");
                    return;
                }
                PhoneUtils.dial(view.getContext(), ServiceTeamListActivity.this.adapter.getData().get(position).getMobile());
            }
        });
        // Loading starts only after the adapter and listeners are in place, so rows that arrive
        // are clickable at once.
        mPresenter.loadTeamList();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_service_team_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ServiceTeamListComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /**
     * This screen shows no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws before any snackbar is attempted; the same check guards the intent
        // in launchActivity.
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
