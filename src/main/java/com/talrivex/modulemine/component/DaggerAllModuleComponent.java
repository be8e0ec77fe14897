/*
 * Assembles the objects AllModuleActivity needs and hands them over in inject(). The nested
 * Builder collects an AppListView and an AppComponent, build() checks that both are present, and
 * the constructor runs initialize, which chains the providers. Six small provider classes forward
 * each get() to an AppComponent accessor, while the model, the presenter, two FuncModuleInfo lists
 * and two adapters are wrapped in DoubleCheck, so each is created at most once per component. The
 * same cached funcModulesProvider goes to the presenter and the primary adapter factory, and
 * pinnedModulesProvider goes to the presenter and the secondary adapter factory.
 */
package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulemine.mvp.contract.AppListView;
import com.talrivex.modulemine.mvp.model.AllModuleModel;
import com.talrivex.modulemine.mvp.model.AllModuleModel_Factory;
import com.talrivex.modulemine.mvp.presenter.AllModulePresenter;
import com.talrivex.modulemine.mvp.presenter.AllModulePresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.AllModuleActivity;
import com.talrivex.modulemine.mvp.ui.activity.AllModuleActivityFields;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.modulemine.di.factory.FuncModuleAdapterCopyFactory;
import com.talrivex.modulemine.di.factory.FuncModuleAdapterFactory;
import com.talrivex.modulemine.di.factory.FuncModuleInfoListFactory;
import com.talrivex.modulemine.di.factory.FuncModuleInfoListSupplier;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAllModuleComponent implements AllModuleComponent {
    /**
     * Yields the IRepositoryManager from appComponent.repositoryManager() and is one of the three
     * inputs to the model factory.
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appLifecyclesProvider;

    private javax.inject.Provider<Gson> gsonProvider;

    private javax.inject.Provider<Application> applicationProvider;

    /**
     * Cached model built from the repository manager, Gson and Application providers.
     */
    private javax.inject.Provider<AllModuleModel> allModuleModelProvider;

    /**
     * Returns the exact AppListView passed to the builder on every get().
     */
    private javax.inject.Provider<AppListView> appListProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Cached list shared by the presenter and the primary adapter, both of which receive this same
     * provider.
     */
    private javax.inject.Provider<List<FuncModuleInfo>> funcModulesProvider;

    /**
     * Cached list shared in the same way by the presenter and the secondary adapter.
     */
    private javax.inject.Provider<List<FuncModuleInfo>> pinnedModulesProvider;

    /**
     * Cached presenter: because of DoubleCheck, injecting several activities with one component
     * instance gives them all the same presenter.
     */
    private javax.inject.Provider<AllModulePresenter> presenterProvider;

    private javax.inject.Provider<FuncModuleAdapter> funcModuleAdapterProvider;

    private javax.inject.Provider<FuncModuleAdapter> pinnedModuleAdapterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected missing or
     * null arguments.
     */
    private DaggerAllModuleComponent(com.jess.arms.di.component.AppComponent appComponentParam, AppListView appListParam) {

        initialize(appComponentParam, appListParam);

    }

    /**
     * Each call returns a fresh builder, so each component and its cached objects belong to the
     * builder run that created them.
     */
    public static AllModuleComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Every provider is stored before it is passed to a factory, because
     * a factory given a still-null field would keep that null. For example, allModuleModelProvider
     * needs the three providers set just above it, and presenterProvider needs both list providers
     * set first.
     */
    private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final AppListView appListParam) {
        this.appLifecyclesProvider = new AppLifecyclesProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck.provider makes the first get() create the model through the factory, and
        // every later get() returns that same instance.
        this.allModuleModelProvider =
                dagger.internal.DoubleCheck.provider(
                        AllModuleModel_Factory.create(
                                appLifecyclesProvider, gsonProvider, applicationProvider));
        this.appListProvider = dagger.internal.InstanceFactory.create(appListParam);
        // These three are not cached here: each get() asks AppComponent again.
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.funcModulesProvider =
                dagger.internal.DoubleCheck.provider(FuncModuleInfoListSupplier.getInstance());
        this.pinnedModulesProvider = dagger.internal.DoubleCheck.provider(FuncModuleInfoListFactory.getInstance());
        // Wrapped in DoubleCheck, so the presenter is not built until its first get() in
        // injectActivity. The list providers it receives are the same cached ones that are also
        // given to the adapter factories below.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        AllModulePresenterFactory.create(
                                (javax.inject.Provider) allModuleModelProvider,
                                appListProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                funcModulesProvider,
                                pinnedModulesProvider));
        // Primary adapter over funcModulesProvider; the secondary one below uses
        // pinnedModulesProvider, mirroring the presenter's two list arguments.
        this.funcModuleAdapterProvider =
                dagger.internal.DoubleCheck.provider(FuncModuleAdapterCopyFactory.create(funcModulesProvider));
        this.pinnedModuleAdapterProvider =
                dagger.internal.DoubleCheck.provider(FuncModuleAdapterFactory.create(pinnedModulesProvider));
    }

    @Override
    public void inject(AllModuleActivity activity) {
        injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private AllModuleActivity injectActivity(AllModuleActivity instance) {
        // The presenter goes through the framework's BaseActivity_MembersInjector, while the two
        // adapters are set through AllModuleActivityFields helpers. Each get() returns the
        // component's cached instance, so a second inject call reuses the same presenter and
        // adapters.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        AllModuleActivityFields.setPrimaryAdapter(instance, funcModuleAdapterProvider.get());
        AllModuleActivityFields.setSecondaryAdapter(instance, pinnedModuleAdapterProvider.get());
        return instance;
    }

    /**
     * Setters reject null at once through checkNotNull, which throws NullPointerException. A later
     * call to the same setter replaces the earlier value.
     */
    private static final class Builder implements AllModuleComponentBuilder {
        private AppListView appListView;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public Builder appListView(AppListView view) {
            this.appListView = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public AllModuleComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(appListView, AppListView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerAllModuleComponent(appComponent, appListView);
        }
    }

    /**
     * Holds only the component reference, so every get() calls appComponent.repositoryManager() again rather than
     * returning a stored value.
     */
    private static class AppLifecyclesProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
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
     * Same pattern as AppLifecyclesProvider, backed by appComponent.gson().
     */
    private static class GsonProvider implements javax.inject.Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // Same null rule as repositoryManager(): a null Gson fails with NullPointerException
            // carrying this message at the moment of get(), not at build time.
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
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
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
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            com.jess.arms.integration.AppManager provided = appComponent.appManager();
            return dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }
}
