package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactStatusModel;
import com.talrivex.modulecontacts.contract.EmptyContactView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是构造{@link EditMyInfoPresenter}对象的工厂
 */
public final class EditMyInfoPresenterFactory implements Factory<EditMyInfoPresenter> {

    private final Provider<ContactStatusModel> modelProvider;

    /**
     * Supplies the EmptyContactView passed as the second constructor argument.
     */
    private final Provider<EmptyContactView> repositoryProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> appManagerProvider;

    private final Provider<AppManager> imageLoaderProvider;

    public EditMyInfoPresenterFactory(Provider<ContactStatusModel> modelProvider, Provider<EmptyContactView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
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
    public static EditMyInfoPresenterFactory create(Provider<ContactStatusModel> modelProvider, Provider<EmptyContactView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider){
        return new EditMyInfoPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    /**
     * Creates the presenter from its constructor arguments only. The injected fields stay unset
     * unless get() is used.
     */
    public static EditMyInfoPresenter newInstance(ContactStatusModel contactStatusModel, EmptyContactView emptyContactView){
        return new EditMyInfoPresenter(contactStatusModel, emptyContactView);
    }

    @Override
    public EditMyInfoPresenter get() {
        EditMyInfoPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
        EditMyInfoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        EditMyInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
        EditMyInfoPresenterInjector.injectAppManager(instance, imageLoaderProvider.get());
        EditMyInfoPresenterInjector.injectImageLoader(instance, appManagerProvider.get());
        return instance;
    }
}
