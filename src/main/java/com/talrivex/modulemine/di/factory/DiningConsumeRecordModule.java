/*
 * Static creation methods used by DiningConsumeRecordAdapterFactory and
 * DiningConsumeRecordListFactory: a new adapter over the passed list, and a new empty ArrayList
 * per call. Both are package-private, so only classes in this package can call them.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public abstract class DiningConsumeRecordModule {

    static DiningConsumeRecordAdapter provideDiningConsumeRecordAdapter(List<DiningConsumeRecord> list) {
        return new DiningConsumeRecordAdapter(list);
    }

    static List<DiningConsumeRecord> provideDiningConsumeRecordList() {
        return new ArrayList<>();
    }
}
