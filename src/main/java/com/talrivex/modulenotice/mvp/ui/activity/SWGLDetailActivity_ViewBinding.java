package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivex.modulenotice.R;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/** Binds SWGLDetailActivity's views and routes the clicks of its buttons to onViewClicked. */
public class SWGLDetailActivity_ViewBinding implements Unbinder {
    private SWGLDetailActivity target;

    private View viewBtnSign;
    private View viewBtnSignFast;
    private View viewBtnNext;
    private View viewBtnDone;
    private View viewBtnSubmit;
    private View viewBtnRefuse;
    private View viewBtnSendEmail;
    private View viewIvUserApprove;
    private View viewIvUserChaosong;
    private View viewIvUserNiban;

    public SWGLDetailActivity_ViewBinding(final SWGLDetailActivity target, View source) {
        this.target = target;

        View view;
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.publicToolbar, "field 'publicToolbar'", TitleBar.class);
        target.rcvSelectFile = Utils.findRequiredViewAsType(source, R.id.rcv_select_file, "field 'rcvSelectFile'", RecyclerView.class);
        target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.messageDetailTime, "field 'messageDetailTime'", TextView.class);
        target.rcvSignSuggest = Utils.findRequiredViewAsType(source, R.id.rcv_sign_suggest, "field 'rcvSignSuggest'", RecyclerView.class);
        target.layBaseInfo = Utils.findRequiredViewAsType(source, R.id.layBaseInfo, "field 'layBaseInfo'", LinearLayout.class);
        target.etDealContent = Utils.findRequiredViewAsType(source, R.id.etDealContent, "field 'etDealContent'", EditText.class);
        target.layDealContent = Utils.findRequiredViewAsType(source, R.id.layDealContent, "field 'layDealContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
        viewBtnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layNextOrDone = Utils.findRequiredViewAsType(source, R.id.layNextOrDone, "field 'layNextOrDone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnRefuse, "field 'btnRefuse' and method 'onViewClicked'");
        target.btnRefuse = Utils.castView(view, R.id.btnRefuse, "field 'btnRefuse'", Button.class);
        viewBtnRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendEmail, "field 'btnSendEmail' and method 'onViewClicked'");
        target.btnSendEmail = Utils.castView(view, R.id.btnSendEmail, "field 'btnSendEmail'", Button.class);
        viewBtnSendEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layRefuseOrSend = Utils.findRequiredViewAsType(source, R.id.layRefuseOrSend, "field 'layRefuseOrSend'", LinearLayout.class);
        target.layPublish = Utils.findRequiredViewAsType(source, R.id.layPublish, "field 'layPublish'", LinearLayout.class);
        target.tvKSQS = Utils.findRequiredViewAsType(source, R.id.tvKSQS, "field 'tvKSQS'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnSign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btnSign, "field 'btnSign'", Button.class);
        viewBtnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSignFast, "field 'btnSignFast' and method 'onViewClicked'");
        target.btnSignFast = Utils.castView(view, R.id.btnSignFast, "field 'btnSignFast'", Button.class);
        viewBtnSignFast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvUserApprove = Utils.findRequiredViewAsType(source, R.id.rcvUserApprove, "field 'rcvUserApprove'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivUserApprove, "field 'ivUserApprove' and method 'onViewClicked'");
        target.ivUserApprove = Utils.castView(view, R.id.ivUserApprove, "field 'ivUserApprove'", ImageView.class);
        viewIvUserApprove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layAddUserList = Utils.findRequiredViewAsType(source, R.id.layAddUserList, "field 'layAddUserList'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rcvUserChaosong = Utils.findRequiredViewAsType(source, R.id.rcvUserChaosong, "field 'rcvUserChaosong'", RecyclerView.class);
        target.rcvUserNiban = Utils.findRequiredViewAsType(source, R.id.rcvUserNiban, "field 'rcvUserNiban'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivUserChaosong, "field 'ivUserChaosong' and method 'onViewClicked'");
        target.ivUserChaosong = Utils.castView(view, R.id.ivUserChaosong, "field 'ivUserChaosong'", ImageView.class);
        viewIvUserChaosong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivUserNiban, "field 'ivUserNiban' and method 'onViewClicked'");
        target.ivUserNiban = Utils.castView(view, R.id.ivUserNiban, "field 'ivUserNiban'", ImageView.class);
        viewIvUserNiban = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SWGLDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.rcvSelectFile = null;
        target.messageDetailTime = null;
        target.rcvSignSuggest = null;
        target.layBaseInfo = null;
        target.etDealContent = null;
        target.layDealContent = null;
        target.btnSubmit = null;
        target.btnNext = null;
        target.btnDone = null;
        target.layNextOrDone = null;
        target.btnRefuse = null;
        target.btnSendEmail = null;
        target.layRefuseOrSend = null;
        target.layPublish = null;
        target.tvKSQS = null;
        target.ivSign = null;
        target.btnSign = null;
        target.btnSignFast = null;
        target.rcvUserApprove = null;
        target.ivUserApprove = null;
        target.layAddUserList = null;
        target.scrollView = null;
        target.rcvUserChaosong = null;
        target.rcvUserNiban = null;
        target.ivUserChaosong = null;
        target.ivUserNiban = null;

        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewBtnSignFast.setOnClickListener(null);
        viewBtnSignFast = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnRefuse.setOnClickListener(null);
        viewBtnRefuse = null;
        viewBtnSendEmail.setOnClickListener(null);
        viewBtnSendEmail = null;
        viewIvUserApprove.setOnClickListener(null);
        viewIvUserApprove = null;
        viewIvUserChaosong.setOnClickListener(null);
        viewIvUserChaosong = null;
        viewIvUserNiban.setOnClickListener(null);
        viewIvUserNiban = null;
    }
}
