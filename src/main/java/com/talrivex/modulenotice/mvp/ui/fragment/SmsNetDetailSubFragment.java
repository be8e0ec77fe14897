/*
 * Lists the receivers of one send record for one status tab, in a RecyclerView backed by the
 * injected adapter. initData reads the record id, tab position and status from the arguments,
 * wires the empty view and the item-child listeners, then asks the presenter to load. The
 * presenter brackets each load with showLoading and hideLoading. hideLoading swaps the empty view
 * by row count and pushes the presenter's four counters to the host activity's tab. setData with
 * message code 1 reloads the same record and tab. adapter and mPresenter stay null until
 * setupFragmentComponent injects them, so initData depends on that running first.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.NoticeFileListView;
import com.talrivex.modulenotice.di.DaggerSmsNetDetailSubComponent;
import com.talrivex.modulenotice.mvp.presenter.SmsNetDetailSubPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.SmsNetSendDetailActivity;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

/**
 * 发送状态的接收人列表
 */
public class SmsNetDetailSubFragment extends BaseFragment<SmsNetDetailSubPresenter> implements NoticeFileListView {
    /**
     * Filled from R.id.rcvList by the view binding and set back to null on unbind.
     */
    @BindView(3710)
    RecyclerView rcvList;
    /**
     * Also writable through SmsNetDetailAdapterSetter; rows are SmsNetInfo objects, which the
     * click listeners cast to.
     */
    @Inject
    ReceiveStuateAdapter adapter;

    /**
     * Sent to the presenter; a null or empty value skips loading.
     */
    String recordId;
    String positionText;
    /**
     * Zero-based tab index, passed back to the host activity when refreshing its tab.
     */
    int position;
    int status;
    /**
     * Inflated once in initData and shared by showLoading and hideLoading to switch between
     * loading, empty and hidden states.
     */
    private ViewGroup emptyView;

    @Override
    public void initData( Bundle savedInstanceState) {
        // getArguments() must be non-null here; a missing recordId key yields null, which the
        // check further down handles.
        recordId = getArguments().getString("recordId");
        position = getArguments().getInt("position");
        // A missing status defaults to 0. The next step adds 1 before appending the empty string,
        // so position 0 gives "1", not "01".
        status = getArguments().getInt("status", 0);
        // 状态页从1开始
        positionText = position + 1 + "";
        //初始化RecyclerView
        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(getActivity()));
        rcvList.setAdapter(adapter);
        // Keeps a header, if any, visible together with the empty view instead of hiding it when
        // there are no rows.
        adapter.setHeaderAndEmpty(true);
        // The RecyclerView's parent is passed only for layout params; attach is false because the
        // adapter hosts the view.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        //设置点击侦听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the dial icon reacts. i indexes the adapter's current data, so it must
                // match a loaded row.
                if (view.getId() == R.id.custom_iv_dial) {
                    PhoneUtils.dial(view.getContext(),
                            ((SmsNetInfo) SmsNetDetailSubFragment.this.adapter.getData().get(i)).getReceiverPhone());
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the reply text copies. Returning true below consumes the long press on
                // every child view, including the others.
                if (view.getId() == R.id.tvReplyContent) {
                    copyToClipboard(((SmsNetInfo) SmsNetDetailSubFragment.this.adapter.getData().get(i)).getReplyMessage());
                }
                return true;
            }
        });
        // With no record id, no request is made, so hideLoading never runs and the empty view
        // keeps its inflated state.
        if (!TextUtils.isEmpty(recordId)) {
            mPresenter.loadSmsNetDetail(recordId, positionText, status);
        } else {
            ToastUtils.showShort("没有任何信息");
        }

    }

    @Override
    public void launchActivity( Intent intent) {
        // A null intent throws here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent( AppComponent appComponent) {
        // Fills adapter and mPresenter; the module takes this fragment as the view the presenter
        // talks to.
        DaggerSmsNetDetailSubComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notice_fragment_sms_net_detail_sub, container, false);
    }


    @Override
    public void showLoading() {
        // Shows the spinner inside the empty view, which the adapter displays while it has no
        // rows.
        StatusViewHelper.showLoading(emptyView);

    }

    @Override
    public void hideLoading() {

        // Any loaded row hides the status view; zero rows switch it to the empty state.
        if (adapter.getData().size() > 0) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showEmpty(emptyView);
        }
        int successNum = 0;
        int replyNum = 0;
        int sendNum = 0;
        int failNum = 0;

        // All four counters stay 0 when the presenter has no state info yet, so the tab still
        // refreshes with zeros.
        if (mPresenter.getStateInfo() != null) {
            successNum = mPresenter.getStateInfo().getSuccessNum();
            replyNum = mPresenter.getStateInfo().getReplyNum();
            sendNum = mPresenter.getStateInfo().getSendNum();
            failNum = mPresenter.getStateInfo().getFailNum();
        }

        ((SmsNetSendDetailActivity) getActivity()).refreshTabView(position, successNum, replyNum, sendNum, failNum);
    }

    @Override
    public void showMessage( String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData( Object data) {
        // data must be an android.os.Message or this cast throws; any code other than 1 is
        // ignored.
        if (((Message) data).what == 1) {
            mPresenter.loadSmsNetDetail(recordId, positionText, status);
        }
    }

    private void copyToClipboard(String content) {
        // Null or empty text only shows a failure toast, and the clipboard is left unchanged.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity().getApplicationContext(), "复制失败,当前内容为空", Toast.LENGTH_SHORT).show();
        } else {
            // Chooses between the content and the older text clipboard API by SDK level; both
            // store the same plain text.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; content is the copied text.
                android.content.ClipData clipData = android.content.ClipData.newPlainText("zwtApkUrl", content);
                clipboardManager.setPrimaryClip(clipData);
            } else {
                android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                clipboardManager.setText(content);
            }
            Toast.makeText(getActivity().getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

}
