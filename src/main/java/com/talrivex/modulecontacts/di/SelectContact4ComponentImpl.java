/*
 * Builds the object graph that gives a SelectContact4Activity its presenter. A Builder gathers a
 * WorkSchedulingView and an AppComponent, rejecting null or missing values, and hands them to
 * initialize. initialize creates AppComponent-backed providers, wraps the model and presenter
 * factories so each yields one object per component, and wraps the view as a constant. Object
 * creation is deferred until inject pulls the presenter and assigns it to the activity.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.contract.WorkSchedulingView;
import com.talrivex.modulecontacts.mvp.model.SelectContact4Model;
import com.talrivex.modulecontacts.mvp.model.SelectContact4ModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SelectContact4Presenter;
import com.talrivex.modulecontacts.mvp.presenter.SelectContact4Presenter_Factory;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContact4Activity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectContact4ComponentImpl implements SelectContact4Component {
  private Provider<Gson> gsonProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  /**
   * After the first get() has obtained a model from the model factory, every later call returns
   * that same model.
   */
  private Provider<SelectContact4Model> modelProvider;

  /**
   * Returns the WorkSchedulingView given to the Builder, unchanged, on every call.
   */
  private Provider<WorkSchedulingView> moduleInstance;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * One presenter per component object. Two inject calls on the same component receive the same
   * presenter, and a separately built component has its own.
   */
  private Provider<SelectContact4Presenter> presenterProvider;

  /**
   * Reachable only through Builder.build, whose checks guarantee both arguments are non-null.
   */
  private SelectContact4ComponentImpl(com.jess.arms.di.component.AppComponent appComponent, WorkSchedulingView module) {

    initialize(appComponent, module);
  }

  /**
   * Returns a new Builder with both fields null. build fails unless appComponent and
   * selectContact4Module were each called.
   */
  public static SelectContact4Component.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory gets the provider fields as they stand at that moment. So
   * repositoryManagerProvider, gsonProvider and applicationProvider must be set before the model line, and
   * every presenter input before the presenter line, or a null is passed in.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, WorkSchedulingView module) {
    // These AppComponent-backed wrappers hold only the component reference and fetch a fresh value
    // on each get(), without caching.
    this.repositoryManagerProvider = new CacheProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Wrapping with DoubleCheck.provider does not call get(), so no model is created here.
    // Creation happens on first demand, once, even under concurrent calls.
    this.modelProvider = dagger.internal.DoubleCheck.provider(SelectContact4ModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = dagger.internal.InstanceFactory.create(module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // All six arguments are providers. modelProvider has no other reader in this component, so
    // only the presenter pulls the model.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(SelectContact4Presenter_Factory.create((Provider) modelProvider, moduleInstance, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Implements the SelectContact4Component method and discards the activity returned by the
   * helper.
   */
  @Override
  public void inject(SelectContact4Activity activity) {
    injectSelectContact4Activity(activity);
  }

  @CanIgnoreReturnValue
  private SelectContact4Activity injectSelectContact4Activity(SelectContact4Activity instance) {
    // The first get() here is what constructs the presenter. A second inject on the same
    // component, for instance, assigns that same object again.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Either setter may come first, and a repeated call overwrites the stored value.
   */
  private static final class Builder implements SelectContact4Component.Builder {
    private WorkSchedulingView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder selectContact4Module(WorkSchedulingView module) {
      // Null fails immediately with NullPointerException, so the error appears at the call that
      // supplied it.
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public SelectContact4Component build() {
      // An unset field is still null, and this check reports it as an IllegalStateException naming
      // WorkSchedulingView.
      dagger.internal.Preconditions.checkBuilderRequirement(module, WorkSchedulingView.class);

      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);

      return new SelectContact4ComponentImpl(appComponent, module);
    }
  }

  /**
   * Calls appComponent.gson() on every get(). Any sharing of the Gson instance comes from the
   * AppComponent.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      // A null result is reported here as a NullPointerException carrying this message, before any
      // factory sees it.
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Provides the IRepositoryManager passed to the model factory first.
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager cache = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }

  /**
   * Shared by the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  /**
   * Consumed only by the presenter factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager appManager = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Consumed only by the presenter factory, like the image loader provider that follows.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }
}
