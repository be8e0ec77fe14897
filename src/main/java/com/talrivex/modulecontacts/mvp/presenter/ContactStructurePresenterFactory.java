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

    /**
     * Supplies the ContactEditModel used as the first constructor argument.
     */
    private final Provider<ContactEditModel> structureModelProvider;

    /**
     * Supplies the BookContactView passed as the second constructor argument.
     */
    private final Provider<BookContactView> structureRepositoryProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> appManagerProvider;

    private final Provider<AppManager> imageLoaderProvider;

    /**
     * The data list and the adapter are fetched again on every get(). Whether presenters share
     * them depends on how these providers are scoped.
     */
    private final Provider<List<Object>> dataProvider;

    private final Provider<ContactStructureDataAdapter> adapterProvider;

    public ContactStructurePresenterFactory(Provider<ContactEditModel> structureModelProvider, Provider<BookContactView> structureRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider, Provider<List<Object>> dataProvider, Provider<ContactStructureDataAdapter> adapterProvider){
        this.structureModelProvider = structureModelProvider;
        this.structureRepositoryProvider = structureRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.dataProvider = dataProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Only stores the providers. Nothing is resolved until get() is called.
     */
    public static ContactStructurePresenterFactory create(Provider<ContactEditModel> structureModelProvider, Provider<BookContactView> structureRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider, Provider<AppManager> imageLoaderProvider, Provider<List<Object>> dataProvider, Provider<ContactStructureDataAdapter> adapterProvider){
        return new ContactStructurePresenterFactory(structureModelProvider, structureRepositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, dataProvider, adapterProvider);
    }

    /**
     * Builds the presenter from its constructor arguments alone. The data list, adapter and other
     * injected fields are still unset at that point.
     */
    public static ContactStructurePresenter newInstance(ContactEditModel structureDataModel, BookContactView structureMainView){
        return new ContactStructurePresenter(structureDataModel, structureMainView);
    }

    @Override
    public ContactStructurePresenter get() {
        ContactStructurePresenter instance = newInstance(structureModelProvider.get(), structureRepositoryProvider.get());
        ContactStructurePresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        ContactStructurePresenterInjector.setApplication(instance, applicationProvider.get());
        ContactStructurePresenterInjector.setAppManager(instance, appManagerProvider.get());
        ContactStructurePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        ContactStructurePresenterInjector.setData(instance, dataProvider.get());
        ContactStructurePresenterInjector.setAdapter(instance, adapterProvider.get());
        return instance;
    }
}
