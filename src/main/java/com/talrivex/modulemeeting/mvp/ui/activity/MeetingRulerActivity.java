/*
 * Lists the administrators of one meeting in a pull-to-refresh list and lets the user call them.
 * The meeting id and sgjFlagCode come from the intent. The injected presenter loads users for them
 * at start and on every pull. It drives the refresh spinner through showLoading and hideLoading,
 * and the empty view through refreshEmptyView. Tapping a row's call icon offers that user's phone
 * numbers in a dialog and dials the one picked.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.R2;
import com.talrivex.modulemeeting.di.MeetingRulerComponent;
import com.talrivex.modulemeeting.di.MeetingRulerComponentFactory;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRulerPresenter;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;
import com.talrivex.modulemeeting.contract.EmptyView;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class MeetingRulerActivity extends BaseActivity<MeetingRulerPresenter> implements EmptyView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    /**
     * Inflated in initData and handed to the adapter. refreshEmptyView shows or hides it.
     */
    private ViewGroup emptyView;
    /**
     * Injected together with the presenter in setupActivityComponent. initData uses both, so
     * injection has to happen first.
     */
    @Inject
    MeetingRulerAdapter rulerAdapter;
    private String sgjFlagCode;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The pull listener captures this id, so every refresh reloads the same meeting.
        String meetingId = getIntent().getStringExtra("meetingId");
        sgjFlagCode = getIntent().getStringExtra("sgjFlagCode");
        publicToolbar.setTitle("会议管理员");
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadUsers(meetingId,sgjFlagCode);
            }
        });

        // Only the call icon reacts. If the user has no phone numbers, a short toast is shown
        // instead of a dialog; otherwise each number becomes one dialog item.
        rulerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int viewId = view.getId();
                if (R.id.iv_call == viewId) {
                    User item = rulerAdapter.getItem(position);
                    String[] phoneList = User.getPhoneList(item);
                    if (phoneList.length > 0) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(MeetingRulerActivity.this);
                        builder.title("拨打电话");
                        builder.items(phoneList);
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                                // This position is the dialog selection and shadows the adapter
                                // position, so the number the user picked is the one dialled.
                                PhoneUtils.dial(view.getContext(), dialog.getItems().get(position).toString());
                            }
                        });
                        builder.show();
                    } else {
                        ToastUtils.showShort("你没有权限");
                    }

                }
            }
        });
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        elvDataList.setAdapter(rulerAdapter);
        // Lets the empty view show even when the adapter has a header.
        rulerAdapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent so it gets layout params, but left unattached so the
        // adapter can place it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        rulerAdapter.setEmptyView(emptyView);


        // Initial load, using the same call a pull makes.
        mPresenter.loadUsers(meetingId,sgjFlagCode);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_meeting_ruler;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MeetingRulerComponent.Builder builder = MeetingRulerComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);

    }

    @Override
    public void showLoading() {
        // The spinner follows the presenter's loading state, so it also shows during the first
        // load and not only on pulls.
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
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

    @Override
    public void refreshEmptyView(String message) {
        // A null or empty message hides the empty view; any other text is shown inside it.
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, message, false);
        }
    }

}
