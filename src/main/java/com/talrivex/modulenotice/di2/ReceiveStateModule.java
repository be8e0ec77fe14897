/*
 * Static builders used by the receive-state factories: a new empty SmsNetInfo list, and a
 * ReceiveStuateAdapter wrapping whatever list is passed in.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public abstract class ReceiveStateModule {

    static List<SmsNetInfo> createList(){
        return new ArrayList<>();
    }

    static ReceiveStuateAdapter createAdapter(List<SmsNetInfo> list){
        return new ReceiveStuateAdapter(list);
    }

}
