/*
 * Connects FilecirculDetailActivity to its inflated layout. The constructor finds each view by id
 * under the given source view, casts it, and writes it into the activity's fields. Seven of the
 * views also get a click listener that passes the clicked view to target.onViewClicked. Each
 * clickable view is kept in a private field of this binding so that unbind can later detach its
 * listener. The constructor needs a source that already holds the layout. unbind may run only
 * once, and afterwards the activity's bound fields are null and the listeners are gone.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.mvp.ui.view.CustomNineGridImageView;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * Holds the activity only between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class FilecirculDetailActivity_ViewBinding implements Unbinder {
    private FilecirculDetailActivity target;

    /**
     * Each of these keeps a view whose listener was set in the constructor, so unbind can clear it
     * even where the activity has no field for that view.
     */
    private View viewTvUnRead;
    private View viewTvNoticeSMS;
    private View viewTvNoticeMsg;
    private View viewIvHelp;
    private View viewBtnSendEmail;
    private View viewBtnSendUser;
    private View viewTitleBarRight;

    /**
     * Each Utils.findRequired* lookup throws IllegalStateException naming the quoted field or
     * method when the id is missing from source or the view has another type. A layout without one
     * of these ids therefore fails here at bind time rather than later.
     */
    public FilecirculDetailActivity_ViewBinding(final FilecirculDetailActivity target, View source) {
        this.target = target;

        View view;
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.publictoolbar, "field 'publicToolbar'", TitleBar.class);
        // The view is found once, cast into the activity field, and then given the listener, so
        // the field and the click source are the same instance.
        view = Utils.findRequiredView(source, R.id.tvUnRead, "field 'tvUnRead' and method 'onViewClicked'");
        target.tvUnRead = Utils.castView(view, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
        viewTvUnRead = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // the re-enable it posts after the previous click, so two quick taps reach onViewClicked
        // once. Because every listener here calls the same method, the activity has to tell the
        // views apart by the one it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNoticeSMS, "field 'tvNoticeSMS' and method 'onViewClicked'");
        target.tvNoticeSMS = Utils.castView(view, R.id.tvNoticeSMS, "field 'tvNoticeSMS'", TextView.class);
        viewTvNoticeSMS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNoticeMsg, "field 'tvNoticeMsg' and method 'onViewClicked'");
        target.tvNoticeMsg = Utils.castView(view, R.id.tvNoticeMsg, "field 'tvNoticeMsg'", TextView.class);
        viewTvNoticeMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onViewClicked'");
        target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
        viewIvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener; they are only assigned to activity fields.
        target.layNotice = Utils.findRequiredViewAsType(source, R.id.layNotice, "field 'layNotice'", LinearLayout.class);
        target.rcvMembers = Utils.findRequiredViewAsType(source, R.id.rcvMembers, "field 'rcvMembers'", RecyclerView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
        target.laylookState = Utils.findRequiredViewAsType(source, R.id.laylookState, "field 'laylookState'", RelativeLayout.class);
        target.messageDetailContent = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'messageDetailContent'", TextView.class);
        target.nineGrideImgs = Utils.findRequiredViewAsType(source, R.id.nineGrideImgs, "field 'nineGrideImgs'", CustomNineGridImageView.class);
        target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'messageDetailTime'", TextView.class);
        target.rcvSelectFile = Utils.findRequiredViewAsType(source, R.id.rcvSelectFile, "field 'rcvSelectFile'", RecycleViewMaxHeight.class);
        view = Utils.findRequiredView(source, R.id.btnSendEmail, "field 'btnSendEmail' and method 'onViewClicked'");
        target.btnSendEmail = Utils.castView(view, R.id.btnSendEmail, "field 'btnSendEmail'", Button.class);
        viewBtnSendEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendUser, "field 'btnSendUser' and method 'onViewClicked'");
        target.btnSendUser = Utils.castView(view, R.id.btnSendUser, "field 'btnSendUser'", Button.class);
        viewBtnSendUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.laySendOther = Utils.findRequiredViewAsType(source, R.id.laySendOther, "field 'laySendOther'", LinearLayout.class);
        // The title bar's right-hand view is bound for clicks only: the activity has no field for
        // it, so viewTitleBarRight is the single reference unbind can use.
        view = Utils.findRequiredView(source, R.id.public_titleBar_id_right_view, "method 'onViewClicked'");
        viewTitleBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying into a local and nulling this.target first means a second unbind call throws
        // instead of clearing twice.
        FilecirculDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to these views; activity code that
        // touches one after unbind gets a NullPointerException.
        target.publicToolbar = null;
        target.tvUnRead = null;
        target.tvNoticeSMS = null;
        target.tvNoticeMsg = null;
        target.ivHelp = null;
        target.layNotice = null;
        target.rcvMembers = null;
        target.tvLoading = null;
        target.laylookState = null;
        target.messageDetailContent = null;
        target.nineGrideImgs = null;
        target.messageDetailTime = null;
        target.rcvSelectFile = null;
        target.btnSendEmail = null;
        target.btnSendUser = null;
        target.laySendOther = null;

        // The listeners are anonymous classes that captured the activity, so removing them stops
        // the views from keeping the activity reachable; each stored reference is then dropped as
        // well.
        viewTvUnRead.setOnClickListener(null);
        viewTvUnRead = null;
        viewTvNoticeSMS.setOnClickListener(null);
        viewTvNoticeSMS = null;
        viewTvNoticeMsg.setOnClickListener(null);
        viewTvNoticeMsg = null;
        viewIvHelp.setOnClickListener(null);
        viewIvHelp = null;
        viewBtnSendEmail.setOnClickListener(null);
        viewBtnSendEmail = null;
        viewBtnSendUser.setOnClickListener(null);
        viewBtnSendUser = null;
        viewTitleBarRight.setOnClickListener(null);
        viewTitleBarRight = null;
    }
}
