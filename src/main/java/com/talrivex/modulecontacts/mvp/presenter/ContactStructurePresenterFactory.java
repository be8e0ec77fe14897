/*
 * Builds fully wired ContactStructurePresenter objects through the dagger.internal.Factory
 * contract. Eight providers are stored and resolved only inside get. Each get builds the presenter
 * from the edit model and BookContactView, then hands the error handler, application, image
 * loader, app manager, data list and adapter to ContactStructurePresenterInjector. Those fields
 * are filled after the constructor returns, so the constructor cannot use them.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactEditModel;
import com.talrivex.modulecontacts.contract.BookContactView;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是构造{@link ContactStructurePresenter}对象的工厂
 */
public final class ContactStructurePresenterFactory implements Factory<ContactStructurePresenter> {

    private final Provider<ContactEditModel> modelProvider;

    private final Provider<BookContactView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The presenter gets the provider's list object itself, so both sides share it.
     */
    private final Provider<List<Object>> dataProvider;

    private final Provider<ContactStructureDataAdapter> adapterProvider;

    /**
     * Providers are kept without checks, and a null one fails only when get runs.
     */
    public ContactStructurePresenterFactory(Provider<ContactEditModel> modelProvider, Provider<BookContactView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<Object>> dataProvider, Provider<ContactStructureDataAdapter> adapterProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.dataProvider = dataProvider;
        this.adapterProvider = adapterProvider;
    }

    public static ContactStructurePresenterFactory create(Provider<ContactEditModel> modelProvider, Provider<BookContactView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<Object>> dataProvider, Provider<ContactStructureDataAdapter> adapterProvider){
        return new ContactStructurePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataProvider, adapterProvider);
    }

    /**
     * Runs the constructor alone and leaves all six injected fields unset, so a caller using it
     * directly must apply every injector setter itself.
     */
    public static ContactStructurePresenter newInstance(ContactEditModel structureDataModel, BookContactView structureMainView){
        return new ContactStructurePresenter(structureDataModel, structureMainView);
    }

    @Override
    public ContactStructurePresenter get() {
        // Model and view are resolved before the rest because the constructor takes them. Each
        // call yields a new presenter.
        ContactStructurePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        ContactStructurePresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        ContactStructurePresenterInjector.setApplication(instance, applicationProvider.get());
        ContactStructurePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        ContactStructurePresenterInjector.setAppManager(instance, appManagerProvider.get());
        // The data list and adapter are set one after the other, but nothing here makes the
        // adapter read from this list.
        ContactStructurePresenterInjector.setData(instance, dataProvider.get());
        ContactStructurePresenterInjector.setAdapter(instance, adapterProvider.get());
        return instance;
    }
}
