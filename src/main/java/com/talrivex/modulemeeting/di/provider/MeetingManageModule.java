/*
 * Static recipes the manage factories call: a new empty list of any item type, and an adapter
 * wrapping a given list.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MeetingManageModule {
    static List<Object> provideManageList(){
        return new ArrayList<>();
    }
    static MeetingManageAdapter provideManageAdapter(List<Object> list){
        return new MeetingManageAdapter(list);
    }
}
