/*
 * Builds EditMyInfoPresenter objects through the dagger.internal.Factory contract. The constructor
 * or create stores six providers, and get resolves them. Each get constructs the presenter from
 * the status model and view, then passes the error handler, application, app manager and image
 * loader to EditMyInfoPresenterInjector's inject methods. Unlike the other factories here, it
 * calls these inject methods rather than set methods, and it injects the app manager before the
 * image loader.
 */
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

    private final Provider<EmptyContactView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are held without null checks. A missing one surfaces only when get calls it.
     */
    public EditMyInfoPresenterFactory(Provider<ContactStatusModel> modelProvider, Provider<EmptyContactView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static EditMyInfoPresenterFactory create(Provider<ContactStatusModel> modelProvider, Provider<EmptyContactView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider){
        return new EditMyInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Only the constructor runs here, so the presenter's four injected fields stay unset.
     */
    public static EditMyInfoPresenter newInstance(ContactStatusModel contactStatusModel, EmptyContactView emptyContactView){
        return new EditMyInfoPresenter(contactStatusModel, emptyContactView);
    }

    @Override
    public EditMyInfoPresenter get() {
        // Model and view come first because the constructor needs them. Every call builds a new
        // presenter.
        EditMyInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        EditMyInfoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        EditMyInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
        EditMyInfoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        EditMyInfoPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }
}
