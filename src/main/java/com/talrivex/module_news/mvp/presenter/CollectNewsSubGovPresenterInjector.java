/*
 * Writes six dependencies straight into a CollectNewsSubGovPresenter: the four shared framework
 * objects, a NewsInfo list and a NewsListAdapter. CollectNewsSubGovPresenter_Factory.get calls all
 * six, in this order, after construction. Each method overwrites its field unconditionally and
 * stores null if given null.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectNewsSubGovPresenterInjector {
    public static void injectRxErrorHandler(CollectNewsSubGovPresenter collectNewsSubGovPresenter, RxErrorHandler rxErrorHandler) {
        collectNewsSubGovPresenter.rxErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(CollectNewsSubGovPresenter collectNewsSubGovPresenter, Application application) {
        collectNewsSubGovPresenter.application = application;
    }

    public static void injectImageLoader(CollectNewsSubGovPresenter collectNewsSubGovPresenter, ImageLoader imageLoader) {
        collectNewsSubGovPresenter.imageLoader = imageLoader;
    }

    public static void injectAppManager(CollectNewsSubGovPresenter collectNewsSubGovPresenter, AppManager appManager) {
        collectNewsSubGovPresenter.appManager = appManager;
    }

    /**
     * The method is named for NewsInfos but fills the field newsList. The list reference itself is
     * assigned, so the presenter and the caller hold the same list object.
     */
    public static void injectNewsInfos(CollectNewsSubGovPresenter instance, List<NewsInfo> list) {
        instance.newsList = list;
    }

    /**
     * Fills the field adapter. Nothing here ties this adapter to the list set above.
     */
    public static void injectNewsAdapter(CollectNewsSubGovPresenter instance, NewsListAdapter newsListAdapter) {
        instance.adapter = newsListAdapter;
    }
}
