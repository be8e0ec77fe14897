/*
 * Assigns six fields of a CollectNewsSubPersonPresenter from outside the class: four shared
 * framework objects, the NewsInfo list and a PersonnChangesNewsAdapter.
 * CollectNewsSubPersonPresenter_Factory.get calls them in sequence after construction. Each call
 * overwrites the previous value with no checks.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectNewsSubPersonPresenterInjector {
    public static void injectRxErrorHandler(CollectNewsSubPersonPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(CollectNewsSubPersonPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(CollectNewsSubPersonPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(CollectNewsSubPersonPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Although the method is named for NewsInfos, it fills the field newsList. The given reference
     * is stored as is, null included.
     */
    public static void injectNewsInfos(CollectNewsSubPersonPresenter instance, List<NewsInfo> newsInfoList) {
        instance.newsList = newsInfoList;
    }

    /**
     * Stores the PersonnChangesNewsAdapter in the field named adapter.
     */
    public static void injectAdapter(CollectNewsSubPersonPresenter instance, PersonnChangesNewsAdapter personnChangesNewsAdapter) {
        instance.adapter = personnChangesNewsAdapter;
    }
}
