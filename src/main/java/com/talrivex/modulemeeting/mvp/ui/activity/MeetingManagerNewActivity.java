/*
 * Shows a meeting management screen with two vertical lists, each under its own inflated header,
 * plus a button that opens MeetingPublishActivity. The first list is given no items, so its empty
 * view shows a tip message. The second list gets four empty-string items, and because the
 * adapter's convert binds nothing, each row appears exactly as its layout was inflated. initData
 * runs findViews, then initLists, then setListeners, because the last two read fields that only
 * findViews assigns.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.contract.RoomView;
import com.talrivex.modulemeeting.di.MeetingManagerComponentFactory;
import com.talrivex.modulemeeting.di.MeetingManagerNewComponent;
import com.talrivex.modulemeeting.mvp.presenter.MeetingManagerNewPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

@Route(path = "/meeting/MeetingManagerNewActivity")
public class MeetingManagerNewActivity extends BaseActivity<MeetingManagerNewPresenter> implements RoomView {

    private RecycleViewMaxHeight myMeetingRecycler;
    private RecycleViewMaxHeight publishedRecycler;
    private Button submitButton;

    /**
     * parent must contain a tv_tips TextView; if it does not, findViewById returns null and
     * setText throws.
     */
    private void showEmptyTip(ViewGroup parent, String message) {
        TextView tipTextView = parent.findViewById(R.id.tv_tips);
        tipTextView.setText(message);
    }

    private void setListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MeetingManagerNewActivity.this,MeetingPublishActivity.class));
            }
        });
    }

    private void initLists() {
        // Nested scrolling is turned off so the list does not run its own scroll inside an outer
        // scrolling container.
        myMeetingRecycler.setNestedScrollingEnabled(false);
        myMeetingRecycler.setLayoutManager(new LinearLayoutManager(this));
        MeetingItemAdapter myMeetingAdapter = new MeetingItemAdapter(R.layout.meeting_item_meeting_list_item_new);

        // Inflating with a parent but attachToRoot false only gives the header suitable layout
        // params. The adapter then adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.meeting_header_meeting_manage, (ViewGroup) publishedRecycler.getParent(), false);
        ((TextView) headerView.findViewById(R.id.tv_title_header)).setText("我的会议");
        myMeetingAdapter.addHeaderView(headerView);

        // The empty view is inflated the same way, detached, and kept as a ViewGroup so
        // showEmptyTip can search inside it.
        ViewGroup emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.meeting_list_empty_view, (ViewGroup) myMeetingRecycler.getParent(), false);
        myMeetingAdapter.setEmptyView(emptyView);

        // By default the adapter hides headers while its empty view is showing. Setting this to
        // true keeps the "我的会议" header visible above the empty tip.
        myMeetingAdapter.setHeaderAndEmpty(true);
        myMeetingRecycler.setAdapter(myMeetingAdapter);

        // An empty list makes the adapter show the empty view. The tip text is written into that
        // same inflated view afterwards.
        myMeetingAdapter.setNewData(new ArrayList<String>());
        showEmptyTip(emptyView, "没有我要参加的会议");

        publishedRecycler.setNestedScrollingEnabled(false);
        publishedRecycler.setLayoutManager(new LinearLayoutManager(this));
        MeetingItemAdapter publishedAdapter = new MeetingItemAdapter(R.layout.meeting_item_meeting_list_item_new);
        View headerView2 = getLayoutInflater().inflate(R.layout.meeting_header_meeting_manage, (ViewGroup) publishedRecycler.getParent(), false);
        ((TextView) headerView2.findViewById(R.id.tv_title_header)).setText("我发起的");
        publishedAdapter.addHeaderView(headerView2);
        // Set to true here as well, although this list receives data and has no empty view set.
        publishedAdapter.setHeaderAndEmpty(true);
        publishedRecycler.setAdapter(publishedAdapter);

        // The four empty strings become four rows of meeting_item_meeting_list_item_new.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        publishedAdapter.setNewData(list);
    }

    private void findViews() {
        TitleBar titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("会议管理");

        myMeetingRecycler = findViewById(R.id.recycler_my_meeting);
        publishedRecycler = findViewById(R.id.recycler_meeting_published);
        submitButton = findViewById(R.id.btnSubmit);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initLists and setListeners dereference the recycler and button fields
        // that findViews assigns.
        findViews();
        initLists();
        setListeners();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout, so the ids looked up in findViews must exist in
        // it.
        return R.layout.meeting_activity_meeting_manager_new;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws right away on a null intent instead of failing later inside the start call.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this activity, then injects the
        // presenter into this activity.
        MeetingManagerNewComponent.Builder builder = MeetingManagerComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Items are plain strings and convert sets nothing, so the row layout is shown unchanged for
     * each item.
     */
    class MeetingItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MeetingItemAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
        }
    }
}
