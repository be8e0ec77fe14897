/*
 * Provides PublishSWGLActivity with its presenter, built from the shared AppComponent and a
 * NoticeSelectView. The nested builder collects these two, and build() checks them and creates the
 * component, whose initialize() lays out the providers in dependency order. AppComponent services
 * pass through uncached forwarders and the view through a fixed-instance provider. Model,
 * rxPermissions and presenter are created on first use and then kept for the life of this
 * component. inject() is the only consumer: it asks for the presenter and sets it on the activity.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.talrivex.modulenotice.di2.PublishPermissionFactory;
import com.talrivex.modulenotice.mvp.model.PublishSWGLModel;
import com.talrivex.modulenotice.mvp.model.PublishSWGLModelFactory;
import com.talrivex.modulenotice.mvp.presenter.PublishSWGLPresenter;
import com.talrivex.modulenotice.mvp.presenter.PublishSWGLPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.PublishSWGLActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * PublishSWGL发文  组件
 */
public final class PublishSWGLComponent implements PublishSWGLComponent2 {
  /**
   * initialize() assigns every field once; they stay null only while the constructor is running.
   */
  private javax.inject.Provider<NoticeSelectView> view;
  private javax.inject.Provider<Application> application;
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
  private javax.inject.Provider<Gson> gson;
  private javax.inject.Provider<PublishSWGLModel> model;
  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;
  private javax.inject.Provider<RxPermissions> rxPermissions;
  private javax.inject.Provider<PublishSWGLPresenter> presenter;

  /**
   * Reachable only through build(), after both arguments have been through dagger.internal.Preconditions.a.
   */
  private PublishSWGLComponent(com.jess.arms.di.component.AppComponent appComponent, NoticeSelectView view) {
    initialize(appComponent, view);
  }

  /**
   * Returns a fresh builder typed as PublishSWGLComponent2.Builder, so callers see only the
   * interface methods.
   */
  public static PublishSWGLComponent2.Builder builder() {
    return new PublishSWGLComponentBuilder();
  }

  /**
   * Order follows use. repositoryManager, gson and application must exist before model's factory,
   * and the view before rxPermissions. Everything comes before presenter, which reads seven
   * providers.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final NoticeSelectView view) {
    this.repositoryManager = new AppLifecyclesProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // The wrapped factory is called only on the first model.get(); its model is kept and returned
    // afterwards.
    this.model = dagger.internal.DoubleCheck.provider(PublishSWGLModelFactory.create(repositoryManager, gson, application));
    // The view from build() is already non-null; InstanceFactory gives it a Provider that returns
    // it on every get().
    this.view = dagger.internal.InstanceFactory.create(view);
    // These three have no dagger.internal.DoubleCheck.b wrap, unlike model, rxPermissions and presenter, so each get()
    // asks appComponent again.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // Uses this.view because within initialize the plain name view is the NoticeSelectView
    // parameter, not the Provider PublishPermissionFactory takes.
    this.rxPermissions = dagger.internal.DoubleCheck.provider(PublishPermissionFactory.create(this.view));
    // Built lazily from these providers on the first presenter.get(), which injectActivity makes,
    // then reused.
    this.presenter = dagger.internal.DoubleCheck.provider(PublishSWGLPresenterFactory.create((javax.inject.Provider) model, this.view, rxErrorHandler, application, imageLoader, appManager, rxPermissions));
  }

  @Override
  public void inject(PublishSWGLActivity activity) {
    // Runs injectActivity and ignores its return value.
    injectActivity(activity);
  }

  /**
   * Hands presenter.get() to BaseActivity_MembersInjector.injectMPresenter. Because that provider
   * caches, every activity this component injects receives one shared presenter.
   */
  @CanIgnoreReturnValue
  private PublishSWGLActivity injectActivity(PublishSWGLActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Holds appComponent and the view until build(). Each setter throws NullPointerException on null
   * immediately, replaces any earlier value and returns this.
   */
  private static final class PublishSWGLComponentBuilder implements PublishSWGLComponent2.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private NoticeSelectView module;

    @Override
    public PublishSWGLComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PublishSWGLComponentBuilder view(NoticeSelectView module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PublishSWGLComponent2 build() {
      // Both fields go through dagger.internal.Preconditions.a with their types before the component is constructed; an
      // unset field is null at this point.
      dagger.internal.Preconditions.checkBuilderRequirement(module, NoticeSelectView.class);
      // module is checked first, so with nothing set the IllegalStateException names
      // NoticeSelectView; with only the view set, it names AppComponent.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Calling build() again creates another component whose cached model and presenter are
      // separate from this one's.
      return new PublishSWGLComponent(appComponent, module);
    }
  }

  /**
   * Calls appComponent.repositoryManager() on each get(), keeping nothing; a null return throws
   * NullPointerException with the message shown.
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
   * Forwards to appComponent.gson() the same way, uncached and null-checked.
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
   * Forwards to appComponent.application() the same way.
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
   * Forwards to appComponent.rxErrorHandler() the same way.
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
   * Forwards to appComponent.imageLoader() the same way.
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
   * Forwards to appComponent.appManager() the same way.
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
