/*
 * Builds the object graph for the splash screen and sets the presenter on a SplashActivity. The
 * Builder takes an AppComponent and a SplashView. initialize then links the providers, reading
 * app-wide services through wrapper classes that call the AppComponent on every get. The model,
 * the RxPermissions object and the presenter are each wrapped in DoubleCheck, so each is made at
 * most once per component. The RxPermissions provider is built from the SplashView provider, so it
 * depends on the view given to the Builder, and build must precede inject.
 */
package com.talrivex.zwtcontacts.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.zwtcontacts.contract.SplashContract;
import com.talrivex.zwtcontacts.contract.SplashView;
import com.talrivex.zwtcontacts.mvp.model.SplashModel;
import com.talrivex.zwtcontacts.mvp.model.SplashModelFactory;
import com.talrivex.zwtcontacts.mvp.presenter.SplashPresenter;
import com.talrivex.zwtcontacts.mvp.presenter.SplashPresenterFactory;
import com.talrivex.zwtcontacts.mvp.ui.activity.SplashActivity;
import com.talrivex.zwtcontacts.report.di.RxPermissionsFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SplashContract.Model> splashModelProvider;

  /**
   * Wraps the SplashView given to the Builder and returns that same instance on every get.
   */
  private Provider<SplashView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized and derived from the view provider, so the presenter receives this same instance each
   * time it is built.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Only reached through Builder.build, which has already checked that both arguments are
   * non-null.
   */
  private DaggerSplashComponent(AppComponent appComponentParam, SplashView moduleParam) {
    initialize(appComponentParam, moduleParam);

  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields passed to it at create time, so a field must be
   * assigned before any line that passes it on. Otherwise a null provider would be captured.
   */
  private void initialize(final AppComponent appComponentParam, final SplashView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The raw cast lets the memoized model provider be stored in a field typed by the contract's
    // Model interface.
    this.splashModelProvider = (Provider) DoubleCheck.provider(SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // RxPermissionsFactory receives the view provider, so the view must be wrapped before this
    // line runs.
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(module));
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(splashModelProvider, module, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider));
  }

  /**
   * Calling inject again on the same component sets the same presenter, since its provider is
   * memoized.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectMembers(activity);
  }

  private SplashActivity injectMembers(SplashActivity instance) {
    // The first get creates the presenter, and later calls return that same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build. Each rejects null at once with a
   * NullPointerException, and a repeated call overwrites the earlier value.
   */
  private static final class Builder implements SplashComponent.Builder {
    private SplashView module;

    private AppComponent appComponent;

    @Override
    public Builder module(SplashView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashComponent build() {
      // Throws an IllegalStateException naming the missing type if its setter was never called.
      Preconditions.checkBuilderRequirement(module, SplashView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(appComponent, module);
    }
  }

  /**
   * Reads from the AppComponent on every get without caching, and throws a NullPointerException
   * with the message below on a null result. The other four wrapper classes repeat this for their
   * own service.
   */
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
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
}
