/*
 * Declares injection into ChangePhoneActivity plus a builder whose setters take a VerifyCodeView
 * and an AppComponent, each returning the builder, before build() creates the component.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.VerifyCodeView;
import com.talrivex.modulemine.mvp.ui.activity.ChangePhoneActivity;

public interface ChangePhoneComponent {

    void inject(ChangePhoneActivity activity);

    interface ChangePhoneComponentBuilder{


        ChangePhoneComponentBuilder verifyCodeView(VerifyCodeView view);
        ChangePhoneComponentBuilder appComponent(AppComponent appComponent);
        ChangePhoneComponent build();

    }

}
