/*
 * Static recipes for SMS items: a new empty ArrayList and a ReceiveSmsNetAdapter wrapping the
 * given list.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public abstract class SmsNetModule {

    static List<SmsNetInfo> provideSmsNetList() {
        return new ArrayList<>();
    }

    static ReceiveSmsNetAdapter provideSmsNetAdapter(List<SmsNetInfo> list) {
        return new ReceiveSmsNetAdapter(list);
    }
}
