/*
 * Builds SelectContactByCommonUsePresenter objects through the dagger.internal.Factory contract.
 * Six providers are kept and resolved only in get. Each get constructs the presenter from the
 * group model and select view, then sets its error handler, application, image loader and app
 * manager through SelectContactByCommonUsePresenterInjector. The constructor therefore runs before
 * any of those four fields hold a value.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactGroupModel;
import com.talrivex.modulecontacts.contract.ContactSelectView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是构造{@link SelectContactByCommonUsePresenter}对象的工厂
 */
public final class SelectContactByCommonUsePresenterFactory implements Factory<SelectContactByCommonUsePresenter> {

    private final Provider<ContactGroupModel> modelProvider;

    private final Provider<ContactSelectView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The providers are stored as passed, so a null provider causes a failure only once get calls
     * it.
     */
    public SelectContactByCommonUsePresenterFactory(Provider<ContactGroupModel> modelProvider, Provider<ContactSelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static SelectContactByCommonUsePresenterFactory create(Provider<ContactGroupModel> modelProvider, Provider<ContactSelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        return new SelectContactByCommonUsePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Only the constructor runs, and the four injected fields are left for the caller to set.
     */
    public static SelectContactByCommonUsePresenter newInstance(ContactGroupModel contactGroupModel, ContactSelectView contactSelectView){
        return new SelectContactByCommonUsePresenter(contactGroupModel, contactSelectView);
    }

    @Override
    public SelectContactByCommonUsePresenter get() {
        // Model and view are resolved first because they are constructor arguments. Each call
        // creates a new presenter.
        SelectContactByCommonUsePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        SelectContactByCommonUsePresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        SelectContactByCommonUsePresenterInjector.setApplication(instance, applicationProvider.get());
        SelectContactByCommonUsePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        SelectContactByCommonUsePresenterInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
