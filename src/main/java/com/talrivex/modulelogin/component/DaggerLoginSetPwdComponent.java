/*
 * Builds the set-password screen's dependency graph once, at construction, and hands the presenter
 * to LoginSetPwdActivity through inject. App-wide objects are fetched from the AppComponent on
 * each get, and the view provider returns the builder's view. The model and presenter sit behind
 * DoubleCheck, so each is created on first use and reused for as long as this component lives. The
 * Builder must receive both a view and an AppComponent before build; the component's only state is
 * its provider fields, set once in initialize.
 */
package com.talrivex.modulelogin.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulelogin.contract.LoginSetPwdView;
import com.talrivex.modulelogin.mvp.model.LoginSetPwdModel;
import com.talrivex.modulelogin.mvp.model.LoginSetPwdModel_Factory;
import com.talrivex.modulelogin.mvp.presenter.LoginSetPwdPresenter;
import com.talrivex.modulelogin.mvp.presenter.LoginSetPwdPresenterFactory;
import com.talrivex.modulelogin.mvp.ui.activity.LoginSetPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for LoginSetPwdActivity. App-wide objects come from AppComponent, and the view is the
 * instance given to the builder.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerLoginSetPwdComponent implements LoginSetPwdComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck: the first get builds the LoginSetPwdModel, and later gets return that
  // same instance.
  private Provider<LoginSetPwdModel> modelProvider;

  // Always returns the view given to the builder; only the presenter factory uses it.
  private Provider<LoginSetPwdView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached through DoubleCheck, so repeated inject calls on one component instance all receive the
  // same LoginSetPwdPresenter.
  private Provider<LoginSetPwdPresenter> presenterProvider;

  // Private, so instances come only from Builder.build, after both inputs were checked.
  private DaggerLoginSetPwdComponent(AppComponent appComponentParam, LoginSetPwdView viewParam) {
    this.initialize(appComponentParam, viewParam);
  }

  public static LoginSetPwdComponent.Builder builder() {
    return new Builder();
  }

  // The first call triggers creation of the model and presenter; later calls reuse them.
  private LoginSetPwdActivity injectLoginSetPwdActivity(LoginSetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Order matters: each create call receives the current value of the provider fields passed to
  // it, so a provider must be assigned before any factory that takes it. For example, moving the
  // presenter line above the model line would give the presenter factory a null model provider.
  private void initialize(final AppComponent appComponentParam, final LoginSetPwdView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(LoginSetPwdModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Arguments go in the order model, view, error handler, Application, image loader, app
    // manager; the Application provider is shared with the model.
    this.presenterProvider = DoubleCheck.provider(LoginSetPwdPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LoginSetPwdActivity activity) {
    injectLoginSetPwdActivity(activity);
  }

  // Each setter throws NullPointerException at once on null, and a later call replaces the earlier
  // value.
  private static final class Builder implements LoginSetPwdComponent.Builder {
    private LoginSetPwdView view;

    private AppComponent appComponent;

    @Override
    public LoginSetPwdComponent.Builder view(LoginSetPwdView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LoginSetPwdComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginSetPwdComponent build() {
      // Throws IllegalStateException if the view was never set; this check runs before the
      // AppComponent check.
      Preconditions.checkBuilderRequirement(view, LoginSetPwdView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginSetPwdComponent(appComponent, view);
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

  // The same Application provider object feeds both the model and the presenter.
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
