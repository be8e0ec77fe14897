/*
 * Assembles the dependencies of PublishGwdbActivity from an app-wide AppComponent and a
 * NoticeFileView. builder() gathers both inputs, and build() refuses to go on while either is
 * unset. The constructor then runs initialize(), which fills the Provider fields: plain forwarders
 * to AppComponent, a fixed-instance provider for the view, and cached providers for model,
 * rxPermissions and presenter. inject() takes the cached presenter and sets it on the activity.
 * Cached objects live as long as this component, so every activity it injects gets the same
 * presenter.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeFileView;
import com.talrivex.modulenotice.di2.SendSmsNetRxPermissionsFactory;
import com.talrivex.modulenotice.mvp.model.PublishGwdbModel;
import com.talrivex.modulenotice.mvp.model.PublishGwdbModelFactory;
import com.talrivex.modulenotice.mvp.presenter.PublishGwdbPresenter;
import com.talrivex.modulenotice.mvp.presenter.PublishGwdbPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.PublishGwdbActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * PublishGwdb发文  组件
 */
public final class PublishGwdbComponent implements PublishGwdbComponentApi {
  /**
   * Only initialize() writes these, once, from the constructor. Each holds a Provider rather than
   * the object, so model, rxPermissions and presenter are built on first use.
   */
  private javax.inject.Provider<NoticeFileView> view;
  private javax.inject.Provider<Application> application;
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
  private javax.inject.Provider<Gson> gson;
  private javax.inject.Provider<PublishGwdbModel> model;
  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;
  private javax.inject.Provider<RxPermissions> rxPermissions;
  private javax.inject.Provider<PublishGwdbPresenter> presenter;

  /**
   * Reached only from the builder, after both arguments have been through its dagger.internal.Preconditions.a calls.
   */
  private PublishGwdbComponent(com.jess.arms.di.component.AppComponent appComponent, NoticeFileView view) {
    initialize(appComponent, view);
  }

  /**
   * Each call gives a new builder; typical use is
   * builder().appComponent(app).module(view).build().inject(activity).
   */
  public static PublishGwdbComponentApi.Builder builder() {
    return new PublishGwdbComponentBuilder();
  }

  /**
   * Order matters because each factory takes fields that must already be set. repositoryManager, gson
   * and application come before model, which uses them. view comes before rxPermissions, and
   * presenter comes last because it takes model, view, rxPermissions and four providers.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final NoticeFileView view) {
    this.repositoryManager = new AppLifecyclesProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // Only the first model.get() reaches PublishGwdbModelFactory; DoubleCheck keeps that model and
    // returns it on every later call.
    this.model = dagger.internal.DoubleCheck.provider(PublishGwdbModelFactory.create(repositoryManager, gson, application));
    // Wraps the view checked in build() so factories can take it as a Provider whose get() always
    // returns that same object.
    this.view = dagger.internal.InstanceFactory.create(view);
    // These three are stored without the dagger.internal.DoubleCheck.b wrap that model, rxPermissions and presenter
    // get, so each get() goes straight to appComponent.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // this.view is needed here: inside initialize the bare name view is the NoticeFileView
    // parameter, while the factory takes the Provider field set above.
    this.rxPermissions = dagger.internal.DoubleCheck.provider(SendSmsNetRxPermissionsFactory.create(this.view));
    // Nothing is created at this point. The first presenter.get(), made by injectActivity, builds
    // the presenter from these providers, and DoubleCheck reuses it afterwards.
    this.presenter = dagger.internal.DoubleCheck.provider(PublishGwdbPresenterFactory.create((javax.inject.Provider) model, this.view, rxErrorHandler, application, imageLoader, appManager, rxPermissions));
  }

  @Override
  public void inject(PublishGwdbActivity activity) {
    // The activity returned by injectActivity is not needed here, which @CanIgnoreReturnValue
    // allows.
    injectActivity(activity);
  }

  /**
   * Sets the activity's presenter through BaseActivity_MembersInjector. Because presenter is
   * cached, a second activity injected by this component receives the same presenter object.
   */
  @CanIgnoreReturnValue
  private PublishGwdbActivity injectActivity(PublishGwdbActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Keeps the two inputs until build(). Each setter throws NullPointerException on null at once, a
   * second call replaces the first value, and both return this for chaining.
   */
  private static final class PublishGwdbComponentBuilder implements PublishGwdbComponentApi.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private NoticeFileView module;

    @Override
    public PublishGwdbComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PublishGwdbComponentBuilder module(NoticeFileView module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PublishGwdbComponentApi build() {
      // Both fields go through dagger.internal.Preconditions.a with their types before construction; if a setter was
      // never called, its field is still null here.
      dagger.internal.Preconditions.checkBuilderRequirement(module, NoticeFileView.class);
      // checkBuilderRequirement throws IllegalStateException naming the unset class. module is
      // checked first, so with neither input set the message names NoticeFileView.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Every build() makes a separate component with its own cached model, rxPermissions and
      // presenter.
      return new PublishGwdbComponent(appComponent, module);
    }
  }

  /**
   * Forwards each get() to appComponent.repositoryManager() with no caching; a null result throws
   * NullPointerException with the message below.
   */
  private static class AppLifecyclesProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the repository provider, asks appComponent.gson() on each get() and rejects null.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.application() on each get(); null is rejected the same way.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() fetches appComponent.rxErrorHandler() anew and rejects null.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() fetches appComponent.imageLoader() anew and rejects null.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() fetches appComponent.appManager() anew and rejects null.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
