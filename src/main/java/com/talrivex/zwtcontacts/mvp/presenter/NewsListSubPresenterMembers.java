/*
 * Assigns NewsListSubPresenter's error handler, news list and adapter fields directly after the
 * presenter is built; DaggerNewsListFragmentComponent calls all three, and nothing here checks for
 * null or a repeated call.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import com.talrivex.zwtcontacts.mvp.ui.adapter.NewsListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection helpers for {@link NewsListSubPresenter}: the list is the one its adapter shows.
 */
public final class NewsListSubPresenterMembers {
    public static void injectErrorHandler(NewsListSubPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectNewsInfos(NewsListSubPresenter instance, List<NewsInfo> newsInfos) {
        instance.newsInfos = newsInfos;
    }

    public static void injectAdapter(NewsListSubPresenter instance, NewsListAdapter adapter) {
        instance.adapter = adapter;
    }
}
