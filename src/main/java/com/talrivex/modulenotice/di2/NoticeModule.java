/*
 * Static builders used by NoticeListFactory and NoticeListAdapterFactory: a new empty ArrayList of
 * Notice, and a NoticeListAdapter over the given list.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public abstract class NoticeModule {

   static List<Notice> createList(){
        return new ArrayList<>();
    }

    static NoticeListAdapter createAdapter(List<Notice> list){
        return new NoticeListAdapter(list);
    }
}
