/*
 * Wires PublishNoticeActivity to its presenter, using the shared AppComponent and a
 * NoticeDetailView passed to the builder. build() checks both inputs, then the constructor's
 * initialize() sets up the providers. Forwarders query AppComponent on each get(), a fixed
 * provider holds the view, and DoubleCheck-cached providers supply model, rxPermissions and
 * presenter. inject() reads the cached presenter and assigns it to the activity, so all activities
 * injected by one component instance share a single presenter.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.talrivex.modulenotice.di2.SearchPermissionFactory;
import com.talrivex.modulenotice.mvp.model.PublishNoticeModel;
import com.talrivex.modulenotice.mvp.model.PublishNoticeModelFactory;
import com.talrivex.modulenotice.mvp.presenter.PublishNoticePresenter;
import com.talrivex.modulenotice.mvp.presenter.PublishNoticePresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.PublishNoticeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * PublishNotice  组件
 */
public final class PublishNoticeComponent implements PublishNoticeComponentApi {
  /**
   * Set once by initialize() from the constructor and never reassigned afterwards. They hold
   * providers, so the cached objects are made on first get().
   */
  private javax.inject.Provider<NoticeDetailView> view;
  private javax.inject.Provider<Application> application;
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
  private javax.inject.Provider<Gson> gson;
  private javax.inject.Provider<PublishNoticeModel> model;
  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;
  private javax.inject.Provider<RxPermissions> rxPermissions;
  private javax.inject.Provider<PublishNoticePresenter> presenter;

  /**
   * Called only from build(), once the view and appComponent have both passed through dagger.internal.Preconditions.a.
   */
  private PublishNoticeComponent(com.jess.arms.di.component.AppComponent appComponent, NoticeDetailView view) {
    initialize(appComponent, view);
  }

  /**
   * A new builder per call; the view and appComponent must both be set before build(), in either
   * order.
   */
  public static PublishNoticeComponentApi.Builder builder() {
    return new PublishNoticeComponentBuilder();
  }

  /**
   * Steps run in dependency order: the three forwarders precede model, view precedes
   * rxPermissions, and presenter comes last since its factory takes all the other providers.
   * Moving a line above one whose field it reads would pass a null field.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final NoticeDetailView view) {
    this.repositoryManager = new AppLifecyclesProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // DoubleCheck means PublishNoticeModelFactory is consulted just once, on the first
    // model.get(); the resulting model is then reused.
    this.model = dagger.internal.DoubleCheck.provider(PublishNoticeModelFactory.create(repositoryManager, gson, application));
    // The view was checked non-null in build(); InstanceFactory makes it a Provider that always
    // yields that object.
    this.view = dagger.internal.InstanceFactory.create(view);
    // Unlike model, rxPermissions and presenter, these providers get no dagger.internal.DoubleCheck.b wrap, so their
    // get() calls appComponent directly each time.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // this.view, not the NoticeDetailView parameter of the same name, is the Provider that
    // SearchPermissionFactory expects.
    this.rxPermissions = dagger.internal.DoubleCheck.provider(SearchPermissionFactory.create(this.view));
    // Creation is deferred to the first presenter.get(); later calls return the same presenter.
    this.presenter = dagger.internal.DoubleCheck.provider(PublishNoticePresenterFactory.create((javax.inject.Provider) model, this.view, rxErrorHandler, application, imageLoader, appManager, rxPermissions));
  }

  @Override
  public void inject(PublishNoticeActivity activity) {
    // Delegates to injectActivity; the returned instance is discarded.
    injectActivity(activity);
  }

  /**
   * Only the presenter is injected. With presenter cached, injecting twice through one component
   * assigns the same object both times.
   */
  @CanIgnoreReturnValue
  private PublishNoticeActivity injectActivity(PublishNoticeActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Stores the view and appComponent until build(). The setters reject null straight away with
   * NullPointerException, overwrite on repeat calls and return this.
   */
  private static final class PublishNoticeComponentBuilder implements PublishNoticeComponentApi.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private NoticeDetailView view;

    @Override
    public PublishNoticeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PublishNoticeComponentBuilder view(NoticeDetailView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PublishNoticeComponentApi build() {
      // Both inputs pass through dagger.internal.Preconditions.a with their types before the component is created; a
      // setter never called leaves its field null here.
      dagger.internal.Preconditions.checkBuilderRequirement(view, NoticeDetailView.class);
      // If view is unset, the IllegalStateException names NoticeDetailView, since it is checked
      // before appComponent; otherwise a missing appComponent is reported.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Each build() yields an independent component, with no cached objects shared with earlier
      // ones.
      return new PublishNoticeComponent(appComponent, view);
    }
  }

  /**
   * Supplies appComponent.repositoryManager() on every get() without keeping it, throwing
   * NullPointerException if it comes back null.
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
   * Same forwarding for appComponent.gson(), uncached, null rejected.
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
   * Same forwarding for appComponent.application().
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
   * Same forwarding for appComponent.rxErrorHandler(); a fresh call per get().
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
   * Same forwarding for appComponent.imageLoader().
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
   * Same forwarding for appComponent.appManager().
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
