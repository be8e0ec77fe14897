/*
 * Builds the login screen's dependency graph once, when the component is constructed, and hands
 * the resulting presenter to LoginActivity through inject. Providers for app-wide objects forward
 * each get to the AppComponent, and the view provider returns the builder's view. The model and
 * presenter providers are wrapped in DoubleCheck, so each object is made on first use and reused
 * for the life of this component. Builder.build must see both a view and an AppComponent first;
 * after that the component holds no state beyond its provider fields, which never change.
 */
package com.talrivex.modulelogin.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulelogin.contract.LoginView;
import com.talrivex.modulelogin.mvp.model.LoginModel;
import com.talrivex.modulelogin.mvp.model.LoginModel_Factory;
import com.talrivex.modulelogin.mvp.presenter.LoginPresenter;
import com.talrivex.modulelogin.mvp.presenter.LoginPresenterFactory;
import com.talrivex.modulelogin.mvp.ui.activity.LoginActivity;
import com.talrivex.modulelogin.permission.RxPermissionsFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for LoginActivity. App-wide objects come from AppComponent, and the view is the
 * instance given to the builder.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck: the first get builds the LoginModel, and every later get returns that
  // same instance.
  private Provider<LoginModel> modelProvider;

  // Returns the exact view given to the builder; both the presenter factory and the RxPermissions
  // factory receive this provider.
  private Provider<LoginView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Not wrapped in DoubleCheck, unlike the model and presenter providers.
  private Provider<RxPermissions> rxPermissionsProvider;

  // Cached through DoubleCheck, so every inject on one component instance passes the same
  // LoginPresenter, even to different activities.
  private Provider<LoginPresenter> presenterProvider;

  // Private, so instances come only from Builder.build, which has already rejected a missing view
  // or AppComponent.
  private DaggerLoginComponent(AppComponent appComponentParam, LoginView viewParam) {
    this.initialize(appComponentParam, viewParam);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  // The first call creates the model and presenter through their providers; later calls reuse
  // both.
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Order matters: each create call receives the current value of the provider fields passed to
  // it, so every provider must be assigned before the factory that takes it. For example, moving
  // the presenter line above the RxPermissions line would give the presenter factory a null
  // RxPermissions provider.
  private void initialize(final AppComponent appComponentParam, final LoginView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.rxPermissionsProvider = RxPermissionsFactory.create(viewProvider);
    // Arguments go in the order model, view, error handler, Application, image loader, app
    // manager, RxPermissions; the Application provider is the same object the model received.
    this.presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  // Each setter throws NullPointerException at once on null, and calling it again replaces the
  // earlier value.
  private static final class Builder implements LoginComponent.Builder {
    private LoginView view;

    private AppComponent appComponent;

    @Override
    public LoginComponent.Builder view(LoginView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LoginComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Throws IllegalStateException if the view was never set; the view is checked before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, LoginView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(appComponent, view);
    }
  }

  // This class and the next five provider classes call their AppComponent method on every get
  // without caching, and throw NullPointerException with the given message if it returns null.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
