/*
 * Connects the driver license detail activity to its presenter by turning an AppComponent and a
 * LicenseView into a set of linked providers. The static builder collects both inputs. build()
 * checks them and calls the private constructor, which runs initialize once to assign every
 * provider field. inject then asks the presenter provider for an instance and stores it in the
 * activity's presenter field. Getting that instance pulls in the model, view, error handler,
 * application, image loader, app manager and RxPermissions, while the small static provider
 * classes forward the shared objects from the AppComponent.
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
import com.talrivex.moduleattendance.contract.LicenseView;
import com.talrivex.moduleattendance.di.provider.FragmentPermissionsFactory;
import com.talrivex.moduleattendance.mvp.model.DriverLicenseDetailModel;
import com.talrivex.moduleattendance.mvp.model.DriverLicenseDetailModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.DriverLicenseDetailPresenter;
import com.talrivex.moduleattendance.mvp.presenter.DriverLicenseDetailPresenter_Factory;
import com.talrivex.moduleattendance.mvp.ui.activity.DriverLicenseDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds and injects the presenter of the driver license detail screen.
 */
public final class DriverLicenseDetailComponent implements DriverLicenseComponent {
    /**
     * These forwarding providers cache nothing, so each get() asks the AppComponent again for its
     * shared object.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() builds the model from the repository manager,
     * Gson and application, and every later get() returns that same model for the life of this
     * component.
     */
    private Provider driverLicenseDetailModelProvider;
    /**
     * Holds the exact view handed to the builder, and each get() returns that one instance.
     */
    private Provider<LicenseView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Built from the view provider and memoized, so this component's presenter always receives one
     * shared RxPermissions object.
     */
    private Provider<RxPermissions> rxPermissionsProvider;
    /**
     * Memoized as well: the first inject creates the presenter, and a later inject on the same
     * component gives the activity that same presenter.
     */
    private Provider<DriverLicenseDetailPresenter> driverLicenseDetailPresenterProvider;

    /**
     * The private constructor makes this the only way to obtain the component, and each call
     * returns a new builder with no inputs set.
     */
    public static DriverLicenseComponent.Builder builder() {
        return new Builder();
    }

    @CanIgnoreReturnValue
    private DriverLicenseDetailActivity injectDriverLicenseDetailActivity(DriverLicenseDetailActivity activity) {
        // This get() is what first creates the model, RxPermissions and presenter, so until an
        // activity is injected only the provider objects exist.
        BaseActivity_MembersInjector.injectMPresenter(activity, driverLicenseDetailPresenterProvider.get());
        return activity;
    }

    private DriverLicenseDetailComponent(AppComponent appComponent, LicenseView view) {
        initialize(appComponent, view);
    }

    /**
     * Order matters because each factory stores the provider references it is given at creation
     * time, so every provider it depends on must be assigned first. For example, moving
     * viewProvider below rxPermissionsProvider would hand the permissions factory a null provider.
     */
    private void initialize(AppComponent appComponent, LicenseView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        driverLicenseDetailModelProvider = DoubleCheck.provider(DriverLicenseDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        rxPermissionsProvider = DoubleCheck.provider(FragmentPermissionsFactory.create(viewProvider));
        driverLicenseDetailPresenterProvider = DoubleCheck.provider(DriverLicenseDetailPresenter_Factory.create(driverLicenseDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider));
    }

    @Override
    public void inject(DriverLicenseDetailActivity activity) {
        injectDriverLicenseDetailActivity(activity);
    }

    /**
     * Each provider class below has the same shape: it keeps the AppComponent, calls one of its
     * accessors on every get(), and throws a NullPointerException with the shown message if that
     * accessor returns null.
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
     * Both setters reject null at once through checkNotNull, and calling a setter a second time
     * replaces the earlier value.
     */
    private static final class Builder implements DriverLicenseComponent.Builder {
        private LicenseView view;
        private AppComponent appComponent;

        @Override
        public DriverLicenseComponent.Builder appComponent(AppComponent appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        @Override
        public DriverLicenseComponent build() {
            // Each check throws an IllegalStateException naming the missing type if module or
            // appComponent was never called, so a half-filled builder cannot produce a component.
            Preconditions.checkBuilderRequirement(view, LicenseView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DriverLicenseDetailComponent(appComponent, view);
        }

        @Override
        public DriverLicenseComponent.Builder module(LicenseView module) {
            setView(module);
            return this;
        }

        public Builder setView(LicenseView view) {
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
