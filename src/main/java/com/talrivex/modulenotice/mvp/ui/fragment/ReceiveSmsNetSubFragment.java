/*
 * Shows a paged list of network SMS records for the book id passed in the arguments. It supports
 * pull-to-refresh, a tap-to-load-more footer, opening an item's detail screen and a multi-select
 * delete mode. The presenter gets page requests through loadSmsPage(true or false, bookId) and
 * answers through showLoading, hideLoading, refreshEmptyView, refreshFirstPageEmptyView and
 * showEmptyHint. Selection lives in two places: the adapter's select mode flag with each item's
 * select flag, and a Boolean tag on ivSelect and tvSelect that records whether every row is
 * selected. Events on the "notice/page" bus tag reload the first page.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeEmptyListView;
import com.talrivex.modulenotice.di.ReceiveSmsNetSubComponent;
import com.talrivex.modulenotice.di.ReceiveSmsNetSubComponentImpl;
import com.talrivex.modulenotice.mvp.presenter.ReceiveSmsNetSubPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.ReceiveSmsNetActivity;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;
import com.talrivex.modulenotice.mvp.ui.view.NoticeLoadMoreView;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The arguments must hold bookId, and the host must be a ReceiveSmsNetActivity because hideLoading
 * casts to it.
 */
public class ReceiveSmsNetSubFragment extends BaseFragment<ReceiveSmsNetSubPresenter> implements NoticeEmptyListView {

    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;

    /**
     * Nothing in this class assigns this field, so initData relies on setupFragmentComponent
     * having filled it; its items carry the per-row select flag read and written by the selection
     * code.
     */
    ReceiveSmsNetAdapter adapter;

    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    /**
     * Footer row whose text is set only through showEmptyHint; a tap loads the next page only
     * while it reads 点击加载更多 ("click to load more").
     */
    private TextView footerText;
    @BindView(R2.id.btn_select)
    ImageView btn_select;

    int pageNum;

