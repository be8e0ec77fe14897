/*
 * Builder contract for SendSmsInternetComponent: supply an SmsNoticeView and the AppComponent
 * through chaining setters, then call build().
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.SmsNoticeView;

public interface SendSmsInternetComponentBuilder {
    SendSmsInternetComponentBuilder viewModule(SmsNoticeView viewModule);

    SendSmsInternetComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    SendSmsInternetComponent build();
}
