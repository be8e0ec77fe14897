/*
 * Wires dependencies for GwdbDetailSubFragment: the Builder collects a FileCirculatedSelectView
 * and an AppComponent, the constructor runs initialize once to chain providers, and inject() hands
 * the fragment its presenter. App-wide services come through small adapters that query the
 * AppComponent on each get() and reject null. The model and presenter are wrapped in DoubleCheck,
 * so one component instance builds each at most once, lazily, on first request.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.FileCirculatedSelectView;
import com.talrivex.modulenotice.mvp.model.GwdbDetailSubModel;
import com.talrivex.modulenotice.mvp.model.GwdbDetailSubModelFactory;
import com.talrivex.modulenotice.mvp.presenter.GwdbDetailSubPresenter;
import com.talrivex.modulenotice.mvp.presenter.GwdbDetailSubPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbDetailSubFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGwdbDetailSubComponent implements GwdbDetailSubComponent {
  // Yields the FileCirculatedSelectView given to the Builder, the same instance on every get().
  private Provider<FileCirculatedSelectView> module;

  private Provider<Gson> gson;

  private Provider<Application> application;

  // Memoized: the first get() builds the model from the repository manager, Gson and Application
  // providers, and later calls return that object for this component's lifetime.
  private Provider<GwdbDetailSubModel> model;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<GwdbDetailSubPresenter> presenter;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private DaggerGwdbDetailSubComponent(com.jess.arms.di.component.AppComponent appComponentParam,
      FileCirculatedSelectView viewParam) {
    // Reachable only from Builder.build(), after both arguments have passed their null checks.
    initialize(appComponentParam, viewParam);
  }

  public static GwdbDetailSubComponent.Builder builder() {
    return new Builder();
  }

  // Only providers are created here; no model or presenter exists until presenter.get() runs
  // during injection.
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam,
      final FileCirculatedSelectView viewParam) {

    // Assignment order matters because each factory call captures the field values at that moment;
    // moving this line below the model line would pass a null repository manager provider to the
    // model factory.
    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model =
        DoubleCheck.provider(GwdbDetailSubModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The raw (Provider) cast skips generic type checking when passing model to the factory, which
    // is why the class suppresses rawtypes and unchecked warnings.
    this.presenter = DoubleCheck.provider(GwdbDetailSubPresenterFactory.create((Provider) model, module,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(GwdbDetailSubFragment gwdbDetailSubFragment) {
    injectGwdbDetailSubFragment(gwdbDetailSubFragment);
  }

  // Returns the same fragment so the result may be ignored. Because presenter is memoized,
  // injecting two fragments through one component gives both the same presenter, while a component
  // from a fresh builder() creates another.
  @CanIgnoreReturnValue
  private GwdbDetailSubFragment injectGwdbDetailSubFragment(
      GwdbDetailSubFragment gwdbDetailSubFragment) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(gwdbDetailSubFragment, presenter.get());
    return gwdbDetailSubFragment;
  }

  // Setters reject null at once with a NullPointerException and return this for chaining; build()
  // throws IllegalStateException when a setter was never called.
  private static final class Builder implements GwdbDetailSubComponent.Builder {
    private FileCirculatedSelectView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public GwdbDetailSubComponent.Builder view(FileCirculatedSelectView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public GwdbDetailSubComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public GwdbDetailSubComponent build() {
      Preconditions.checkBuilderRequirement(view, FileCirculatedSelectView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerGwdbDetailSubComponent(appComponent, view);
    }
  }

  // Adapts the AppComponent's repositoryManager() to a Provider; nothing is cached, so each get()
  // calls it again.
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager p = appComponent.repositoryManager();
      // A null from the AppComponent fails here with a NullPointerException rather than being
      // injected.
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson p = appComponent.gson();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  // Application reaches both the model and presenter factories through this one adapter object.
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application p = appComponent.application();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  // Like the other adapters, forwards to rxErrorHandler() on each get() without caching.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler p = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader p = appComponent.imageLoader();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager p = appComponent.appManager();
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }
}
