/*
 * Supplies PublishFileCirculActivity with its presenter, starting from an AppComponent and a
 * FileCirculatedDetailView passed to the builder. Like the other notice screens, the model and
 * presenter are built lazily and kept once per component, while AppComponent services are fetched
 * on demand. This screen adds a cached RxPermissions derived from the same view object. The
 * presenter takes it as a seventh dependency alongside the model, view, error handler,
 * Application, image loader and app manager.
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
import com.talrivex.modulenotice.contract.FileCirculatedDetailView;
import com.talrivex.modulenotice.di2.ReceiveStateRxPermissionsFactory;
import com.talrivex.modulenotice.mvp.model.PublishFileCirculModel;
import com.talrivex.modulenotice.mvp.model.PublishFileCirculModelFactory;
import com.talrivex.modulenotice.mvp.presenter.PublishFileCirculPresenter;
import com.talrivex.modulenotice.mvp.presenter.PublishFileCirculPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.PublishFileCirculActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Suppresses the warnings produced by the raw Provider cast passed to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPublishFileCirculComponent implements PublishFileCirculComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Memoized: built on the first get() from the repository manager, Gson and Application
  // providers, then reused.
  private Provider<PublishFileCirculModel> publishFileCirculModelProvider;

  // Returns the builder's view on every get(). It feeds both the RxPermissions factory and the
  // presenter factory.
  private Provider<FileCirculatedDetailView> publishFileCirculModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Created from the view provider and cached, so this component gives every request the same
  // RxPermissions instance.
  private Provider<RxPermissions> rxPermissionsProvider;

  // Cached presenter. One component instance injects the same presenter each time.
  private Provider<PublishFileCirculPresenter> publishFileCirculPresenterProvider;

  private DaggerPublishFileCirculComponent(AppComponent appComponentParam,
      FileCirculatedDetailView publishFileCirculModuleParam) {

    initialize(appComponentParam, publishFileCirculModuleParam);

  }

  public static PublishFileCirculComponent.Builder builder() {
    return new Builder();
  }

  // Order is required: each factory keeps the provider fields passed in at that moment. The view
  // provider must exist before the RxPermissions provider, and every other provider must exist
  // before the presenter, or a factory would receive null.
  private void initialize(final AppComponent appComponentParam,
      final FileCirculatedDetailView publishFileCirculModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.publishFileCirculModelProvider = DoubleCheck.provider(PublishFileCirculModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.publishFileCirculModule = InstanceFactory.create(publishFileCirculModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Depends on the view provider assigned a few lines above. Moving this line above that
    // assignment would pass null to the factory.
    this.rxPermissionsProvider = DoubleCheck.provider(ReceiveStateRxPermissionsFactory.create(publishFileCirculModule));
    // The model provider is cast to a raw Provider. No presenter, model or RxPermissions object is
    // created until the first get().
    this.publishFileCirculPresenterProvider = DoubleCheck.provider(PublishFileCirculPresenterFactory.create((Provider) publishFileCirculModelProvider, publishFileCirculModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider));
  }

  @Override
  public void inject(PublishFileCirculActivity activity) {
    injectPublishFileCirculActivity(activity);
  }

  @CanIgnoreReturnValue
  private PublishFileCirculActivity injectPublishFileCirculActivity(PublishFileCirculActivity instance) {
    // The first get() creates the model, RxPermissions and presenter in one pass. The base
    // activity's members injector then assigns the presenter to the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, publishFileCirculPresenterProvider.get());
    return instance;
  }

  // Both setters are required before build(). Each can be called more than once, and the last
  // value is kept.
  private static final class Builder implements PublishFileCirculComponent.Builder {
    private AppComponent appComponent;

    private FileCirculatedDetailView publishFileCirculModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(FileCirculatedDetailView view) {
      // A null view throws NullPointerException here, so both providers built from the view never
      // see null.
      this.publishFileCirculModule = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PublishFileCirculComponent build() {
      // Throws IllegalStateException naming the missing type. The view is checked before the
      // AppComponent, so it is reported first when both are missing.
      Preconditions.checkBuilderRequirement(publishFileCirculModule, FileCirculatedDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPublishFileCirculComponent(appComponent, publishFileCirculModule);
    }
  }

  // Fetches the repository manager from the AppComponent on each get() without caching, and throws
  // NullPointerException with the message below if it is null.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson instance = appComponent.gson();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application instance = appComponent.application();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  // This bridge and the ones after it repeat the same uncached, null-checked lookup and serve only
  // the presenter factory.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader instance = appComponent.imageLoader();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager instance = appComponent.appManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }
}
