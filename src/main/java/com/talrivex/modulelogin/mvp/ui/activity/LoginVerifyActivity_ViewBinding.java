/*
 * Binds LoginVerifyActivity's toolbar, phone text, code input and resend button to its fields, and
 * wires the button's click to onViewClicked(). unbind reverses this once, clearing the fields and
 * the button listener; a second call throws.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulelogin.R;

import me.jessyan.armscomponent.commonres.view.PayPsdInputView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class LoginVerifyActivity_ViewBinding implements Unbinder {
    private LoginVerifyActivity target;
    /**
     * Held so that unbind can detach the listener after the target's button field is cleared.
     */
    private View btnCompareVerifyView;

    public LoginVerifyActivity_ViewBinding(final LoginVerifyActivity target, View source) {
        this.target = target;
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", PayPsdInputView.class);
        View view = Utils.findRequiredView(source, R.id.btnCompareVerify, "field 'btnCompareVerify' and method 'onViewClicked'");
        target.btnCompareVerify = Utils.castView(view, R.id.btnCompareVerify, "field 'btnCompareVerify'", Button.class);
        this.btnCompareVerifyView = view;
        // Rapid repeat taps are dropped before they reach onViewClicked, which requests a new code
        // on each call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginVerifyActivity target = this.target;
        // Calling unbind twice throws instead of acting on a button view that was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.publicToolbar = null;
            target.tvPhone = null;
            target.etVerifyCode = null;
            target.btnCompareVerify = null;
            this.btnCompareVerifyView.setOnClickListener(null);
            this.btnCompareVerifyView = null;
        }
    }
}
