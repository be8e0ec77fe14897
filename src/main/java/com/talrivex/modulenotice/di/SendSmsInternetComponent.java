/*
 * Declares the single injection method for SendSmsInternetActivity;
 * SendSmsInternetComponentBuilder creates instances.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.SmsNoticeView;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsInternetActivity;

public interface SendSmsInternetComponent {
    void inject(SendSmsInternetActivity sendSmsInternetActivity);
}
