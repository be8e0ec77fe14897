/*
 * Collects the package-private builders behind the NewsAdapters factories: two source lists, each
 * a new empty ArrayList per call, and two adapters that wrap whatever list they are given. Its
 * methods are static and need no instance.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public abstract class NewsAdaptersModule {

    static List<NewsInfo> provideNewsList(){
        return new ArrayList<>();
    }

    static List<Map<String, String>> provideTabList() {
        return new ArrayList<>();
    }

    static PersonnChangesNewsAdapter providePersonnChangesAdapter(List<NewsInfo> list){
        return new PersonnChangesNewsAdapter(list);
    }

    static EditNewsTabAdapter provideEditNewsTabAdapter(List<Map<String, String>> list){
        return new EditNewsTabAdapter(list);
    }
}
