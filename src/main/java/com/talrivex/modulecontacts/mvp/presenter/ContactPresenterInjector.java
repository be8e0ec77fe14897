/*
 * Writes a ContactPresenter's extra dependencies straight into its fields, with one static setter
 * per field. ContactPresenterFactory.get calls them right after construction.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.entity.IExpandable;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是注入{@link ContactPresenter}对象的注入器
 */
public final class ContactPresenterInjector {

    /**
     * There is no null check, so a null argument simply overwrites the field; the same holds for
     * every setter below.
     */
    public static void setErrorHandler(ContactPresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(ContactPresenter instance, Application application){
        instance.application = application;
    }

    public static void setImageLoader(ContactPresenter instance, ImageLoader imageLoader){
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ContactPresenter instance, AppManager appManager){
        instance.appManager = appManager;
    }

    /**
     * Stores the reference itself, so the presenter and the provider's caller share one list and
     * each sees the other's changes.
     */
    public static void setExpandableItems(ContactPresenter instance, List<IExpandable> expandableItems){
        instance.expandables = expandableItems;
    }

    /**
     * Only the adapter reference is stored here; this class does not link the adapter to the list
     * set above.
     */
    public static void setAdapter(ContactPresenter instance, ContactListAdapter adapter){
        instance.adapter = adapter;
    }
}
