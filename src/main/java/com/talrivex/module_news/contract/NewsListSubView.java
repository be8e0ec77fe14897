/*
 * View contract for a news list page: show a single item or a list, signal that a refresh has
 * finished, and show an empty-state message.
 */
package com.talrivex.module_news.contract;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public interface NewsListSubView extends IView {
    void showNewsItem(Map<String,String> map);
    void showNewsInfos(List<NewsInfo> infos);
    void completeRefresh();

    void refreshEmptyView(String message);
}
