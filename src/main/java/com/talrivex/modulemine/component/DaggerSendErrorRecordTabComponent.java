package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulemine.mvp.contract.EmptyStateView2;
import com.talrivex.modulemine.di.factory.SendErrorRecordAdapterCreator;
import com.talrivex.modulemine.di.factory.UserErrorRecordListSupplier;
import com.talrivex.modulemine.mvp.model.SendErrorRecordTabModel;
import com.talrivex.modulemine.mvp.model.SendErrorRecordTabModelFactory;
import com.talrivex.modulemine.mvp.presenter.SendErrorRecordTabPresenter;
import com.talrivex.modulemine.mvp.presenter.SendErrorRecordTabPresenterFactory;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;
import com.talrivex.modulemine.mvp.ui.fragment.SendErrorRecordAdapterInjector;
import com.talrivex.modulemine.mvp.ui.fragment.SendErrorRecordTabFragment;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the send-error-record tab. The fragment gets a presenter and an adapter, built from
 * objects read from appComponent plus the EmptyStateView2 given to the builder.
 */
public final class DaggerSendErrorRecordTabComponent implements SendErrorRecordTabComponent {
    private d.a.a_2<com.jess.arms.c.l> appConfigProvider;

    private d.a.a_2<Gson> gsonProvider;

    private d.a.a_2<Application> applicationProvider;

    private d.a.a_2<SendErrorRecordTabModel> sendErrorRecordTabModelProvider;

    private d.a.a_2<EmptyStateView2> moduleProvider;

    private d.a.a_2<RxErrorHandler> errorHandlerProvider;

    private d.a.a_2<com.jess.arms.b.e.c_2> executorProvider;

    private d.a.a_2<com.jess.arms.c.g> extrasProvider;

    private d.a.a_2<List<UserErrorRecord>> recordListProvider;

    private d.a.a_2<SendErrorRecordAdapter> adapterProvider;

    private d.a.a_2<SendErrorRecordTabPresenter> presenterProvider;

    /**
     * Private, so instances come only from builder().build(), which always supplies both
     * arguments.
     */
    private DaggerSendErrorRecordTabComponent(com.jess.arms.a.a.a_2 appComponentParam, EmptyStateView2 moduleParam) {

        initialize(appComponentParam, moduleParam);

    }

    public static SendErrorRecordTabComponent.Builder builder() {
        return new SendErrorRecordTabComponentBuilder();
    }

    /**
     * Assignment order matters. Each factory call reads provider fields when it runs, so every
     * field used as an argument must be assigned above that call. Otherwise a null reference is
     * passed in.
     */
    private void initialize(final com.jess.arms.a.a.a_2 appComponentParam, final EmptyStateView2 moduleParam) {
        this.appConfigProvider = new AppConfigProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.sendErrorRecordTabModelProvider =
                c.b.a_2.b(
                        SendErrorRecordTabModelFactory.newInstance(
                                appConfigProvider, gsonProvider, applicationProvider));
        this.moduleProvider = c.b.c_2.a(moduleParam);
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.executorProvider = new ExecutorProvider(appComponentParam);
        this.extrasProvider = new ExtrasProvider(appComponentParam);
        // This one provider object goes to both the adapter factory and the presenter factory
        // below, so both draw their record list from the same source.
        this.recordListProvider = c.b.a_2.b(UserErrorRecordListSupplier.getInstance());
        this.adapterProvider =
                c.b.a_2.b(SendErrorRecordAdapterCreator.provideSendErrorRecordAdapter(recordListProvider));
        // Assigned last because it takes eight providers from above, including adapterProvider.
        this.presenterProvider =
                c.b.a_2.b(
                        SendErrorRecordTabPresenterFactory.create(
                                sendErrorRecordTabModelProvider,
                                moduleProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                executorProvider,
                                extrasProvider,
                                recordListProvider,
                                adapterProvider));
    }

    @Override
    public void inject(SendErrorRecordTabFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * The returned instance only allows chaining; inject() ignores it.
     */
    @CanIgnoreReturnValue
    private SendErrorRecordTabFragment injectFragment(SendErrorRecordTabFragment instance) {
        // Both get() calls run on every inject, so each injection asks the providers again instead
        // of reusing values from an earlier call.
        com.jess.arms.base.e_2.a(instance, presenterProvider.get());
        SendErrorRecordAdapterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build(); a skipped setter leaves its field null when
     * build() runs.
     */
    private static final class SendErrorRecordTabComponentBuilder implements SendErrorRecordTabComponent.Builder {
        private EmptyStateView2 module;

        private com.jess.arms.a.a.a_2 appComponent;

        @Override
        public SendErrorRecordTabComponentBuilder module(EmptyStateView2 moduleParam) {
            this.module = c.b.d_2.a(moduleParam);
            return this;
        }

        @Override
        public SendErrorRecordTabComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponentParam) {
            this.appComponent = c.b.d_2.a(appComponentParam);
            return this;
        }

        @Override
        public SendErrorRecordTabComponent build() {
            // Both required values are passed with their type before the component is created; the
            // constructor then receives them unchanged.
            c.b.d_2.a(module, EmptyStateView2.class);
            c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
            return new DaggerSendErrorRecordTabComponent(appComponent, module);
        }
    }

    /**
     * Holds only the component reference, so every get() calls appComponent.h() again rather than
     * returning a stored value.
     */
    private static class AppConfigProvider implements d.a.a_2<com.jess.arms.c.l> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppConfigProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.l get() {
            com.jess.arms.c.l appLifecycles_Factory = appComponent.h();
            // The message states that a null from appComponent.h() is not accepted for this
            // binding.
            return c.b.d_2.a(appLifecycles_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as AppConfigProvider, backed by appComponent.b().
     */
    private static class GsonProvider implements d.a.a_2<Gson> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson rXErrorHandler_Factory = appComponent.b();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.a().
     */
    private static class ApplicationProvider implements d.a.a_2<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application rXErrorHandler_Factory = appComponent.a();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.c().
     */
    private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler rXErrorHandler_Factory = appComponent.c();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.d().
     */
    private static class ExecutorProvider implements d.a.a_2<com.jess.arms.b.e.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ExecutorProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.e.c_2 get() {
            com.jess.arms.b.e.c_2 rXErrorHandler_Factory = appComponent.d();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.f().
     */
    private static class ExtrasProvider implements d.a.a_2<com.jess.arms.c.g> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ExtrasProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.g get() {
            com.jess.arms.c.g rXErrorHandler_Factory = appComponent.f();
            return c.b.d_2.a(rXErrorHandler_Factory, "Cannot return null from a non-@Nullable component method");
        }
    }
}
