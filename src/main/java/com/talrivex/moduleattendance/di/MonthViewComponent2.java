/*
 * Connects the month view activity to its presenter from two inputs: an AppComponent and a
 * MonthPlayCardView. The builder gathers both, and build() verifies them before the private
 * constructor runs initialize to assign the provider fields in dependency order. inject asks the
 * memoized presenter provider for its instance, which in turn obtains the model, the view, and the
 * error handler, application, image loader and app manager that the AppComponent supplies. The
 * presenter is then placed in the activity's presenter field.
 */
package com.talrivex.moduleattendance.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.contract.MonthPlayCardView;
import com.talrivex.moduleattendance.mvp.model.MonthViewModel;
import com.talrivex.moduleattendance.mvp.model.MonthViewModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.MonthViewPresenter;
import com.talrivex.moduleattendance.mvp.presenter.MonthViewPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.MonthViewActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds and injects the presenter of the month view screen.
 */
public final class MonthViewComponent2 implements MonthViewComponent {
    /**
     * These forwarding providers cache nothing, so every get() calls back into the AppComponent.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck makes the first get() build the model from the repository manager, Gson and
     * application, then return that same model on every later call.
     */
    private Provider monthViewModelProvider;
    /**
     * Always returns the MonthPlayCardView passed to the builder.
     */
    private Provider<MonthPlayCardView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * The presenter is created on the first inject and reused by any later inject on this
     * component instance.
     */
    private Provider<MonthViewPresenter> monthViewPresenterProvider;

    /**
     * Since the constructor is private, this is the only entry point, and each call yields a fresh
     * builder with nothing set.
     */
    public static MonthViewComponent.Builder builder() {
        return new Builder();
    }

    @CanIgnoreReturnValue
    private MonthViewActivity injectMonthViewActivity(MonthViewActivity activity) {
        // Calling get() here is what first instantiates the model and presenter; building the
        // component alone creates only provider objects.
        BaseActivity_MembersInjector.injectMPresenter(activity, monthViewPresenterProvider.get());
        return activity;
    }

    private MonthViewComponent2(AppComponent appComponent, MonthPlayCardView view) {
        initialize(appComponent, view);
    }

    /**
     * Each factory keeps the provider references it receives, so its dependencies must be assigned
     * above it. If viewProvider were assigned after the presenter factory was created, that
     * factory would hold a null provider.
     */
    private void initialize(AppComponent appComponent, MonthPlayCardView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        monthViewModelProvider = DoubleCheck.provider(MonthViewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        monthViewPresenterProvider = DoubleCheck.provider(MonthViewPresenterFactory.create(monthViewModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(MonthViewActivity activity) {
        injectMonthViewActivity(activity);
    }

    /**
     * The provider classes below share one pattern: they hold the AppComponent, call a single
     * accessor on each get(), and throw a NullPointerException with the shown message when the
     * result is null.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            AppManager appManager = appComponent.appManager();
            Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
            return appManager;
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            ImageLoader imageLoader = appComponent.imageLoader();
            Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            return imageLoader;
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler handler = appComponent.rxErrorHandler();
            Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application application = appComponent.application();
            Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson gson = appComponent.gson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            IRepositoryManager repositoryManager = appComponent.repositoryManager();
            Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }

    /**
     * Both setters check for null immediately, and calling a setter again overwrites the previous
     * value.
     */
    private static final class Builder implements MonthViewComponent.Builder {
        private MonthPlayCardView view;
        private AppComponent appComponent;

        @Override
        public MonthViewComponent.Builder appComponent(AppComponent appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        @Override
        public MonthViewComponent build() {
            // If module or appComponent was never called, these checks throw an
            // IllegalStateException naming the missing type, which stops a component from being
            // built without its inputs.
            Preconditions.checkBuilderRequirement(view, MonthPlayCardView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MonthViewComponent2(appComponent, view);
        }

        @Override
        public MonthViewComponent.Builder module(MonthPlayCardView module) {
            setView(module);
            return this;
        }

        public Builder setView(MonthPlayCardView view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
