/*
 * Shows the meeting-room regions of one organisation id, which the presenter loads through
 * getRegionList. The presenter answers through showLoading, hideLoading and refreshList. Tapping a
 * region opens one of two screens. When nexPageType is "select", it opens
 * SelectMeetingRoomActivity and this screen finishes. Otherwise it opens MeetingRoomActivity with
 * the region's name and review flag. The intent extras sgjFlagCode, govId and nexPageType are
 * passed on to the next screen in both cases.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.contract.MeetingListView;
import com.talrivex.modulemeeting.di.MeetingRegionComponent;
import com.talrivex.modulemeeting.di.MeetingRegionComponentFactory;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRegionPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRegionAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;

public class MeetingRegionActivity extends BaseActivity<MeetingRegionPresenter> implements MeetingListView {

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private MeetingRegionAdapter adapter;
    private boolean canReview;
    private TitleBar titleBar;
    private String govId;
    private String sgjFlagCode;
    /**
     * "select" switches taps to room selection. Any other value, null included, opens the room
     * screen.
     */
    private String nexPageType;

    @Override
    public void hideLoading() {
        // The null check and the state check make this a no-op when there is no swipe view or it
        // is not refreshing.
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        canReview = intent.getBooleanExtra("isCanReview", false);
        govId = intent.getStringExtra("govId");
        sgjFlagCode = intent.getStringExtra("sgjFlagCode");
        nexPageType = intent.getStringExtra("nexPageType");
        // If govId is missing or empty, it falls back to AppPrefs.getCurBookId, so the region
        // request always gets an id from one of the two sources.
        if (TextUtils.isEmpty(govId)) {
            govId = AppPrefs.getCurBookId();
        }
        swipeRefresh = findViewById(R.id.swipe);
        recyclerView = findViewById(R.id.rcy_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeetingRegionAdapter(R.layout.meeting_region_item);
        recyclerView.setAdapter(adapter);
        titleBar = findViewById(R.id.public_toolbar);
        // The title is set only if the layout contains the toolbar.
        if (titleBar != null) {
            titleBar.setTitle("会议室分布区域");
        }
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if ("select".equals(nexPageType)) {
                // The tapped region is read from the adapter's current data by position, so the
                // data must still match the displayed rows.
                MeetingBean item = (MeetingBean) adapter.getData().get(position);
                Intent intent1 = new Intent(this, SelectMeetingRoomActivity.class);
                intent1.putExtra("sgjFlagCode", sgjFlagCode);
                intent1.putExtra("govId", govId);
                // The region id travels as a string made from item.getId().
                intent1.putExtra("regionId", String.valueOf(item.getId()));
                intent1.putExtra("nexPageType", nexPageType);
                launchActivity(intent1);
                // Finishing here removes the region list from the back stack, so going back from
                // room selection skips it.
                finish();
            } else {
                MeetingBean item = (MeetingBean) adapter.getData().get(position);
                Intent intent1 = new Intent(this, MeetingRoomActivity.class);
                intent1.putExtra("regionId", String.valueOf(item.getId()));
                intent1.putExtra("regionName", item.getName());
                // canReview is forwarded only on this path. The select path does not pass it on.
                intent1.putExtra("isCanReview", canReview);
                intent1.putExtra("sgjFlagCode", sgjFlagCode);
                intent1.putExtra("govId", govId);
                intent1.putExtra("nexPageType", nexPageType);
                launchActivity(intent1);
            }
        });
        // The request is sent once, after the adapter is set, so refreshList has an adapter to
        // fill.
        if (this.mPresenter != null) {
            this.mPresenter.getRegionList(govId, sgjFlagCode);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.meeting_activity_meeting_region;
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
    public void refreshList(List<MeetingBean> meetingBean) {
        // refreshList replaces the whole list. The guard covers a call before initData has created
        // the adapter.
        if (adapter != null) {
            adapter.setNewData(meetingBean);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MeetingRegionComponent.Builder builder = MeetingRegionComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        if (swipeRefresh != null) {
            // Starts the spinner only if it is not already running, which mirrors hideLoading.
            if (!swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(true);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
