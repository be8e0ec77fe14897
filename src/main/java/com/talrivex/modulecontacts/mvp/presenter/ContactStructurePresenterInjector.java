/*
 * Writes a ContactStructurePresenter's injected fields directly, one static setter each, called by
 * ContactStructurePresenterFactory.get after construction.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是注入{@link ContactStructurePresenter}对象的注入器
 */
public final class ContactStructurePresenterInjector {

    /**
     * There are no null checks, so null overwrites the field, as in every setter here.
     */
    public static void setErrorHandler(ContactStructurePresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(ContactStructurePresenter instance, Application application){
        instance.application = application;
    }

    public static void setImageLoader(ContactStructurePresenter instance, ImageLoader imageLoader){
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ContactStructurePresenter instance, AppManager appManager){
        instance.appManager = appManager;
    }

    /**
     * The field is named dataList, not data. The reference is stored, so the presenter shares the
     * caller's list instead of owning a copy.
     */
    public static void setData(ContactStructurePresenter instance, List<Object> data){
        instance.dataList = data;
    }

    public static void setAdapter(ContactStructurePresenter instance, ContactStructureDataAdapter adapter){
        instance.adapter = adapter;
    }
}
