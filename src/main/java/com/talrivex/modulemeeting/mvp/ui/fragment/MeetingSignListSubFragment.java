/*
 * Shows one tab of a meeting's sign list. initData reads the meeting, type, tab position and flag
 * code from the arguments, wires a paging adapter and an empty view to the RecyclerView, and asks
 * the presenter for the first page. The presenter then drives the view through showLoading,
 * hideLoading and refreshEmptyView. hideLoading reports this tab's position and the adapter's
 * current item count to the host activity. loadSigns gets true for the first page or a full reload
 * (also triggered by setData with what 1) and false for load-more requests.
 */
package com.talrivex.modulemeeting.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.contract.EmptyStateView;
import com.talrivex.modulemeeting.di.component.DaggerMeetingSignListSubComponent;
import com.talrivex.modulemeeting.mvp.presenter.MeetingSignListSubPresenter;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingSignListActivity;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

public class MeetingSignListSubFragment extends BaseFragment<MeetingSignListSubPresenter> implements EmptyStateView {

    /**
     * Filled by Dagger in setupFragmentComponent, or set directly through
     * MeetingSignAdapterAssigner; initData needs it non-null.
     */
    @Inject
    MeetingSignListAdapter adapter;
    private String meetingId;
    private String typeId;
    /**
     * Index of this tab in the host activity, passed back in hideLoading; the argument defaults to
     * 0 when absent.
     */
    private int position;
    private String sgjFlagCode;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    /**
     * Inflated in initData and shared by the adapter and StatusViewHelper, so showLoading before
     * initData would pass null.
     */
    ViewGroup emptyView;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMeetingSignListSubComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meeting_fragment_meeting_sign_list_sub, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        meetingId = getArguments().getString("meetingId");
        typeId = getArguments().getString("typeId");
        position = getArguments().getInt("position",0);
        sgjFlagCode = getArguments().getString("sgjFlagCode");
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks the presenter for the next page rather than a fresh first page.
                mPresenter.loadSigns(false,meetingId,typeId,sgjFlagCode);
            }
        }, rcvList);
        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(getActivity()));
        rcvList.setAdapter(adapter);
        // Lets the adapter show its header and empty view together instead of hiding the header
        // when the list is empty.
        adapter.setHeaderAndEmpty(true);
        // rcvList's parent is passed only so the layout params resolve; false keeps the view
        // detached until the adapter places it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if(view.getId() == R.id.iv_call){
                    // Reads from the fragment's adapter field, not the listener's adapter
                    // parameter; i is the clicked item's position.
                    MeetingSign item = MeetingSignListSubFragment.this.adapter.getItem(i);
                    PhoneUtils.dial(getActivity(), item.getPhone());
                }
            }
        });
        // Runs last, after emptyView and the adapter are set up, because the presenter's loading
        // callbacks use both.
        mPresenter.loadSigns(true,meetingId,typeId,sgjFlagCode);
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
    }

    /**
     * Casts the host to MeetingSignListActivity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    @Override
    public void hideLoading() {
        ((MeetingSignListActivity)getActivity()).refreshTabView(position,adapter.getData().size());
    }

    @Override
    public void refreshEmptyView(String txtEmpty) {
        // An empty or null text hides the status view; any other text is shown as a message in it.
        if(TextUtils.isEmpty(txtEmpty)){
            StatusViewHelper.hideView(emptyView);
        }else {
            StatusViewHelper.showMessage(emptyView,txtEmpty, false);
        }
    }

    @Override
    public void setData(Object message) {
        // message must be an android.os.Message; other what values are ignored.
        switch (((Message) message).what) {
            case 1:
                mPresenter.loadSigns(true,meetingId,typeId,sgjFlagCode);
                break;
        }
    }
}
