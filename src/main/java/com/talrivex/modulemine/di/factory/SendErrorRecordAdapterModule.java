/*
 * Static creation methods called by SendErrorRecordAdapterFactory and UserErrorRecordListFactory:
 * a new adapter over the given list, and a new empty list per call.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public abstract class SendErrorRecordAdapterModule {

    static SendErrorRecordAdapter provideSendErrorRecordAdapter(List<UserErrorRecord> list) {
        return new SendErrorRecordAdapter(list);
    }

    static List<UserErrorRecord> provideUserErrorRecordList() {
        return new ArrayList<>();
    }
}
