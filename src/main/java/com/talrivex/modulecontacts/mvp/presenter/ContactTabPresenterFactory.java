/*
 * Builds ContactTabPresenter objects through the dagger.internal.Factory contract. Six providers
 * are stored and read only in get. Each get builds the presenter from the action model and
 * placeholder view, then sets its error handler, application, image loader and app manager through
 * ContactTabPresenterInjector. Unlike the contact list factory, this one injects no list or
 * adapter.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactActionModel;
import com.talrivex.modulecontacts.contract.ContactPlaceholderView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是构造{@link ContactTabPresenter}对象的工厂
 */
public final class ContactTabPresenterFactory implements Factory<ContactTabPresenter> {

    private final Provider<ContactActionModel> modelProvider;

    private final Provider<ContactPlaceholderView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are stored as given, and a null one only fails once get calls it.
     */
    public ContactTabPresenterFactory(Provider<ContactActionModel> modelProvider, Provider<ContactPlaceholderView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static ContactTabPresenterFactory create(Provider<ContactActionModel> modelProvider, Provider<ContactPlaceholderView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        return new ContactTabPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Builds the presenter without the four injected fields, so callers of this method must set
     * them through the injector.
     */
    public static ContactTabPresenter newInstance(ContactActionModel contactActionModel, ContactPlaceholderView contactPlaceholderView){
        return new ContactTabPresenter(contactActionModel, contactPlaceholderView);
    }

    @Override
    public ContactTabPresenter get() {
        // Construction comes before injection, so the four fields are null while the constructor
        // runs.
        ContactTabPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        ContactTabPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        ContactTabPresenterInjector.setApplication(instance, applicationProvider.get());
        ContactTabPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        ContactTabPresenterInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
