package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleworkdynamic.R;
import com.talrivex.moduleworkdynamic.R2;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicView;
import com.talrivex.moduleworkdynamic.di.DaggerWorkDynamicComponent;
import com.talrivex.moduleworkdynamic.di.WorkDynamicComponent;
import com.talrivex.moduleworkdynamic.mvp.presenter.WorkDynamicPresenter;
import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;
import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/workdynamic/WorkdynamicActivity")
public class WorkDynamicActivity extends BaseActivity<WorkDynamicPresenter> implements WorkDynamicView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcv_view)
    RecyclerView rcvView;
    @BindView(R2.id.srl_layout)
    SwipeRefreshLayout srlLayout;
    @Inject
    WorkDynamicAdapter adapter;
    private ViewGroup emptyViewGroup;
    boolean onlyShowShareMe;
    private String govId;
    private TextView levelOneCountView;
    private TextView levelOneNameView;
    private TextView levelTwoCountView;
    private TextView levelTwoNameView;
    private TextView levelThreeCountView;
    private TextView levelThreeNameView;

    private boolean hasUnreadWorkReport(String curBookId) {
        if (TextUtils.isEmpty(curBookId))
            return false;
        boolean hasNew = false;
        if (mPresenter.getUnReadCountInfos().size() > 0) {
            for (int i = 0; i < mPresenter.getUnReadCountInfos().size(); i++) {
                UnReadCountInfo itemObject = mPresenter.getUnReadCountInfos().get(i);
                if (itemObject.getGovId() == Integer.valueOf(curBookId)) {
                    if (itemObject.getWorkReport() > 0) {
                        hasNew = true;
                    }
                    break;
                }
            }
        }
        return hasNew;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WorkDynamicComponent.WorkDynamicBuilder builder = DaggerWorkDynamicComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.workdynamic_activity_work_dynamic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onlyShowShareMe = getIntent().getBooleanExtra("onlyShowShareMe", false);
        govId = getIntent().getStringExtra("govid");
        if(TextUtils.isEmpty(govId))
            govId = AppPrefs.getCurBookId();
        if (onlyShowShareMe){
            publicToolbar.setTitle("共享给我");
        } else {
            publicToolbar.setTitle("工作报告");
        }
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadWorkPlans(true, govId);
            }
        });
        adapter.setUserInfoMode(onlyShowShareMe);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadWorkPlans(false, govId);
            }
        }, rcvView);
        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(rcvView, new LinearLayoutManager(this));
        rcvView.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
        emptyViewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvView.getParent(), false);
        adapter.setEmptyView(emptyViewGroup);
        View header = getLayoutInflater().inflate(R.layout.workdynamic_adapter_work_dynamic_header, null);
        adapter.addHeaderView(header);
        View operationView = header.findViewById(R.id.ll_operation);
        if(onlyShowShareMe){
            operationView.setVisibility(View.GONE);
        } else {
            operationView.setVisibility(View.VISIBLE);
        }
        header.findViewById(R.id.ll_share_to_me).setOnClickListener(v -> {
            Intent intent = new Intent(this, WorkDynamicActivity.class);
            intent.putExtra("govid", govId);
            intent.putExtra("onlyShowShareMe", true);
            startActivity(intent);
        });
        header.findViewById(R.id.ll_add_plan).setOnClickListener(v -> {
            Intent intent = new Intent(WorkDynamicActivity.this, CreateWorkPlanActivity.class);
            intent.putExtra("govId", govId);
            startActivity(intent);
        });
        levelOneCountView = header.findViewById(R.id.tv_level_count_1);
        levelOneNameView = header.findViewById(R.id.tv_level_name_1);
        levelTwoCountView = header.findViewById(R.id.tv_level_count_2);
        levelTwoNameView = header.findViewById(R.id.tv_level_name_2);
        levelThreeCountView = header.findViewById(R.id.tv_level_count_3);
        levelThreeNameView = header.findViewById(R.id.tv_level_name_3);
        mPresenter.loadWorkPlans(true, govId);
        if(!isOnlyShowShareMe()){
            String curBookId = getIntent().getStringExtra("curBookId");
            if(TextUtils.isEmpty(curBookId))
                curBookId = govId;
            mPresenter.loadUnReadCount();
            boolean newMsg = hasUnreadWorkReport(curBookId);
            if(newMsg){
                Intent intent = new Intent(this, WorkDynamicActivity.class);
                intent.putExtra("govid", govId);
                intent.putExtra("onlyShowShareMe", true);
                startActivity(intent);
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WorkDynamicActivity.this, WorkPlanDetailActivity.class);
                intent.putExtra("workPlan", WorkDynamicActivity.this.adapter.getItem(position));
                intent.putExtra("onlyShowShareMe", onlyShowShareMe);
                intent.putExtra("govid", String.valueOf(WorkDynamicActivity.this.adapter.getItem(position).getGovid()));
                startActivity(intent);
                if(WorkDynamicActivity.this.onlyShowShareMe && !WorkDynamicActivity.this.adapter.getData().get(position).isRead()){
                    WorkDynamicActivity.this.adapter.getData().get(position).setRead(true);
                    int headCount = WorkDynamicActivity.this.adapter.getHeaderLayoutCount();
                    int index = headCount + position;
                    WorkDynamicActivity.this.adapter.notifyItemChanged(index);
                }
            }
        });
    }

    @Override
    public boolean isOnlyShowShareMe() {
        return onlyShowShareMe;
    }

    @Override
    public void refreshHeaderView(List<WorkPlan.LevelStatisticsBean> levelStatistics) {
        for (int i = 0; i < levelStatistics.size(); i++) {
            WorkPlan.LevelStatisticsBean levelStatistic = levelStatistics.get(i);
            String currentLevelName = levelStatistic.getLevelName();
            String currentCount = levelStatistic.getCount() + "";
            if (i == 0) {
                levelOneNameView.setText(currentLevelName);
                levelOneCountView.setText(currentCount);
            } else if(i == 1){
                levelTwoNameView.setText(currentLevelName);
                levelTwoCountView.setText(currentCount);
            }else if(i == 2){
                levelThreeNameView.setText(currentLevelName);
                levelThreeCountView.setText(currentCount);
            }
        }
    }

    @Override
    public void refreshEmptyView(String msg) {
        if (TextUtils.isEmpty(msg)) {
            StatusViewHelper.hideView(emptyViewGroup);
        } else {
            StatusViewHelper.showMessage(emptyViewGroup, msg, false);
        }
    }

    @Override
    public void showLoading() {
        srlLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlLayout.setRefreshing(false);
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

    @Subscriber(mode = ThreadMode.MAIN, tag = "workdynamic/page")
    public void workdynamicPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 70000:
            case 70001: {
                mPresenter.loadWorkPlans(true, govId);
            }
            break;
            case 70002:{
                if(isOnlyShowShareMe()){
                    mPresenter.loadWorkPlans(true, govId);
                }
            }
            break;
            default:
                break;
        }
    }
}
