/*
 * Shows a pull-to-refresh, paged list of notices and lets the user select several of them for a
 * batch action. initData reads the fragment arguments into areaKey, areaUrl, sendFileMode and
 * type, wires the list and refresh callbacks, and asks the presenter for the first page. The
 * presenter reports back through the view methods below. Selection lives in two places: a flag on
 * each Notice and the adapter's select mode. The tags on ivSelect and tvSelect record whether
 * every row is selected, and showOrHideSelectView and toggleItemSelect keep all of these in step.
 * Bus events, matched by tag and code, trigger reloads or read marks.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeListView2;
import com.talrivex.modulenotice.common.widget.animation.LoadAnimation;
import com.talrivex.modulenotice.di.DaggerNoticeComponent2;
import com.talrivex.modulenotice.mvp.presenter.NoticePresenter;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailActivity;
import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/notice/NoticeFragment")
public class NoticeFragment extends BaseFragment<NoticePresenter> implements NoticeListView2 {

    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;

    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R2.id.laySelect)
    LinearLayout laySelect;
    @BindView(R2.id.ivSelect)
    ImageView ivSelect;
    @BindView(R2.id.tvSelect)
    TextView tvSelect;
    @BindView(R2.id.tvDelete)
    TextView tvDelete;
    @BindView(R2.id.tvCancel)
    TextView tvCancel;


    /**
     * Injected by setupFragmentComponent, so it stays null until injection runs;
     * showOrHideSelectView and handleBackPressed check for that.
     */
    @Inject
    NoticeListAdapter adapter;

    @BindView(R2.id.btn_select)
    ImageView btn_select;



    /**
     * Must run before initData, which uses both the injected adapter and mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeComponent2 //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notice_fragment_notice, container, false);
    }

    /**
     * Set once in initData from the arguments and passed unchanged to every presenter call.
     */
    private String areaUrl, areaKey;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle or this throws a NullPointerException.
        boolean select = getArguments().getBoolean("isCanOperate", false);
        sendFileMode = getArguments().getBoolean("isSendFile", false);
        type = getArguments().getString("type");

        areaUrl = getArguments().getString("areaUrl");
        areaKey = getArguments().getString("areaKey");

        // Position -1 toggles no row, so toggleItemSelect only syncs the select-all icon and text
        // with the current flags.
        btn_select.setOnClickListener(v -> {
            showOrHideSelectView(true);
            toggleItemSelect(-1);
        });

        // For type "2" the entry button to select mode stays hidden; showOrHideSelectView also
        // leaves visibility alone for this type.
        if ("2".equals(type)){
            btn_select.setVisibility(View.GONE);
        }

        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // true asks for the first page again; the load-more listener below passes false
                // with the same area, mode and type.
                mPresenter.loadNoticeList(areaKey, areaUrl, true, sendFileMode, type);

            }
        });

        // Inflated against the RecyclerView's parent with attach false, so it gets that parent's
        // layout params without being added to it; tapping it retries the first page.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        emptyView.setOnClickListener(v -> mPresenter.loadNoticeList(areaKey, areaUrl, true, sendFileMode, type));
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mPresenter != null)
                    mPresenter.loadNoticeList(areaKey, areaUrl, false, sendFileMode, type);
            }
        }, elvDataList);

        adapter.openLoadAnimation(new LoadAnimation()); //打开加载动画
        adapter.isFirstOnly(true);//设置只在第一次显示动画
        adapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
        elvDataList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Select mode changes what a tap means: it toggles the row instead of opening it.
                if (adapter.getSelectMode()) {
                    //选择模式下点击只是选择 或取消选择
                    toggleItemSelect(position);
                } else {
                    //非选择模式下点击则查看通知详情
                    Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                    // The detail screen gets the record id of the tapped row along with the same
                    // sendFileMode and areaUrl this list uses.
                    intent.putExtra("noticId", adapter.getData().get(position).getRecordId());
                    intent.putExtra("isSendFile", sendFileMode);
                    intent.putExtra("areaUrl", areaUrl);
                    getActivity().startActivity(intent);
                }

            }
        });


        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
                //长按时开启选择模式
                showOrHideSelectView(true);
                // Entering select mode first clears every flag, so the pressed row ends up
                // selected; if already in select mode the first call returns early and the row
                // simply flips.
                toggleItemSelect(position);
                // Returning true consumes the long press so the click listener does not also fire.
                return true;

            }
        });


        mPresenter.loadNoticeList(areaKey, areaUrl, true, sendFileMode, type);
    }

    /**
     * Created in initData; refreshEmptyView switches it between the empty and network-error
     * states.
     */
    private ViewGroup emptyView;


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Null once the view bindings are cleared, hence the check before stopping the spinner.
        if (ptrLayout != null) ptrLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty snackbar.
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

    @Subscriber(tag = "app/mainPage")
    void mainPageEvent(ValueHolder data) {
        // 根据不同的code进行不同的处理
        switch (data.code) {
            case 10002:

                boolean force = (Boolean) data.payload;

                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any change in visibility leaves select mode and clears every row flag.
        showOrHideSelectView(false);

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder data) {
        // 根据不同的code进行不同的处理
        switch (data.code) {
            case 40001:

                // Code 40001 reloads the first page.
                mPresenter.loadNoticeList(areaKey, areaUrl, true, sendFileMode, type);
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "mine/page")
    void minePageEvent(ValueHolder data) {
        // 根据不同的code进行不同的处理
        switch (data.code) {
            case 30003:
                // Code 30003 refreshes the unread count, then reloads the first page.
                mPresenter.loadUnreadCount();
                mPresenter.loadNoticeList(areaKey, areaUrl, true, sendFileMode, type);


                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder data) {
        // 根据不同的code进行不同的处理
        switch (data.code) {
            case 50001:
                String checkedIds = (String) data.payload;

                break;
        }
    }


    @Subscriber(tag = "notice/page")
    void noticePageEvent(ValueHolder data) {
        // 根据不同的code进行不同的处理
        switch (data.code) {

            // Codes 20000 and 20003 reload the first page; 20002 expects the payload to be a
            // String notice id, and any other type throws ClassCastException.
            case 20000:
            case 20003:
                mPresenter.loadNoticeList(areaKey, areaUrl, true, sendFileMode, type);
                break;
            case 20002:
                String noticeId = (String) data.payload;
                mPresenter.markNoticeRead(noticeId);
                break;
        }
    }


    /**
     * Compared against "2" to turn off the select-mode button and bar; sendFileMode comes from the
     * isSendFile argument.
     */
    String type;
    boolean sendFileMode;


    @Override
    public void onResume() {
        super.onResume();
        // Leaves select mode whenever the screen comes back.
        showOrHideSelectView(false);     // 重置通知消息列表里的选择框隐藏
    }


    @OnClick({R2.id.ivSelect, R2.id.tvSelect, R2.id.tvDelete, R2.id.tvCancel})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.ivSelect || id == R.id.tvSelect) {



                //全选
                boolean select =  view.getTag() != null ? (boolean)view.getTag() : false;

                List<Notice> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(!select);
                }
                adapter.notifyDataSetChanged();
                //全部选中,就把所有数据全部取消
                ivSelect.setTag(!select);
                tvSelect.setTag(!select);
                if (select == true){
                    ivSelect.setImageResource(R.drawable.notice_img_select_no);
                    tvSelect.setText("全选");

                }
                else {
                    ivSelect.setImageResource(R.drawable.notice_img_select_ok);
                    tvSelect.setText("取消全选");
                }

        } else if (id == R.id.tvDelete) {

                // Collects the record ids of flagged rows, each followed by a comma.
                StringBuffer buffer = new StringBuffer();
                List<Notice> notices = adapter.getData();
                for (int i = 0; i < notices.size(); i++) {
                    if (notices.get(i).isSelect()) {
                        //已选择
                        buffer.append(notices.get(i).getRecordId());
                        buffer.append(",");

                    }
                }
                if (buffer.length() <= 0) {

                    ToastUtils.showShort("您还没有选择");
                    return;
                }

                // Drops the trailing comma. For example, ids 12 and 15 give "12,15," then "12,15",
                // and size is 2. The empty case has already returned above, so the buffer is never
                // empty here.
                buffer.deleteCharAt(buffer.length() - 1);
                int size = buffer.toString().split(",").length;
                MaterialDialog.Builder mDialog = new MaterialDialog.Builder(getActivity());
                // The id string rides on the dialog's tag, so the callback reads it back instead
                // of capturing the buffer.
                mDialog.tag(buffer.toString());
                mDialog.content("确定要删除这" + size + "条消息?");
                mDialog.positiveText("确定");
                mDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String recordIds = (String) dialog.getTag();
                        // On confirm, the ids go to the presenter's markNoticesRead with the same
                        // area, mode and type.
                        if (!TextUtils.isEmpty(recordIds)) {
                            mPresenter.markNoticesRead(areaKey, areaUrl, recordIds, sendFileMode, type);
                        }
                    }
                });
                mDialog.show();


        } else if (id == R.id.tvCancel) {
                showOrHideSelectView(false);
        }
    }


    @Override
    public void showOrHideSelectView(boolean isShow) {
        // Returns early when the adapter is not yet injected or the mode is unchanged, so repeated
        // calls from onResume and setUserVisibleHint do nothing. Otherwise it clears every row
        // flag and resets the header to the unselected state.
        if (adapter == null) return;
        if (adapter.getSelectMode() == isShow) return;
        adapter.setSelectMode(isShow);
        List<Notice> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        adapter.notifyDataSetChanged();
        //取消所有数据的选中状态
        ivSelect.setTag(false);
        tvSelect.setTag(false);
        ivSelect.setImageResource(R.drawable.notice_img_select_no);
        tvSelect.setText("全选");

        // For type "2" the select bar and button keep whatever visibility they already have.
        if ("2".equals(type)) {
            return;
        }
        if (isShow) {
            laySelect.setVisibility(View.VISIBLE);
            btn_select.setVisibility(View.GONE);
        } else {
            laySelect.setVisibility(View.GONE);
            btn_select.setVisibility(View.VISIBLE);
        }
    }

    private void toggleItemSelect(int position) {
        // Out-of-range positions, including -1, skip the toggle and only recompute the header.
        if (position >= 0 && position < adapter.getData().size()) {
            Notice model = adapter.getData().get(position);
            model.setSelect(!model.isSelect());
            adapter.notifyDataSetChanged();
        }
        // An empty list leaves allSelected true, so the header then shows the all-selected icon
        // and text.
        boolean allSelected = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            //遍历一遍
            if (adapter.getData().get(i).isSelect() == false) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            //全选
            ivSelect.setImageResource(R.drawable.notice_img_select_ok);
            ivSelect.setTag(allSelected);
            tvSelect.setText("取消全选");
            tvSelect.setTag(allSelected);
        } else {
            ivSelect.setImageResource(R.drawable.notice_img_select_no);
            ivSelect.setTag(allSelected);
            tvSelect.setText("全选");
            tvSelect.setTag(allSelected);
        }
    }


    /**
     * Lets the host handle the back key. It returns true only when it used the press to leave
     * select mode.
     */
    public boolean handleBackPressed() {
        boolean consumed = false;

        if (adapter != null && adapter.getSelectMode()) {
            showOrHideSelectView(false);
            consumed = true;
        }

        return consumed;
    }

    @Override
    public void refreshEmptyView(String msg) {

        // An empty msg means no data was found; any non-empty msg shows the network-error state.
        if (TextUtils.isEmpty(msg)) {
            StatusViewHelper.showEmpty(emptyView);
        } else {
            StatusViewHelper.showNetworkError(emptyView);
        }
    }

    @Override
    public void refreshFirstPageEmptyView(boolean showEmpty) {
        // Hides the select-mode button when the first page is empty or the type is "2".
        if (showEmpty || "2".equals(type)) {
            btn_select.setVisibility(View.GONE);
        } else {
            btn_select.setVisibility(View.VISIBLE);
        }
    }

}
