/*
 * Binds the views of LoginSetPwdActivity's layout to that activity's fields and routes their
 * clicks to it. The constructor looks up each view by id under the given root and assigns it to
 * the matching target field. It also attaches a debouncing click listener to the eye switch, the
 * next button and the skip text. unbind later clears those fields and listeners, so the
 * constructor must have run first, and unbind may be called only once.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulelogin.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class LoginSetPwdActivity_ViewBinding implements Unbinder {
    private LoginSetPwdActivity target;
    /**
     * These views are kept separately from the target's fields so that unbind can still reach the
     * clickable views and remove their listeners after the target fields are cleared.
     */
    private View ivEyeSwitchView;
    private View entryBtnNextView;
    private View tvSkipView;

    public LoginSetPwdActivity_ViewBinding(final LoginSetPwdActivity target, View source) {
        this.target = target;
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.tvVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tvVerifyTitle, "field 'tvVerifyTitle'", TextView.class);
        target.etLoginInputVerify = Utils.findRequiredViewAsType(source, R.id.et_login_input_verify, "field 'etLoginInputVerify'", EditText.class);
        // A required lookup fails at bind time if the layout has no view with this id, instead of
        // leaving the field null.
        View view = Utils.findRequiredView(source, R.id.iv_eye_switch, "field 'ivEyeSwitch' and method 'onViewClicked'");
        target.ivEyeSwitch = Utils.castView(view, R.id.iv_eye_switch, "field 'ivEyeSwitch'", ImageView.class);
        this.ivEyeSwitchView = view;
        // All three listeners call the same onViewClicked(View). The activity tells the eye
        // switch, the next button and the skip text apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.entry_btn_next, "field 'entryBtnNext' and method 'onViewClicked'");
        target.entryBtnNext = Utils.castView(view, R.id.entry_btn_next, "field 'entryBtnNext'", Button.class);
        this.entryBtnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        this.tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginSetPwdActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching view fields
        // that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else makes any later unbind call fail fast.
            this.target = null;
            target.publicToolbar = null;
            target.tvVerifyTitle = null;
            target.etLoginInputVerify = null;
            target.ivEyeSwitch = null;
            target.entryBtnNext = null;
            target.tvSkip = null;
            this.ivEyeSwitchView.setOnClickListener(null);
            this.ivEyeSwitchView = null;
            this.entryBtnNextView.setOnClickListener(null);
            this.entryBtnNextView = null;
            this.tvSkipView.setOnClickListener(null);
            this.tvSkipView = null;
        }
    }
}
