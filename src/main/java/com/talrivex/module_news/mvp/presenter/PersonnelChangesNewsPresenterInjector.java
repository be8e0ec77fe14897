/*
 * Injects eight dependencies into a PersonnelChangesNewsPresenter: four framework objects, a
 * NewsInfo list with its PersonnChangesNewsAdapter, and a list of string maps with an
 * EditNewsTabAdapter. Several method names differ from the fields they fill, so go by the
 * assignment. PersonnelChangesNewsPresenter_Factory.get calls all eight after construction, and
 * each overwrites its field unconditionally.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonnelChangesNewsPresenterInjector {
    public static void injectRxErrorHandler(PersonnelChangesNewsPresenter instance, RxErrorHandler rxErrorHandler) {
        // Fills the field errorHandler, not a field named rxErrorHandler.
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(PersonnelChangesNewsPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(PersonnelChangesNewsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(PersonnelChangesNewsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectNewsInfos(PersonnelChangesNewsPresenter instance, List<NewsInfo> newsInfoList) {
        // Fills the field newsList with the given reference.
        instance.newsList = newsInfoList;
    }

    public static void injectAdapter(PersonnelChangesNewsPresenter instance, PersonnChangesNewsAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Named like EditNewsTabPresenterInjector.injectTabMaps, but here the list of string maps
     * lands in the field filterItems.
     */
    public static void injectTabMaps(PersonnelChangesNewsPresenter instance, List<Map<String, String>> filterItems) {
        instance.filterItems = filterItems;
    }

    /**
     * Fills the field tabAdapter with the EditNewsTabAdapter, which is separate from the adapter
     * field set by injectAdapter.
     */
    public static void injectEditAdapter(PersonnelChangesNewsPresenter instance, EditNewsTabAdapter tabAdapter) {
        instance.tabAdapter = tabAdapter;
    }
}
