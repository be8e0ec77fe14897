/*
 * Assembles the dependencies of GwdbDetailActivity from an AppComponent and a
 * FileCirculatedShowView. Unlike the Dagger-prefixed components, it implements no component
 * interface, and its public Builder sets the view through view() rather than module(). initialize
 * adapts the AppComponent services into uncached providers. It then builds cached providers for
 * the model, an RxPermissions derived from the view, and a presenter that receives both; inject
 * sets only that presenter on the activity.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulenotice.contract.FileCirculatedShowView;
import com.talrivex.modulenotice.di2.GwdbRxPermissionsFactory;
import com.talrivex.modulenotice.mvp.model.GwdbDetailModel;
import com.talrivex.modulenotice.mvp.model.GwdbDetailModelFactory;
import com.talrivex.modulenotice.mvp.presenter.GwdbDetailPresenter;
import com.talrivex.modulenotice.mvp.presenter.GwdbDetailPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires GwdbDetailActivity to its presenter; the presenter is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GwdbDetailComponentImpl {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<GwdbDetailModel> modelProvider;

  private Provider<FileCirculatedShowView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached RxPermissions built from the view provider; passed only to the presenter factory.
  private Provider<RxPermissions> rxPermissionsProvider;

  // Cached presenter, shared by every activity injected through this instance.
  private Provider<GwdbDetailPresenter> presenterProvider;

  // Only build() calls this, once both arguments have passed its checks.
  private GwdbDetailComponentImpl(AppComponent appComponentParam, FileCirculatedShowView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // Returns a new Builder each time; separately built instances keep separate caches.
  public static Builder builder() {
    return new Builder();
  }

  // Order is required, since factories receive the field values as they stand. viewProvider must
  // be set before RxPermissions is derived from it, and every provider before the presenter
  // factory.
  private void initialize(final AppComponent appComponentParam, final FileCirculatedShowView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Model built on first get(), then reused for this instance.
    this.modelProvider = DoubleCheck.provider(GwdbDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // GwdbRxPermissionsFactory receives the view provider; DoubleCheck keeps one RxPermissions per
    // instance.
    this.rxPermissionsProvider = DoubleCheck.provider(GwdbRxPermissionsFactory.create(viewProvider));
    // Seven providers, ending with RxPermissions; the raw cast on modelProvider relies on the
    // class-level warning suppression.
    this.presenterProvider = DoubleCheck.provider(GwdbDetailPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider));
  }

  // Has no @Override since the class implements no interface; two activities injected through one
  // instance share the presenter.
  public void inject(GwdbDetailActivity instance) {
    injectGwdbDetailActivity(instance);
  }

  @CanIgnoreReturnValue
  private GwdbDetailActivity injectGwdbDetailActivity(GwdbDetailActivity instance) {
    // First use creates the presenter, reading AppComponent services at that time; later calls
    // return the cached one.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Public and standalone; both setters throw NullPointerException on null. build() may run
  // repeatedly, each time producing an independent instance.
  public static final class Builder {
    private AppComponent appComponent;

    private FileCirculatedShowView view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Sets the required view; named view rather than module as in the interface-backed builders.
     */
    public Builder view(FileCirculatedShowView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public GwdbDetailComponentImpl build() {
      // Checks the view before the AppComponent, so with both missing the IllegalStateException
      // names FileCirculatedShowView.
      Preconditions.checkBuilderRequirement(view, FileCirculatedShowView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GwdbDetailComponentImpl(appComponent, view);
    }
  }

  // Uncached: each get() calls repositoryManager() on the AppComponent again and throws
  // NullPointerException with this message if it returns null.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern for appManager(); only the presenter factory takes it.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
