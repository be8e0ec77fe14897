/*
 * Assembles the presenter and adapter that SendErrorRecordTabFragment needs and sets them in
 * inject(). SendErrorRecordTabComponentBuilder collects an EmptyStateView2 and an AppComponent,
 * build() checks both, and initialize wires the providers. Six forwarding classes call an
 * AppComponent accessor on every get(), while the model, the UserErrorRecord list, the adapter and
 * the presenter are cached by DoubleCheck for the component's lifetime. The list feeds both the
 * adapter factory and the presenter, and the adapter provider itself is passed to the presenter,
 * so the presenter and the fragment are given one shared adapter instance.
 */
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

public final class DaggerSendErrorRecordTabComponent implements SendErrorRecordTabComponent {
    /**
     * Yields appComponent.repositoryManager() and is the model factory's first input.
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appConfigProvider;

    private javax.inject.Provider<Gson> gsonProvider;

    private javax.inject.Provider<Application> applicationProvider;

    private javax.inject.Provider<SendErrorRecordTabModel> sendErrorRecordTabModelProvider;

    /**
     * Returns the EmptyStateView2 given to the builder's module() on every get().
     */
    private javax.inject.Provider<EmptyStateView2> moduleProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Its get() returns the ImageLoader from appComponent.imageLoader().
     */
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> executorProvider;

    /**
     * Its get() returns the AppManager from appComponent.appManager().
     */
    private javax.inject.Provider<com.jess.arms.integration.AppManager> extrasProvider;

    /**
     * Cached list shared by the adapter factory and the presenter.
     */
    private javax.inject.Provider<List<UserErrorRecord>> recordListProvider;

    /**
     * Cached adapter. The same provider goes to the presenter and to injectFragment, so both see
     * one instance per component.
     */
    private javax.inject.Provider<SendErrorRecordAdapter> adapterProvider;

    private javax.inject.Provider<SendErrorRecordTabPresenter> presenterProvider;

    /**
     * Private: only SendErrorRecordTabComponentBuilder.build() calls it, after both arguments have
     * been checked.
     */
    private DaggerSendErrorRecordTabComponent(com.jess.arms.di.component.AppComponent appComponentParam, EmptyStateView2 moduleParam) {

        initialize(appComponentParam, moduleParam);

    }

    public static SendErrorRecordTabComponent.Builder builder() {
        return new SendErrorRecordTabComponentBuilder();
    }

    /**
     * Order matters. recordListProvider is assigned before adapterProvider, and both before
     * presenterProvider, because each factory keeps the provider it is given, and a field not yet
     * assigned would be passed as null.
     */
    private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final EmptyStateView2 moduleParam) {
        this.appConfigProvider = new AppConfigProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.sendErrorRecordTabModelProvider =
                dagger.internal.DoubleCheck.provider(
                        SendErrorRecordTabModelFactory.create(
                                appConfigProvider, gsonProvider, applicationProvider));
        this.moduleProvider = dagger.internal.InstanceFactory.create(moduleParam);
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.executorProvider = new ExecutorProvider(appComponentParam);
        this.extrasProvider = new ExtrasProvider(appComponentParam);
        // The first get() creates the list through UserErrorRecordListSupplier, and later get()
        // calls return that same list.
        this.recordListProvider = dagger.internal.DoubleCheck.provider(UserErrorRecordListSupplier.getInstance());
        this.adapterProvider =
                dagger.internal.DoubleCheck.provider(SendErrorRecordAdapterCreator.create(recordListProvider));
        // The presenter takes eight providers; unlike the AllModule graph, one of them is the
        // adapter provider itself.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        SendErrorRecordTabPresenterFactory.create(
                                (javax.inject.Provider) sendErrorRecordTabModelProvider,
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

    @CanIgnoreReturnValue
    private SendErrorRecordTabFragment injectFragment(SendErrorRecordTabFragment instance) {
        // The presenter is set through the framework's BaseFragment_MembersInjector and the
        // adapter through SendErrorRecordAdapterInjector. adapterProvider.get() returns the cached
        // adapter, the same one the presenter's adapter provider yields.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        SendErrorRecordAdapterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Both setters reject null immediately with NullPointerException and return this for chaining.
     * Calling one twice keeps the last value.
     */
    private static final class SendErrorRecordTabComponentBuilder implements SendErrorRecordTabComponent.Builder {
        private EmptyStateView2 module;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public SendErrorRecordTabComponentBuilder module(EmptyStateView2 moduleParam) {
            this.module = dagger.internal.Preconditions.checkNotNull(moduleParam);
            return this;
        }

        @Override
        public SendErrorRecordTabComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public SendErrorRecordTabComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, EmptyStateView2.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerSendErrorRecordTabComponent(appComponent, module);
        }
    }

    /**
     * Holds only the component reference, so every get() calls appComponent.repositoryManager() again rather than
     * returning a stored value.
     */
    private static class AppConfigProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            com.jess.arms.integration.IRepositoryManager provided = appComponent.repositoryManager();
            // The message states that a null from appComponent.repositoryManager() is not accepted for this
            // binding.
            return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as AppConfigProvider, backed by appComponent.gson().
     */
    private static class GsonProvider implements javax.inject.Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // A null here surfaces as NullPointerException only when get() runs, since initialize
            // stores these wrappers without calling the accessor.
            Gson provided = appComponent.gson();
            return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.application().
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application provided = appComponent.application();
            return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.rxErrorHandler().
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler provided = appComponent.rxErrorHandler();
            return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.imageLoader().
     */
    private static class ExecutorProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ExecutorProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            com.jess.arms.http.imageloader.ImageLoader provided = appComponent.imageLoader();
            return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, backed by appComponent.appManager().
     */
    private static class ExtrasProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            com.jess.arms.integration.AppManager provided = appComponent.appManager();
            return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }
}
