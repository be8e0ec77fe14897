/*
 * Fills six fields on an EditNewsTabPresenter from outside the class: the four framework objects,
 * a list of string maps kept as tabList, and an EditNewsTabAdapter kept as adapter.
 * EditNewsTabPresenter_Factory.get invokes these after construction, and each assignment
 * overwrites without checks.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditNewsTabPresenterInjector {
    public static void injectRxErrorHandler(EditNewsTabPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(EditNewsTabPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(EditNewsTabPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(EditNewsTabPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Named for tab maps but fills tabList. Each element is a Map<String, String>, and the list
     * reference is assigned as given.
     */
    public static void injectTabMaps(EditNewsTabPresenter instance, List<Map<String, String>> tabMaps) {
        instance.tabList = tabMaps;
    }

    public static void injectEditAdapter(EditNewsTabPresenter instance, EditNewsTabAdapter editNewsTabAdapter) {
        instance.adapter = editNewsTabAdapter;
    }
}
