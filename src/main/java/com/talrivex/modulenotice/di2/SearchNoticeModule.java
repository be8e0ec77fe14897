/*
 * Static builders for notice search: a new empty Notice ArrayList on each call, and a
 * SearchNoticeAdapter over the supplied list.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public abstract class SearchNoticeModule {

    static List<Notice> createList(){
        return new ArrayList<>();
    }

    static SearchNoticeAdapter createAdapter(List<Notice> list){
        return new SearchNoticeAdapter(list);
    }
}
