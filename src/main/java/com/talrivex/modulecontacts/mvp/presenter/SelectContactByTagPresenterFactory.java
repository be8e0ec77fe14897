/*
 * Builds SelectContactByTagPresenter objects through the dagger.internal.Factory contract. Six
 * providers are held and read only in get. Each get creates the presenter from the page model and
 * role view, then sets its error handler, application, image loader and app manager through
 * SelectContactByTagPresenterInjector. Because of this order, the constructor runs while those
 * four fields are still unset.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactPageModel;
import com.talrivex.modulecontacts.contract.ContactRoleView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是构造{@link SelectContactByTagPresenter}对象的工厂
 */
public final class SelectContactByTagPresenterFactory implements Factory<SelectContactByTagPresenter> {

    private final Provider<ContactPageModel> modelProvider;

    private final Provider<ContactRoleView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are stored without checks, so a null one fails only during get.
     */
    public SelectContactByTagPresenterFactory(Provider<ContactPageModel> modelProvider, Provider<ContactRoleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static SelectContactByTagPresenterFactory create(Provider<ContactPageModel> modelProvider, Provider<ContactRoleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        return new SelectContactByTagPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Skips field injection, so the four injected fields stay unset until the injector setters are
     * called.
     */
    public static SelectContactByTagPresenter newInstance(ContactPageModel contactPageModel, ContactRoleView contactRoleView){
        return new SelectContactByTagPresenter(contactPageModel, contactRoleView);
    }

    @Override
    public SelectContactByTagPresenter get() {
        // Model and view are resolved before the injected fields. Every call returns a distinct
        // presenter.
        SelectContactByTagPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        SelectContactByTagPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        SelectContactByTagPresenterInjector.setApplication(instance, applicationProvider.get());
        SelectContactByTagPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        SelectContactByTagPresenterInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
