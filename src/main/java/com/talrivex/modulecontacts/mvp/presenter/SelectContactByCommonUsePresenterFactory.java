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

    /**
     * Supplies the ContactSelectView passed as the second constructor argument.
     */
    private final Provider<ContactSelectView> repositoryProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> appManagerProvider;

    private final Provider<AppManager> imageLoaderProvider;

    public SelectContactByCommonUsePresenterFactory(Provider<ContactGroupModel> modelProvider, Provider<ContactSelectView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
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
    public static SelectContactByCommonUsePresenterFactory create(Provider<ContactGroupModel> modelProvider, Provider<ContactSelectView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
        return new SelectContactByCommonUsePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    /**
     * Creates the presenter from its two constructor arguments only. The error handler,
     * application and the other two fields stay unset.
     */
    public static SelectContactByCommonUsePresenter newInstance(ContactGroupModel contactGroupModel, ContactSelectView contactSelectView){
        return new SelectContactByCommonUsePresenter(contactGroupModel, contactSelectView);
    }

    @Override
    public SelectContactByCommonUsePresenter get() {
        SelectContactByCommonUsePresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
        SelectContactByCommonUsePresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        SelectContactByCommonUsePresenterInjector.setApplication(instance, applicationProvider.get());
        SelectContactByCommonUsePresenterInjector.setAppManager(instance, appManagerProvider.get());
        SelectContactByCommonUsePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }
}
