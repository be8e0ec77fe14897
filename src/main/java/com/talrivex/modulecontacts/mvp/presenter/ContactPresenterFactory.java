/*
 * Builds fully wired ContactPresenter objects through the dagger.internal.Factory contract. The
 * constructor or create only stores eight providers, and nothing is resolved until get is called.
 * Each get pulls one value from every provider and builds the presenter with just the model and
 * view. It then passes the other six values to ContactPresenterInjector, which writes them into
 * the presenter's fields. Because those fields are filled only after the constructor returns, the
 * presenter's constructor sees them unset.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.chad.library.adapter.base.entity.IExpandable;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactDataModel;
import com.talrivex.modulecontacts.contract.ContactMainView;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是构造{@link ContactPresenter}对象的工厂
 */
public final class ContactPresenterFactory implements Factory<ContactPresenter> {

    private final Provider<ContactDataModel> modelProvider;

    private final Provider<ContactMainView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The presenter receives whatever list object this provider returns, with no copy made here.
     */
    private final Provider<List<IExpandable>> expandableItemsProvider;

    private final Provider<ContactListAdapter> adapterProvider;

    /**
     * Providers are stored as given with no null checks, so a null provider fails only when get
     * calls it.
     */
    public ContactPresenterFactory(Provider<ContactDataModel> modelProvider, Provider<ContactMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<IExpandable>> expandableItemsProvider, Provider<ContactListAdapter> adapterProvider){
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.expandableItemsProvider = expandableItemsProvider;
        this.adapterProvider = adapterProvider;
    }

    public static ContactPresenterFactory create(Provider<ContactDataModel> modelProvider, Provider<ContactMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<IExpandable>> expandableItemsProvider, Provider<ContactListAdapter> adapterProvider){
        return new ContactPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, expandableItemsProvider, adapterProvider);
    }

    /**
     * Runs only the constructor step. The returned presenter has its model and view, but its
     * handler, application, loader, manager, item list and adapter stay unset until the injector
     * setters run.
     */
    public static ContactPresenter newInstance(ContactDataModel contactDataModel, ContactMainView contactMainView){
        return new ContactPresenter(contactDataModel, contactMainView);
    }

    @Override
    public ContactPresenter get() {
        // Model and view are resolved first because the constructor needs them. Every get call
        // creates a new presenter, even when the providers return shared values.
        ContactPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // Each setter writes its own field, so their order among themselves does not matter. All
        // of them must run before the presenter is used.
        ContactPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
        ContactPresenterInjector.setApplication(instance, applicationProvider.get());
        ContactPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        ContactPresenterInjector.setAppManager(instance, appManagerProvider.get());
        ContactPresenterInjector.setExpandableItems(instance, expandableItemsProvider.get());
        ContactPresenterInjector.setAdapter(instance, adapterProvider.get());
        return instance;
    }
}
