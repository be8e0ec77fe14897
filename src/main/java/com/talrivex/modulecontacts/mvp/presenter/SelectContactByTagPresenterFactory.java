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

    /**
     * Supplies the ContactRoleView passed as the second constructor argument.
     */
    private final Provider<ContactRoleView> repositoryProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> appManagerProvider;

    private final Provider<AppManager> imageLoaderProvider;

    public SelectContactByTagPresenterFactory(Provider<ContactPageModel> modelProvider, Provider<ContactRoleView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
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
    public static SelectContactByTagPresenterFactory create(Provider<ContactPageModel> modelProvider, Provider<ContactRoleView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
        return new SelectContactByTagPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    /**
     * Creates the presenter from its constructor arguments only. The injected fields stay unset
     * unless get() is used.
     */
    public static SelectContactByTagPresenter newInstance(ContactPageModel contactPageModel, ContactRoleView contactRoleView){
        return new SelectContactByTagPresenter(contactPageModel, contactRoleView);
    }

    @Override
    public SelectContactByTagPresenter get() {
        SelectContactByTagPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
        SelectContactByTagPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        SelectContactByTagPresenterInjector.setApplication(instance, applicationProvider.get());
        SelectContactByTagPresenterInjector.setAppManager(instance, appManagerProvider.get());
        SelectContactByTagPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }
}
