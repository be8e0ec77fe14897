/*
 * Package-private builders used by the PersonnChanges factories: provideNewsList returns a new
 * empty ArrayList per call, and the adapter builder wraps whatever list it receives.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public abstract class PersonnChangesModule {

    static List<NewsInfo> provideNewsList(){
        return new ArrayList<>();
    }

    static PersonnChangesNewsAdapter providePersonnChangesAdapter(List<NewsInfo> list){
        return new PersonnChangesNewsAdapter(list);
    }
}
