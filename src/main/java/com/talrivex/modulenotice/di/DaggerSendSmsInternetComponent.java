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

/**
 * Component for SendSmsInternetActivity. Unlike the search component it wires no list or adapter,
 * only the presenter.
 */
public final class DaggerSendSmsInternetComponent implements SendSmsInternetComponent {

    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<com.jess.arms.c.l> appManagerProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<com.jess.arms.b.e.c_2> imageLoaderProvider;
    private Provider<com.jess.arms.c.g> extraProvider;
    private Provider<SendSmsInternetModel> sendSmsModelProvider;
    private Provider<SmsNoticeView> viewModule;
    private Provider<SendSmsInternetPresenter> presenterProvider;

    /**
     * Returns a new Builder on each call, so builders are never shared.
     */
    public static SendSmsInternetComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Collects the view and the app component. Both setters return this for chaining.
     */
    private static final class Builder implements SendSmsInternetComponentBuilder {
        private SmsNoticeView module;
        private com.jess.arms.a.a.a_2 appComponent;

        @Override
        public SendSmsInternetComponentBuilder viewModule(SmsNoticeView viewModule) {
            this.module = c.b.d_2.a(viewModule);
            return this;
        }

        @Override
        public SendSmsInternetComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = c.b.d_2.a(appComponent);
            return this;
        }

        /**
         * Both values must be set first. Each goes to c.b.d_2.a with its class before the
         * component is built.
         */
        @Override
        public SendSmsInternetComponent build() {
            c.b.d_2.a(this.module, SmsNoticeView.class);
            c.b.d_2.a(this.appComponent, com.jess.arms.a.a.a_2.class);
            return new DaggerSendSmsInternetComponent(this.appComponent, this.module);
        }
    }

    private DaggerSendSmsInternetComponent(
            com.jess.arms.a.a.a_2 appComponent, SmsNoticeView viewModuleParam) {
        initialize(appComponent, viewModuleParam);
    }

    /**
     * Fields are assigned in dependency order because each factory captures the provider fields as
     * they stand when create runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.a.a.a_2 appComponent, final SmsNoticeView viewModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Uses the three app-level providers assigned just above.
        this.sendSmsModelProvider =
                c.b.a_2.b(
                        SendSmsInternetModelFactory.create(
                                appManagerProvider, gsonProvider, applicationProvider));
        // Wraps the builder's view as a Provider so it can be handed to the presenter factory.
        this.viewModule = c.b.c_2.a(viewModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.extraProvider = new ExtraProvider(appComponent);
        // Must come last, since it takes the model, the view and every app-level provider.
        this.presenterProvider =
                c.b.a_2.b(
                        SendSmsInternetPresenterFactory.create(
                                sendSmsModelProvider,
                                viewModule,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                extraProvider));
    }

    @Override
    public void inject(SendSmsInternetActivity activity) {
        injectSendSmsInternetActivity(activity);
    }

    /**
     * Only the presenter is injected here. The return value exists for chaining and may be
     * ignored.
     */
    @CanIgnoreReturnValue
    private SendSmsInternetActivity injectSendSmsInternetActivity(SendSmsInternetActivity instance) {
        com.jess.arms.base.c_2.a(instance, (SendSmsInternetPresenter) presenterProvider.get());
        return instance;
    }

    /**
     * Looks up appComponent.h() on each get rather than holding the result.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.c.l> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.l get() {
            return c.b.d_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return c.b.d_2.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get reads appComponent.a() afresh. The component itself is the only thing held here.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return c.b.d_2.a(
                    appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.b.e.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.e.c_2 get() {
            return c.b.d_2.a(
                    appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return c.b.d_2.a(
                    appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExtraProvider implements Provider<com.jess.arms.c.g> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ExtraProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.g get() {
            return c.b.d_2.a(
                    appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
