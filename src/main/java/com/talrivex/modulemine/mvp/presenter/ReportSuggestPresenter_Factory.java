/*
 * Creates ReportSuggestPresenter objects for Dagger from six providers. The providers are stored
 * at construction and resolved only inside get(). There, a MineSettingsModel and a HeaderImageView
 * go to the presenter's constructor via newInstance. Four framework objects then go to
 * ReportSuggestPresenterMembersInjector, whose methods here are named injectErrorHandler,
 * injectApplication, injectImageLoader and injectAppManager. The presenter's constructor therefore
 * cannot rely on those four values, which arrive only after it returns.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.MineSettingsModel;
import com.talrivex.modulemine.mvp.contract.HeaderImageView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportSuggestPresenter_Factory implements Factory<ReportSuggestPresenter> {
    /**
     * Its value is the MineSettingsModel given to the constructor as model.
     */
    private final Provider<MineSettingsModel> repositoryProvider;
    /**
     * Its value is the HeaderImageView given to the constructor as rootView.
     */
    private final Provider<HeaderImageView> modelProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the six providers without calling or checking them; a null one fails only inside
     * get().
     */
    public ReportSuggestPresenter_Factory(Provider<MineSettingsModel> repositoryProvider,
                                          Provider<HeaderImageView> modelProvider,
                                          Provider<RxErrorHandler> rxErrorHandlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<ImageLoader> imageLoaderProvider,
                                          Provider<AppManager> appManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static counterpart of the constructor, same parameter order.
     */
    public static ReportSuggestPresenter_Factory create(
            Provider<MineSettingsModel> repositoryProvider,
            Provider<HeaderImageView> modelProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ReportSuggestPresenter_Factory(
                repositoryProvider,
                modelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Creates the presenter without member injection, so the four framework fields remain unset.
     */
    public static ReportSuggestPresenter newInstance(
            MineSettingsModel model, HeaderImageView rootView) {
        return new ReportSuggestPresenter(model, rootView);
    }

    @Override
    public ReportSuggestPresenter get() {
        // The constructor values are resolved first because the presenter must exist before any
        // field can be assigned.
        ReportSuggestPresenter instance =
                newInstance(repositoryProvider.get(), modelProvider.get());
        // Uses injectErrorHandler, matching this injector's method names, unlike the
        // injectRxErrorHandler name used by the other presenters' injectors.
        ReportSuggestPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        ReportSuggestPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        ReportSuggestPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        ReportSuggestPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // Returned only after all four assignments, so callers of get() always receive a presenter
        // whose six dependencies have all been requested from their providers.
        return instance;
    }
}
