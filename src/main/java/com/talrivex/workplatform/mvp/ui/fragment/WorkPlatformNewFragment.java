package com.talrivex.workplatform.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.R;
import com.talrivex.workplatform.component.DaggerWorkPlatformNewComponent;
import com.talrivex.workplatform.contract.PlatformListView;
import com.talrivex.workplatform.itemclick.UnreadItemClickListener;
import com.talrivex.workplatform.itemclick.WorkPlatformItemClickListener;
import com.talrivex.workplatform.mvp.presenter.WorkPlatformNewPresenter;
import com.talrivex.workplatform.mvp.ui.adapter.PlatformUnreadAdapter;
import com.talrivex.workplatform.mvp.ui.adapter.WorkAppMultipleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.ExpirationEntity;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnreadEntity;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The "work" tab: the OA statistics tiles, the unit's groups of modules with their unread counts
 * (tabs above jump to a group), and the tip of units whose service is about to end.
 */
@Route(path = "/workplatform/WorkPlatformNewFragment")
public class WorkPlatformNewFragment extends BaseFragment<WorkPlatformNewPresenter> implements PlatformListView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView appList;
    private TextView expireTip;
    private TextView emptyView;
    private View tabs;
    private final WorkAppMultipleAdapter appAdapter = new WorkAppMultipleAdapter(new ArrayList<>());
    private final PlatformUnreadAdapter unreadAdapter = new PlatformUnreadAdapter(new ArrayList<>());
    private final WorkPlatformItemClickListener itemClickListener = new WorkPlatformItemClickListener();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWorkPlatformNewComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.workplatform_fragment_work_platform_new, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View root = getView();
        refreshLayout = root.findViewById(R.id.srlWork);
        appList = root.findViewById(R.id.rvWorkApps);
        expireTip = root.findViewById(R.id.tvExpireTip);
        emptyView = root.findViewById(R.id.tvWorkEmpty);
        tabs = root.findViewById(R.id.llWorkTabs);
        RecyclerView unreadList = root.findViewById(R.id.rvUnread);
        unreadList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        unreadAdapter.setOnItemClickListener(new UnreadItemClickListener());
        unreadList.setAdapter(unreadAdapter);
        appList.setLayoutManager(new GridLayoutManager(getContext(), WorkAppMultipleAdapter.SPAN));
        itemClickListener.setFragment(this);
        appAdapter.setOnItemClickListener(itemClickListener);
        appList.setAdapter(appAdapter);
        refreshLayout.setOnRefreshListener(this::reloadWorkApps);
        emptyView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
                ARouter.getInstance().build("/login/HomeActivity").navigation(getContext());
            }
        });
        reloadWorkApps();
    }

    /** Loads the whole tab again. */
    public void reloadWorkApps() {
        refreshLayout.setRefreshing(true);
        mPresenter.loadWorkbench();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvWork || id == R.id.rlWork) {
            scrollToGroup("work", R.id.tvWork);
        } else if (id == R.id.tvNotice || id == R.id.rlNotice) {
            scrollToGroup("notice", R.id.tvNotice);
        } else if (id == R.id.tvAffair || id == R.id.rlAffair) {
            scrollToGroup("affair", R.id.tvAffair);
        } else if (id == R.id.tvMeeting || id == R.id.rlMeeting) {
            scrollToGroup("meeting", R.id.tvMeeting);
        } else if (id == R.id.tvOther || id == R.id.rlOther) {
            scrollToGroup("other", R.id.tvOther);
        } else if (id == R.id.tv_dzgb) {
            scrollToGroup("dangzhengbangong", R.id.tv_dzgb);
        }
    }

    /** Brings the group with this code to the top of the list and marks its tab. */
    private void scrollToGroup(String code, int tabId) {
        int position = groupPosition(code);
        if (position >= 0) {
            ((GridLayoutManager) appList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
        for (int id : new int[]{R.id.tvWork, R.id.tvNotice, R.id.tvAffair, R.id.tvMeeting, R.id.tvOther, R.id.tv_dzgb}) {
            ((TextView) getView().findViewById(id)).setTextColor(ContextCompat.getColor(getContext(),
                    id == tabId ? R.color.public_color_theme_primary : R.color.public_color_title_sub));
        }
    }

    private int groupPosition(String code) {
        List<WorkAppMultipleItem> items = appAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == WorkAppMultipleItem.GROUP && code.equals(((WorkGroup) items.get(i).getData()).getCode())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showWorkApps(List<WorkAppMultipleItem> items, boolean unitEnabled) {
        itemClickListener.setUnitDisabled(unitEnabled);
        appAdapter.setNewData(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText(TextUtils.isEmpty(AppPrefs.getUserToken()) ? R.string.workplatform_login_first : R.string.workplatform_no_app);
        tabs.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // a tab shows only when its group is there
        int[] tabViews = {R.id.rlWork, R.id.rlNotice, R.id.rlAffair, R.id.rlMeeting, R.id.rlOther, R.id.tv_dzgb};
        String[] codes = {"work", "notice", "affair", "meeting", "other", "dangzhengbangong"};
        for (int i = 0; i < codes.length; i++) {
            getView().findViewById(tabViews[i]).setVisibility(groupPosition(codes[i]) >= 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showUnreadTiles(List<PlatformUnreadEntity> tiles) {
        unreadAdapter.setNewData(tiles);
    }

    @Override
    public void showExpirations(List<ExpirationEntity> expirations) {
        StringBuilder tip = new StringBuilder();
        for (ExpirationEntity entity : expirations) {
            if (tip.length() > 0) {
                tip.append('\n');
            }
            tip.append(entity.getExcessDays() > 0
                    ? getString(R.string.workplatform_expire_soon, entity.getName(), entity.getExcessDays())
                    : getString(R.string.workplatform_expired, entity.getName()));
        }
        expireTip.setText(tip);
        expireTip.setVisibility(tip.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void onLoginEvent(ValueHolder holder) {
        if (holder.code == 40001 && getView() != null) {
            reloadWorkApps();
        }
    }
}
