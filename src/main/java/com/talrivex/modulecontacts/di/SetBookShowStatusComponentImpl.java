/*
 * Builds the object graph for SetBookShowStatusActivity and injects its presenter. The builder's
 * module and appComponent setters collect a TabFragmentView and an AppComponent, and build checks
 * that both were given before calling the private constructor. initialize creates providers that
 * read app-wide services from the AppComponent on every request, and DoubleCheck-wrapped providers
 * for the model and presenter, so each is built once per component instance. inject must follow
 * build; it creates or reuses the presenter and sets it on the activity.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.contract.TabFragmentView;
import com.talrivex.modulecontacts.mvp.model.SetBookShowStatusModel;
import com.talrivex.modulecontacts.mvp.model.SetBookShowStatusModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SetBookShowStatusPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SetBookShowStatusPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.SetBookShowStatusActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetBookShowStatusComponentImpl implements SetBookShowStatusComponent {
  /**
   * This field and the other service providers (gson, application, errorHandler, imageLoader,
   * appManager) cache nothing and delegate each get to the AppComponent.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Built lazily on the first get from the repository manager, Gson and Application providers;
   * later gets return the same model.
   */
  private Provider<SetBookShowStatusModel> model;

  private Provider<TabFragmentView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * Memoized, so every activity injected through this component receives the same presenter.
   */
  private Provider<SetBookShowStatusPresenter> presenter;

  private SetBookShowStatusComponentImpl(
      com.jess.arms.di.component.AppComponent appComponentParam, TabFragmentView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static SetBookShowStatusComponent.Builder builder() {
    return new SetBookShowStatusComponentBuilder();
  }

  /**
   * Each factory keeps the provider objects passed in when it is created, so every input must be
   * assigned before the factory that uses it. Moving the presenter assignment above model or view
   * would hand it null providers, and the failure would only appear on the first presenter.get().
   */
  private void initialize(
      final com.jess.arms.di.component.AppComponent appComponentParam, final TabFragmentView moduleParam) {
    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model =
        DoubleCheck.provider(
            SetBookShowStatusModelFactory.create(repositoryManager, gson, application));
    // Every get returns the exact view object passed to the builder.
    this.view = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new ExtrasProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            SetBookShowStatusPresenterFactory.create(
                (Provider) model, view, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(SetBookShowStatusActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenter.get() creates the presenter and, through its factory, the memoized model.
   * Repeated injections through this component reuse both objects rather than building new ones.
   */
  @CanIgnoreReturnValue
  private SetBookShowStatusActivity injectActivity(SetBookShowStatusActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * The module and appComponent setters throw NullPointerException on null and replace any earlier
   * value. build throws an exception naming the missing type if either setter was never called.
   */
  private static final class SetBookShowStatusComponentBuilder
      implements SetBookShowStatusComponent.Builder {
    private TabFragmentView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public SetBookShowStatusComponentBuilder module(TabFragmentView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SetBookShowStatusComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SetBookShowStatusComponent build() {
      Preconditions.checkBuilderRequirement(module, TabFragmentView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new SetBookShowStatusComponentImpl(appComponent, module);
    }
  }

  /**
   * Requests the repository manager from the AppComponent on each get and turns a null result into
   * a NullPointerException with the message below. The providers that follow apply the same check
   * to their own services.
   */
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from the AppComponent with the same null check as the providers above.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
