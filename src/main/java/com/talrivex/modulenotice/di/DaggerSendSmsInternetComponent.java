/*
 * Builds the object graph for SendSmsInternetActivity from an AppComponent and an SmsNoticeView.
 * The Builder validates and holds both values, and initialize creates the Providers in dependency
 * order. Providers backed by the AppComponent query it again on each get. The model and the
 * presenter are wrapped in DoubleCheck and are created at most once per component. inject sets
 * only the presenter on the activity. This graph builds neither RxPermissions nor an adapter.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.SmsNoticeView;
import com.talrivex.modulenotice.mvp.model.SendSmsInternetModel;
import com.talrivex.modulenotice.mvp.model.SendSmsInternetModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SendSmsInternetPresenter;
import com.talrivex.modulenotice.mvp.presenter.SendSmsInternetPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsInternetActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSendSmsInternetComponent implements SendSmsInternetComponent {

    /**
     * Each field is assigned once, in initialize, which only the constructor calls.
     */
    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<SendSmsInternetModel> sendSmsModelProvider;
    private Provider<SmsNoticeView> viewModule;
    private Provider<SendSmsInternetPresenter> presenterProvider;

    /**
     * Each call returns a new builder with both values unset.
     */
    public static SendSmsInternetComponentBuilder builder() {
        return new Builder();
    }

    private static final class Builder implements SendSmsInternetComponentBuilder {
        /**
         * null until viewModule is called; build fails if it is still null.
         */
        private SmsNoticeView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public SendSmsInternetComponentBuilder viewModule(SmsNoticeView viewModule) {
            // A null view throws NullPointerException here rather than being stored.
            this.module = dagger.internal.Preconditions.checkNotNull(viewModule);
            return this;
        }

        @Override
        public SendSmsInternetComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null AppComponent throws NullPointerException here, at the setter.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both values must be set first. Each goes to dagger.internal.Preconditions.checkBuilderRequirement with its class before the
         * component is built.
         */
        @Override
        public SendSmsInternetComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, SmsNoticeView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // The constructor receives appComponent first and the view second.
            return new DaggerSendSmsInternetComponent(this.appComponent, this.module);
        }
    }

    private DaggerSendSmsInternetComponent(
            com.jess.arms.di.component.AppComponent appComponent, SmsNoticeView viewModuleParam) {
        initialize(appComponent, viewModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final SmsNoticeView viewModuleParam) {
        // A provider must be assigned before a factory create call captures it; the model's three
        // inputs are set first for this reason.
        this.repositoryManagerProvider = new AppManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck memoizes the model: the first get builds it, and every later get returns
        // that instance.
        this.sendSmsModelProvider =
                dagger.internal.DoubleCheck.provider(
                        SendSmsInternetModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the view given to the builder; get returns that same object each time.
        this.viewModule = dagger.internal.InstanceFactory.create(viewModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // appManagerProvider must be assigned before the presenter factory below captures it, or
        // null would be passed.
        this.appManagerProvider = new ExtraProvider(appComponent);
        // The raw cast on the model provider fits the factory's parameter, and initialize
        // suppresses the unchecked warning. The presenter is memoized per component.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        SendSmsInternetPresenterFactory.create(
                                (Provider) sendSmsModelProvider,
                                viewModule,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(SendSmsInternetActivity activity) {
        injectSendSmsInternetActivity(activity);
    }

    @CanIgnoreReturnValue
    private SendSmsInternetActivity injectSendSmsInternetActivity(SendSmsInternetActivity instance) {
        // The first get creates the model and then the presenter. Later inject calls on this
        // component reuse that presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Looks up appComponent.repositoryManager() on each get rather than holding the result.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // checkNotNull turns a null from the AppComponent into a NullPointerException carrying
            // this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Asks appComponent.gson() on every get; the memoized model keeps whatever it received
            // at its own creation.
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get reads appComponent.application() afresh. The component itself is the only thing held here.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            // Fetches the image loader from the AppComponent on each get and rejects null.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Fetches the error handler from the AppComponent on each get; null throws
            // NullPointerException.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExtraProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Supplies appComponent.appManager(), checked for null; initialize stores it in
         * appManagerProvider.
         */
        @Override
        public com.jess.arms.integration.AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
