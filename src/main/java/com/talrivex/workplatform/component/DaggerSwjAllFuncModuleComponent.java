package com.talrivex.workplatform.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.workplatform.contract.PermissionView;
import com.talrivex.workplatform.mvp.model.SwjAllFuncModuleModel;
import com.talrivex.workplatform.mvp.model.SwjAllFuncModuleModelFactory;
import com.talrivex.workplatform.mvp.presenter.SwjAllFuncModulePresenter;
import com.talrivex.workplatform.mvp.presenter.SwjAllFuncModulePresenterFactory;
import com.talrivex.workplatform.mvp.ui.activity.SwjAllFuncModuleActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects the presenter into SwjAllFuncModuleActivity. Each instance memoizes one model and one
 * presenter, so every activity injected through the same instance shares them.
 */
public final class DaggerSwjAllFuncModuleComponent implements SwjAllFuncModuleComponent {
    private Provider<SwjAllFuncModuleModel> swjAllFuncModuleModelProvider;

    /**
     * Holds the PermissionView passed to the builder. The presenter receives this same object as
     * its view.
     */
    private Provider<PermissionView> module;

    private Provider<Application> applicationProvider;

    private Provider<IRepositoryManager> configProvider;

    private Provider<Gson> gsonProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<SwjAllFuncModulePresenter> presenterProvider;

    private DaggerSwjAllFuncModuleComponent(AppComponent appComponentParam, PermissionView permissionViewParam) {

        initialize(appComponentParam, permissionViewParam);
    }

    public static SwjAllFuncModuleComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory keeps the providers handed to it, so a provider must be assigned
     * before the factory that takes it, or that factory keeps null.
     */
    private void initialize(final AppComponent appComponentParam, final PermissionView permissionViewParam) {


        // These wrappers ask appComponent again on every get() and cache nothing themselves.
        this.configProvider = new ConfigModuleProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck builds the model on the first get() and returns that same model,
        // thread-safely, for the life of this component.
        this.swjAllFuncModuleModelProvider = DoubleCheck.provider(SwjAllFuncModuleModelFactory.create(configProvider, gsonProvider, applicationProvider));
        // Always yields the view object given to the builder, which was already checked for null
        // there.
        this.module = InstanceFactory.create(permissionViewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // This is memoized too, so the presenter and the single model behind it are shared by
        // every inject() call on this component.
        this.presenterProvider = DoubleCheck.provider(SwjAllFuncModulePresenterFactory.create(swjAllFuncModuleModelProvider, module, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @CanIgnoreReturnValue
    private SwjAllFuncModuleActivity injectSwjAllFuncModuleActivity(SwjAllFuncModuleActivity instance) {
        // The first call creates the model and presenter, and the AppComponent members are fetched
        // then, not during build(). A null from appComponent therefore fails here.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(SwjAllFuncModuleActivity unused) {
        injectSwjAllFuncModuleActivity(unused);
    }

    /**
     * Both setters must be called before build(), in either order. Calling one twice keeps the
     * last value.
     */
    private static final class Builder implements SwjAllFuncModuleComponent.Builder {
        private PermissionView module;

        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public Builder module(PermissionView permissionViewParam) {
            // Null is rejected at once with a NullPointerException, not at build().
            this.module = Preconditions.checkNotNull(permissionViewParam);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public SwjAllFuncModuleComponent build() {
            // Throws IllegalStateException naming the missing type when a setter was never called.
            Preconditions.checkBuilderRequirement(module, PermissionView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSwjAllFuncModuleComponent(appComponent, module);
        }
    }

    /**
     * Supplies the repository manager, looked up from appComponent on each get().
     */
    private static class ConfigModuleProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ConfigModuleProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from appComponent throws a NullPointerException with this message instead of
            // reaching the model or presenter.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
