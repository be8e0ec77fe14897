/*
 * Implements CollectNewsActivityComponent by wiring the providers that produce the activity's
 * presenter. Callers use builder(), supply a non-null AppComponent and NewsCollectView, then call
 * build(), which runs initialize once to set every provider. Framework services (repository
 * manager, Gson, Application, error handler, image loader, app manager) are fetched from the
 * AppComponent on demand through small provider classes that reject null. The model and presenter
 * are wrapped in DoubleCheck, so each component creates at most one of each and hands the same
 * presenter to every inject call.
 */
package com.talrivex.module_news.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.module_news.contract.NewsCollectView;
import com.talrivex.module_news.mvp.model.CollectNewsModel;
import com.talrivex.module_news.mvp.model.CollectNewsModelFactory;
import com.talrivex.module_news.mvp.presenter.CollectNewsPresenter;
import com.talrivex.module_news.mvp.presenter.CollectNewsPresenter_Factory;
import com.talrivex.module_news.mvp.ui.activity.CollectNewsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCollectNewsActivityComponent implements CollectNewsActivityComponent {
  // Cached per component: the first get() builds one CollectNewsModel from the repository manager,
  // Gson and Application.
  private Provider<CollectNewsModel> modelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Returns the NewsCollectView given to the builder on every get().
  private Provider<NewsCollectView> moduleProvider;

  // Cached, so every activity injected through this component receives the same
  // CollectNewsPresenter.
  private Provider<CollectNewsPresenter> presenterProvider;

  // Reached only from Builder.build, after both arguments have passed the builder's checks.
  private DaggerCollectNewsActivityComponent(AppComponent appComponentParam,
      NewsCollectView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  // Each call starts a new builder with nothing set; appComponent and module must both be called
  // before build.
  public static CollectNewsActivityComponent.Builder builder() {
    return new Builder();
  }

  // Both fields stay null until set; the setters throw on null, so build sees null only for an
  // input never supplied.
  private static final class Builder implements CollectNewsActivityComponent.Builder {
    private NewsCollectView module;

    private AppComponent appComponent;

    /**
     * Delegates to setAppComponent, so a null argument fails here with NullPointerException rather
     * than at build.
     */
    @Override
    public CollectNewsActivityComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    /**
     * Checks module first, then appComponent, so with neither set the IllegalStateException names
     * NewsCollectView. Each build creates a separate component with its own cached objects.
     */
    @Override
    public CollectNewsActivityComponent build() {
      Preconditions.checkBuilderRequirement(module, NewsCollectView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCollectNewsActivityComponent(appComponent,module);
    }

    @Override
    public CollectNewsActivityComponent.Builder module(NewsCollectView module) {
      this.setModule(module);
      return this;
    }

    /**
     * Calling it again replaces the earlier view; only the last one set reaches the component.
     */
    public Builder setModule(NewsCollectView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Assigns providers in dependency order: the three AppComponent lookups before the model
  // factory, and all six presenter inputs before the presenter factory. DoubleCheck defers
  // building the model and presenter until their first get().
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final NewsCollectView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(CollectNewsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // modelProvider is passed as a raw Provider, a cast covered by the class-level rawtypes and
    // unchecked suppressions.
    this.presenterProvider = DoubleCheck.provider(CollectNewsPresenter_Factory.create((Provider) modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Every call reuses the cached presenter, so two activities injected through one component share
  // it.
  @Override
  public void inject(CollectNewsActivity activity) {
    injectActivity(activity);
  }

  // The first call makes presenterProvider build its cached presenter; the returned value is the
  // argument itself, which inject discards.
  @CanIgnoreReturnValue
  private CollectNewsActivity injectActivity(CollectNewsActivity instance) {
    // Passes the component's single presenter, together with the activity, to
    // com.jess.arms.base.BaseActivity_MembersInjector.a.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Reads the repository manager from the AppComponent on each get(), caching nothing; a null
  // result throws NullPointerException with the given message.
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

  // Same per-get() lookup with null check, for Gson.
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

  // Same per-get() lookup with null check, for the Application.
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

  // Same pattern for the RxErrorHandler.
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

  // Same pattern for the ImageLoader.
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

  // Same pattern for the AppManager, read fresh on each get().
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