    /**
     * Flips to true on the first hideLoading call and then stays true for the fragment's lifetime.
     */
    boolean loaded;
    /**
     * Status view the adapter shows while the list has no rows; refreshEmptyView fills it with a
     * message or hides it.
     */
    private ViewGroup emptyView;
    @BindView(R2.id.tvDelete)
    TextView tvDelete;
    @BindView(R2.id.tvCancel)
    TextView tvCancel;
    @BindView(R2.id.tvSelect)
    TextView tvSelect;
    @BindView(R2.id.ivSelect)
    ImageView ivSelect;
    @BindView(R2.id.laySelect)
    LinearLayout laySelect;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.notice_fragment_receive_sms_net_sub, container, false);
    }


    @Override
    public void setData(Object data) {
    }

    @Override
    public void killMyself() {

    }

    /**
     * Read once in initData and sent with every page load and delete request; it is null when the
     * argument is missing.
     */
    String bookId;

    /**
     * Wires every list listener and attaches the footer and empty view before the first load at
     * the end, so the first response finds them all in place.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        bookId = getArguments().getString("bookId");
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadSmsPage(true, bookId);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum = 2;
                mPresenter.loadSmsPage(false, bookId);
            }
        }, elvDataList);
        // Scroll-triggered loading starts switched off, which leaves the footer tap below as the
        // way this class asks for the next page.
        adapter.setEnableLoadMore(false);

        adapter.setLoadMoreView(new NoticeLoadMoreView());


        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));

        // Inflated against the RecyclerView's parent without attaching, so it gets matching layout
        // params before it is added as an adapter footer.
        footerText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.notice_footer_sms_list, (ViewGroup) elvDataList.getParent(), false);
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a tap before injection; the text check ignores taps while
                // the footer shows any other text set through showEmptyHint.
                if (mPresenter != null && "点击加载更多".contentEquals(footerText.getText())) {
                    mPresenter.loadSmsPage(false, bookId);
                }
            }
        });
        elvDataList.setAdapter(adapter);
        adapter.addFooterView(footerText);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen through the router path and passes the tapped row object
                // as a Serializable under the key smsInfo.
                ARouter.getInstance().build("/notice/SmsInternetDetailActivity").withSerializable("smsInfo", ReceiveSmsNetSubFragment.this.adapter.getData().get(position)).navigation(view.getContext());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks toggle a row only in select mode; outside it they are ignored.
                if (ReceiveSmsNetSubFragment.this.adapter.isSelectMode()) {
                    refreshSelectState(position);
                }
            }
        });
        adapter.setHeaderAndEmpty(true);
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyView);
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering select mode clears every row first, then refreshSelectState(-1) skips
                // the toggle and only recomputes the select-all controls.
                showOrHideSelectView(true);
                refreshSelectState(-1);
            }
        });

        mPresenter.loadSmsPage(true, bookId);
    }


    @Override
    public void refreshFirstPageEmptyView(boolean b) {
        if (b) {
            btn_select.setVisibility(View.GONE);
        } else {
            btn_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshEmptyView(String message) {
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, message, false);
        }
    }


    @Override
    public void showLoading() {
        //显示下拉刷新的进度条
        ptrLayout.setRefreshing(true);
    }

    /**
     * Stops the refresh spinner, then on every call after the first asks the host for its unread
     * count with false; any host other than ReceiveSmsNetActivity makes the cast throw.
     */
    @Override
    public void hideLoading() {
        //隐藏下拉刷新的进度条
        ptrLayout.setRefreshing(false);

        // the unread count is only refreshed after loads following the first one
        if (loaded) {
            ((ReceiveSmsNetActivity) getActivity()).getUnReadCountByNet(false);
        } else {
            loaded = true;
        }
    }


    @Override
    public void showMessage(String message) {
        // A null message throws before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Returns early when the adapter is not set yet or the mode already equals b, so a repeated
     * call does not wipe the selection again. A real switch clears every row's select flag, resets
     * both select-all controls to unselected (tag false, 全选 "select all") and swaps the bottom
     * select bar with the select button.
     */
    @Override
    public void showOrHideSelectView(boolean b) {
        if (adapter == null) {
            return;
        }

        if (adapter.isSelectMode() == b) {
            return;
        }

        adapter.setSelectMode(b);
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(false);
        }
        adapter.notifyDataSetChanged();
        ivSelect.setTag(false);
        tvSelect.setTag(false);
        ivSelect.setImageResource(R.drawable.notice_img_select_no);
        tvSelect.setText("全选");
        if (b) {
            laySelect.setVisibility(View.VISIBLE);
            btn_select.setVisibility(View.GONE);
        } else {
            laySelect.setVisibility(View.GONE);
            btn_select.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread; the three listed codes reload the first page and every other code
     * is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "notice/page")
    void noticePageEvent(ValueHolder holder) {
        switch (holder.code) {
            case 20004:
            case 20007:
            case 20017:
                mPresenter.loadSmsPage(true, bookId);
                break;
        }
    }

    @OnClick({R2.id.ivSelect, R2.id.tvSelect, R2.id.tvDelete,R2.id.tvCancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivSelect || view.getId() == R.id.tvSelect) {
            // The tag holds whether all rows are selected, and a missing tag counts as false. With
            // tag false, a tap selects every row, sets both tags to true and shows 取消全选 ("deselect
            // all"); the next tap reverses that.
            boolean oldSelected = view.getTag() != null ? (boolean) view.getTag() : false;
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(!oldSelected);
            }
            adapter.notifyDataSetChanged();
            ivSelect.setTag(!oldSelected);
            tvSelect.setTag(!oldSelected);
            if (oldSelected) {
                ivSelect.setImageResource(R.drawable.notice_img_select_no);
                tvSelect.setText("全选");
            } else {
                ivSelect.setImageResource(R.drawable.notice_img_select_ok);
                tvSelect.setText("取消全选");
            }

        }

        if (view.getId() == R.id.tvDelete) {
            // Joins the selected ids in adapter order with commas: rows with ids 5 and 9 give
            // "5,9,", and the trailing comma is dropped below to leave "5,9".
            StringBuffer ids = new StringBuffer();

            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    ids.append(adapter.getData().get(i).getId());
                    ids.append(",");
                }
            }

            // An empty buffer means no row is selected, so the user gets a toast ("you have not
            // selected anything") and no dialog opens.
            if (ids.length() <= 0) {
                ToastUtils.showShort("您还没有选择");
                return;
            }

            ids.deleteCharAt(ids.length() - 1);

            // Counts ids by splitting the joined string: "5,9" gives 2, which the prompt shows as
            // 确定要删除这2条短信? ("delete these 2 messages?").
            int selectSize = ids.toString().split(",").length;

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            // The id string is stored as the dialog's tag and read back in the positive callback,
            // so the delete uses the ids captured when the dialog was built.
            builder.tag(ids.toString());

            builder.content("确定要删除这" + selectSize + "条短信?");
            builder.positiveText("确定");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    String ids = (String) dialog.getTag();
                    if (!TextUtils.isEmpty(ids)) {
                        mPresenter.deleteSms(ids, bookId);
                    }
                }
            });

            builder.show();
        }

        if (view.getId() == R.id.tvCancel) {
            showOrHideSelectView(false);
        }
    }

    /**
     * Toggles the row at index only when index is in range, so -1 just recomputes. It then scans
     * all rows, and the controls show the selected state with tag true only if no row is
     * unselected. On an empty list the scan finds no unselected row, so the controls show 取消全选.
     */
    private void refreshSelectState(int index) {
        if (index >= 0 && index < adapter.getData().size()) {
            adapter.getData().get(index).setSelect(!adapter.getData().get(index).isSelect());
            adapter.notifyDataSetChanged();
        }

        boolean isAllSelect = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isSelect()) {
                isAllSelect = false;
            }
        }

        if (isAllSelect) {
            ivSelect.setImageResource(R.drawable.notice_img_select_ok);
            ivSelect.setTag(isAllSelect);
            tvSelect.setText("取消全选");
            tvSelect.setTag(isAllSelect);
        } else {
            ivSelect.setImageResource(R.drawable.notice_img_select_no);
            ivSelect.setTag(isAllSelect);
            tvSelect.setText("全选");
            tvSelect.setTag(isAllSelect);
        }
    }

    @Override
    public void showEmptyHint(String message) {
        footerText.setText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ReceiveSmsNetSubComponent.Builder builder = ReceiveSmsNetSubComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.viewModule(this);
        builder.build().inject(this);
    }
}
