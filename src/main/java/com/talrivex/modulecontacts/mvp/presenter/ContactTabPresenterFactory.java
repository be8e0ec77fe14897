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

    /**
     * Supplies the ContactPlaceholderView passed as the second constructor argument.
     */
    private final Provider<ContactPlaceholderView> repositoryProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> appManagerProvider;

    private final Provider<AppManager> imageLoaderProvider;

    public ContactTabPresenterFactory(Provider<ContactActionModel> modelProvider, Provider<ContactPlaceholderView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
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
    public static ContactTabPresenterFactory create(Provider<ContactActionModel> modelProvider, Provider<ContactPlaceholderView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
        return new ContactTabPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    /**
     * Creates the presenter from its constructor arguments only. The injected fields stay unset
     * unless get() is used.
     */
    public static ContactTabPresenter newInstance(ContactActionModel contactActionModel, ContactPlaceholderView contactPlaceholderView){
        return new ContactTabPresenter(contactActionModel, contactPlaceholderView);
    }

    @Override
    public ContactTabPresenter get() {
        ContactTabPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
        ContactTabPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        ContactTabPresenterInjector.setApplication(instance, applicationProvider.get());
        ContactTabPresenterInjector.setAppManager(instance, appManagerProvider.get());
        ContactTabPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }
}
