/*
 * Static creation methods called by SendErrorRecordAdapterCreator and UserErrorRecordListSupplier:
 * a new adapter wrapping the given list, and a new empty ArrayList on every call.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public abstract class SendErrorRecordListModule {

    static SendErrorRecordAdapter provideSendErrorRecordAdapter(List<UserErrorRecord> list) {
        return new SendErrorRecordAdapter(list);
    }

    static List<UserErrorRecord> provideUserErrorRecordList() {
        return new ArrayList<>();
    }
}
