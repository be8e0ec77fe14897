/*
 * Package-private builders for the news list factories: each provideNewsList call yields a new
 * empty ArrayList, and the adapter wraps the list it is given.
 */
package com.talrivex.module_news.factory;

import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public abstract class NewsListModule {

    static List<NewsInfo> provideNewsList(){
        return new ArrayList<>();
    }

    static NewsListAdapter provideNewsListAdapter(List<NewsInfo> list){
        return new NewsListAdapter(list);
    }
}
