/*
 * Builds SelectContactByBookPresenter objects through the dagger.internal.Factory contract. Six
 * providers are stored and read only when get is called. Each get creates the presenter from the
 * filter model and search view, then fills its error handler, application, image loader and app
 * manager through SelectContactByBookPresenterInjector. Those fields are set only after the
 * constructor has returned.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactFilterModel;
import com.talrivex.modulecontacts.contract.ContactSearchView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是构造{@link SelectContactByBookPresenter}对象的工厂
 */
public final class SelectContactByBookPresenterFactory implements Factory<SelectContactByBookPresenter> {

    private final Provider<ContactFilterModel> modelProvider;

    private final Provider<ContactSearchView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers unchecked, so a null provider fails later, inside get.
     */
    public SelectContactByBookPresenterFactory(Provider<ContactFilterModel> modelProvider, Provider<ContactSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static SelectContactByBookPresenterFactory create(Provider<ContactFilterModel> modelProvider, Provider<ContactSearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        return new SelectContactByBookPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Skips field injection. A presenter made here needs the four injector setters called before
     * use.
     */
    public static SelectContactByBookPresenter newInstance(ContactFilterModel contactFilterModel, ContactSearchView contactSearchView){
        return new SelectContactByBookPresenter(contactFilterModel, contactSearchView);
    }

    @Override
    public SelectContactByBookPresenter get() {
        // Each get yields a separate presenter, and the model and view are resolved before the
        // injected fields.
        SelectContactByBookPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        SelectContactByBookPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        SelectContactByBookPresenterInjector.setApplication(instance, applicationProvider.get());
        SelectContactByBookPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        SelectContactByBookPresenterInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
