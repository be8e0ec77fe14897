/*
 * Static creation methods reached through SendErrorRecordAdapterProvider and
 * UserErrorRecordListProvider: a new adapter over the passed list, and a new empty ArrayList per
 * call.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public abstract class SendErrorRecordBackupModule {

    static SendErrorRecordAdapter provideSendErrorRecordAdapter(List<UserErrorRecord> list) {
        return new SendErrorRecordAdapter(list);
    }

    static List<UserErrorRecord> provideUserErrorRecordList() {
        return new ArrayList<>();
    }
}
