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

    /**
     * Supplies the ContactSearchView passed as the second constructor argument.
     */
    private final Provider<ContactSearchView> repositoryProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> appManagerProvider;

    private final Provider<AppManager> imageLoaderProvider;

    public SelectContactByBookPresenterFactory(Provider<ContactFilterModel> modelProvider, Provider<ContactSearchView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Only stores the providers. No dependency is resolved until get().
     */
    public static SelectContactByBookPresenterFactory create(Provider<ContactFilterModel> modelProvider, Provider<ContactSearchView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
        return new SelectContactByBookPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    /**
     * Creates the presenter with its constructor arguments only. The error handler, application
     * and the other two fields stay unset.
     */
    public static SelectContactByBookPresenter newInstance(ContactFilterModel contactFilterModel, ContactSearchView contactSearchView){
        return new SelectContactByBookPresenter(contactFilterModel, contactSearchView);
    }

    @Override
    public SelectContactByBookPresenter get() {
        SelectContactByBookPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
        SelectContactByBookPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        SelectContactByBookPresenterInjector.setApplication(instance, applicationProvider.get());
        SelectContactByBookPresenterInjector.setAppManager(instance, appManagerProvider.get());
        SelectContactByBookPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }
}
