/*
 * Shows a refreshable, paged list of platform SMS send records for one book, and lets the user
 * withdraw a record or select several and delete them. initData works out bookId (intent extras
 * first, then saved prefs) and userId (through the contacts service), wires up refresh, load-more,
 * item and child clicks, and then loads the first page. The presenter reports back through
 * showLoading, hideLoading, refreshFirstPageEmptyView and refreshEmptyView. Edit mode keeps its
 * state in two places: the adapter holds the edit flag and each item's select flag, and the tags
 * on ivSelect and tvSelect hold whether every item is selected. Event-bus messages on the
 * "notice/page" tag reload the first page.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.NoticeEmptyView;
import com.talrivex.modulenotice.di.SmsNetRecordComponent;
import com.talrivex.modulenotice.di.SmsNetRecordComponentImpl;
import com.talrivex.modulenotice.mvp.presenter.SmsNetRecordPresenter;
import com.talrivex.modulenotice.mvp.ui.adapter.SendSmsNetAdapter;

import java.io.Serializable;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/notice/SmsNetRecordActivity")
public class SmsNetRecordActivity extends BaseActivity<SmsNetRecordPresenter> implements NoticeEmptyView {

    @BindView(R.id.public_toolbar)
    me.jessyan.armscomponent.commonres.view.titlebar.TitleBar publicToolbar;
    @BindView(R.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R.id.btn_select)
    ImageView btn_select;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.laySelect)
    LinearLayout laySelect;

    /**
     * Set by the ARouter.inject call in initView. If the lookup fails it stays null, and userId is
     * then never resolved.
     */
    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService contactsInfoService;
    /**
     * initData uses this without a null check, so it must be set before initData runs.
     * showOrHideSelectView does guard against null.
     */
    SendSmsNetAdapter adapter;
    /**
     * The id of the book whose records are listed. It is resolved once in initData and passed to
     * every load, delete and send call.
     */
    String bookId;
    /**
     * Stays null when contactsInfoService is null. It is still passed to the presenter in that
     * case.
     */
    String userId;
    /**
     * Inflated in initData and handed to the adapter. refreshEmptyView shows or hides the message
     * inside it.
     */
    private ViewGroup emptyView;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Without this call contactsInfoService is never filled in.
        ARouter.getInstance().inject(this);//不写不能初始化
        return R.layout.notice_activity_sms_net_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fallback chain: when "curBookId" is missing or empty, "govid" is tried next, and when
        // both are empty the saved current book id is used.
        bookId = getIntent().getStringExtra("curBookId");
        if (TextUtils.isEmpty(bookId)) {
            bookId = getIntent().getStringExtra("govid");
        }
        if (TextUtils.isEmpty(bookId)) {
            bookId = AppPrefs.getCurBookId();
        }

        if (null != contactsInfoService) {
            // Looks up the user's id in this book from the book id and the saved phone number.
            userId = contactsInfoService.getUserIdByContactPhoneAndGovId(bookId, AppPrefs.getUserPhone());
        }

        publicToolbar.setTitle("平台短信发送记录");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("发送短信");
        // The toolbar's right button opens the send screen for the same book, with a fixed
        // "platformsms" type.
        publicToolbar.getRightView().setOnClickListener(view -> {
            ARouter.getInstance().build("/notice/SendSmsInternetActivity")
                    .withString("selectBookType", "platformsms")
                    .withString("curBookId", bookId)
                    .withBoolean("isAlreadyInterceptor", true)
                    .navigation(SmsNetRecordActivity.this);
        });

        //刷新
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true means reload from the first page.
                mPresenter.loadRecords(true, bookId, userId);
            }
        });
        //加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false means fetch the next page after the loaded ones.
                mPresenter.loadRecords(false, bookId, userId);
            }
        }, elvDataList);
        adapter.setEnableLoadMore(true);

        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        elvDataList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SmsNetRecordActivity.this, SmsNetSendDetailActivity.class);
                // The item is passed as a Serializable extra, so its class must implement
                // Serializable or this cast throws.
                intent.putExtra("recordInfo", (Serializable) SmsNetRecordActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Withdrawing needs a confirmation first. The item id is read only when the user
                // confirms, using the position captured at click time.
                if (view.getId() == R.id.btnCancelSend) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(SmsNetRecordActivity.this);
                    builder.title("撤销发送短信提示");
                    builder.content("撤销将彻底删除本条预约短信，请谨慎操作！");
                    builder.positiveText("确定撤销");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            mPresenter.withdrawSms(SmsNetRecordActivity.this.adapter.getData().get(position).getId());
                        }
                    });
                    builder.negativeText("不处理");
                    builder.show();
                } else if (view.getId() == R.id.ivSelect) {
                    // Tapping an item's select icon toggles it only in edit mode; outside edit
                    // mode the tap does nothing.
                    if (SmsNetRecordActivity.this.adapter.isEditMode()) {
                        updateSelectState(position);
                    }
                }
            }
        });
        // Lets a header stay visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        // The list's parent is used only for layout params. The view is not attached here because
        // the adapter hosts it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyView);

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode clears every selection. Passing -1 to updateSelectState
                // toggles no item and only recomputes the select-all controls.
                showOrHideSelectView(true);
                updateSelectState(-1);
            }
        });
        // Loads the first page once setup is done.
        mPresenter.loadRecords(true, bookId, userId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the DI component from the app component and this view, then injects this
        // activity's fields, including mPresenter.
        SmsNetRecordComponent.Builder builder = SmsNetRecordComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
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

    /**
     * Shared handler for the select-all icon and text, delete and cancel.
     */
    @OnClick({R.id.ivSelect, R.id.tvSelect, R.id.tvDelete, R.id.tvCancel})
    public void onViewClicked(View view) {
        if ((view.getId() == R.id.ivSelect)
                || (view.getId() == R.id.tvSelect)) {
            // bl is the current all-selected state read from the clicked view's tag. A null tag
            // counts as false. Example: tag false, so every item is set selected, both tags become
            // true, and the text switches to "取消全选".
            boolean bl = false;
            if (view.getTag() != null) {
                //当前已经选
                bl = (boolean) view.getTag();
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(!bl);
            }
            adapter.notifyDataSetChanged();
            //刷新单项和全选
            ivSelect.setTag(!bl);
            tvSelect.setTag(!bl);
            if (bl) {
                ivSelect.setImageResource(R.drawable.notice_img_select_no);
                tvSelect.setText("全选");
            } else {
                ivSelect.setImageResource(R.drawable.notice_img_select_ok);
                tvSelect.setText("取消全选");
            }
        } else if (view.getId() == R.id.tvDelete) {
            // Builds a comma-joined string of the selected ids. Example: ids 12 and 15 are
            // selected, so sb becomes "12,15," and then "12,15", and count is 2.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    sb.append(adapter.getData().get(i).getId());
                    sb.append(",");
                }
            }
            // With nothing selected, a toast is shown and no dialog opens.
            if (sb.length() <= 0) {
                ToastUtils.showShort("您还没有选择");
                return;
            }
            sb.deleteCharAt(sb.length() - 1);//最后一个 ，删除
            int count = sb.toString().split(",").length;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(SmsNetRecordActivity.this);
            // The id string travels on the dialog's tag and is read back in onPositive.
            builder.tag(sb.toString());
            builder.content("确定要删除这" + count + "条短信?");
            builder.positiveText("确定");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction action) {
                    String content = (String) dialog.getTag();
                    if (!TextUtils.isEmpty(content)) {
                        mPresenter.deleteRecord(content, bookId, userId);
                    }
                }
            });
            builder.show();
        } else if (view.getId() == R.id.tvCancel) {
            // Leaves edit mode, which also clears all selections.
            showOrHideSelectView(false);
        }
    }

    @Override
    public void refreshFirstPageEmptyView(boolean showEmptyView) {
        // An empty first page hides the button that enters edit mode.
        if (showEmptyView) {
            btn_select.setVisibility(View.GONE);
        } else {
            btn_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOrHideSelectView(boolean bShow) {
        // Returns early when the adapter is null or already in the requested mode, so repeated
        // calls do not wipe the current selection.
        if (adapter == null || adapter.isEditMode() == bShow) {
            return;
        }
        adapter.setEditMode(bShow);
        // Both entering and leaving edit mode clear every selection and reset the select-all
        // controls to "not all selected".
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(false);
        }
        adapter.notifyDataSetChanged();
        //刷新单项和全选
        ivSelect.setTag(false);
        tvSelect.setTag(false);
        ivSelect.setImageResource(R.drawable.notice_img_select_no);
        tvSelect.setText("全选");
        // In edit mode the bottom bar replaces the select button; leaving edit mode brings the
        // button back.
        if (bShow) {
            laySelect.setVisibility(View.VISIBLE);
            btn_select.setVisibility(View.GONE);
        } else {
            laySelect.setVisibility(View.GONE);
            btn_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshEmptyView(String msg) {
        // A null or empty message hides the status view; any other text is shown in it.
        if (TextUtils.isEmpty(msg)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, msg, false);
        }
    }

    /**
     * Runs on the main thread. Codes 20005 and 20006 reload the first page, and all other codes
     * are ignored.
     */
    @Subscriber(tag = "notice/page", mode = ThreadMode.MAIN)
    void noticePageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 20005:
            case 20006:
                mPresenter.loadRecords(true, bookId, userId);
                break;
        }
    }

    /**
     * 切换指定项的选择状态，并更新全选按钮选择状态
     */
    private void updateSelectState(int pos) {
        // Positions outside 0..size-1, such as the -1 passed from the select button, skip the
        // toggle and only recompute the controls.
        if (pos >= 0 && pos < adapter.getData().size()) {
            adapter.getData().get(pos).setSelect(!adapter.getData().get(pos).isSelect());
            adapter.notifyDataSetChanged();
        }
        // allOk ends true only when every item is selected. An empty list also gives true, so the
        // text then reads "取消全选".
        boolean allOk = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isSelect()) {
                allOk = false;
                break;
            }
        }
        if (allOk) {
            ivSelect.setImageResource(R.drawable.notice_img_select_ok);
            // The tags mirror allOk so that onViewClicked reads the same state this method
            // displays.
            ivSelect.setTag(allOk);
            tvSelect.setText("取消全选");
            tvSelect.setTag(allOk);
        } else {
            ivSelect.setImageResource(R.drawable.notice_img_select_no);
            ivSelect.setTag(allOk);
            tvSelect.setText("全选");
            tvSelect.setTag(allOk);
        }
    }
}
