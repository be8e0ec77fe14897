/*
 * Creates DiningConsumeRecordAllPresenter objects for Dagger from eight providers. Two of them
 * feed the constructor through newInstance. Six are assigned afterwards through
 * DiningConsumeRecordAllPresenterInjector's setters. Besides the four framework objects, this
 * includes a DiningConsumeRecordAdapter and a List of DiningConsumeRecord. The factory only holds
 * providers between calls; all values are resolved inside get(). A presenter therefore starts with
 * all six setter-fed fields unset until get() finishes its setter calls.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.DiningRecordModel;
import com.talrivex.modulemine.mvp.contract.RecordFilterView;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiningConsumeRecordAllPresenter_Factory implements Factory<DiningConsumeRecordAllPresenter> {
    /**
     * Feeds the DiningRecordModel used as the first constructor argument.
     */
    private final Provider<DiningRecordModel> repositoryProvider;

    /**
     * Feeds the RecordFilterView used as the second constructor argument, rootView.
     */
    private final Provider<RecordFilterView> modelProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Supplies the list adapter handed to the presenter through setAdapter after construction.
     */
    private final Provider<DiningConsumeRecordAdapter> adapterProvider;

    /**
     * Supplies the record list handed over through setRecords. Whether the adapter and the
     * presenter end up holding the same list depends on how these providers are bound.
     */
    private final Provider<List<DiningConsumeRecord>> recordsProvider;

    /**
     * Keeps all eight providers as given and calls none of them; a null provider fails only when
     * get() uses it.
     */
    public DiningConsumeRecordAllPresenter_Factory(Provider<DiningRecordModel> repositoryProvider,
                                                   Provider<RecordFilterView> modelProvider,
                                                   Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<ImageLoader> imageLoaderProvider,
                                                   Provider<AppManager> appManagerProvider,
                                                   Provider<DiningConsumeRecordAdapter> adapterProvider,
                                                   Provider<List<DiningConsumeRecord>> recordsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.adapterProvider = adapterProvider;
        this.recordsProvider = recordsProvider;
    }

    /**
     * Static form of the constructor, taking the providers in the same order.
     */
    public static DiningConsumeRecordAllPresenter_Factory create(
            Provider<DiningRecordModel> repositoryProvider,
            Provider<RecordFilterView> modelProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<DiningConsumeRecordAdapter> adapterProvider,
            Provider<List<DiningConsumeRecord>> recordsProvider) {
        return new DiningConsumeRecordAllPresenter_Factory(
                repositoryProvider,
                modelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                adapterProvider,
                recordsProvider);
    }

    /**
     * Calls only the two-argument constructor, so the adapter, records and framework fields are
     * left for the caller to set.
     */
    public static DiningConsumeRecordAllPresenter newInstance(
            DiningRecordModel model, RecordFilterView rootView) {
        return new DiningConsumeRecordAllPresenter(model, rootView);
    }

    @Override
    public DiningConsumeRecordAllPresenter get() {
        // Resolves the model and view first because the presenter cannot exist without them; the
        // setter-fed values follow.
        DiningConsumeRecordAllPresenter instance =
                newInstance(repositoryProvider.get(), modelProvider.get());
        // Each get() triggers eight provider calls in total: two for the constructor and six here.
        DiningConsumeRecordAllPresenterInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
        DiningConsumeRecordAllPresenterInjector.setApplication(instance, applicationProvider.get());
        DiningConsumeRecordAllPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        DiningConsumeRecordAllPresenterInjector.setAppManager(instance, appManagerProvider.get());
        // The adapter and record list come from separate providers, so this factory does not link
        // them; any link must come from their bindings.
        DiningConsumeRecordAllPresenterInjector.setAdapter(instance, adapterProvider.get());
        DiningConsumeRecordAllPresenterInjector.setRecords(instance, recordsProvider.get());
        // The instance is returned only after every setter has run, so Dagger never hands out a
        // partly filled presenter.
        return instance;
    }
}
