/*
 * Builds the dependency graph for GengDuoZhiBanBiaoActivityActivity. A Builder collects the
 * app-level AppComponent and the screen's view, and build() checks both before running initialize.
 * initialize wraps the model factory and the presenter factory in memoizing providers but calls
 * get() on neither, so nothing is constructed yet. Small nested Provider classes each pull one
 * shared object out of AppComponent on demand, such as the repository manager, Gson, Application,
 * image loader, RxErrorHandler or AppManager. inject hands the presenter to the activity, and the
 * first inject is what triggers the presenter's creation.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.mvp.presenter.GengDuoZhiBanBiaoActivityPresenter;
import com.talrivex.moduleattendance.mvp.presenter.GengDuoZhiBanBiaoActivityPresenter_Factory;
import com.talrivex.moduleattendance.mvp.ui.activity.GengDuoZhiBanBiaoActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoTongXunLuView;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.GengDuoZhiBanBiaoActivityModel;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.GengDuoZhiBanBiaoActivityModelFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerActivityComponent implements GengDuoZhiBanBiaoComponent {
  /**
   * Memoized by DoubleCheck, so there is one model per component: a second get() returns the same
   * object instead of calling the model factory again.
   */
  private javax.inject.Provider<GengDuoZhiBanBiaoActivityModel> gengDuoModelProvider;

  /**
   * Wraps the exact view object passed to Builder.view, and every get() returns that same
   * instance.
   */
  private javax.inject.Provider<ZhiBanBiaoTongXunLuView> contractViewProvider;

  /**
   * Also wrapped in DoubleCheck, so every activity injected through this component receives the
   * one presenter created on the first get().
   */
  private javax.inject.Provider<GengDuoZhiBanBiaoActivityPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * builder fields are set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the Builder typed as the interface, which is the only way callers can reach the
   * private Builder class.
   */
  public static GengDuoZhiBanBiaoComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This assignment must come before the presenter's, because the presenter factory receives the
    // current value of gengDuoModelProvider. If the two were swapped, it would be handed null. The
    // model's IRepositoryManager comes from RepositoryManagerProvider, which calls repositoryManager().
    this.gengDuoModelProvider = dagger.internal.DoubleCheck.provider(GengDuoZhiBanBiaoActivityModelFactory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
    // build() has already ensured contractViewModule is non-null, so the view can be wrapped as a
    // fixed instance without a provider of its own.
    this.contractViewProvider = dagger.internal.InstanceFactory.create(builder.contractViewModule);
    // the model provider is passed raw, as the presenter expects the contract's model type
    this.presenterProvider = dagger.internal.DoubleCheck.provider(GengDuoZhiBanBiaoActivityPresenter_Factory.create((javax.inject.Provider) gengDuoModelProvider, contractViewProvider, new RxErrorHandlerProvider(builder.appComponent), new ApplicationProvider(builder.appComponent), new ImageLoaderProvider(builder.appComponent), new AppManagerProvider(builder.appComponent)));
  }

  @Override
  public void inject(GengDuoZhiBanBiaoActivityActivity activity) {
    // Delegates to injectActivity and drops its return value. Injecting the same activity twice
    // assigns the same presenter object again.
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private GengDuoZhiBanBiaoActivityActivity injectActivity(GengDuoZhiBanBiaoActivityActivity instance) {
    // presenterProvider.get() creates the presenter only on the first call through any inject, and
    // later calls reuse it. For example, two inject calls with two activities leave both
    // activities holding one shared presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, and a repeated call
   * overwrites the earlier value.
   */
  private static final class Builder implements GengDuoZhiBanBiaoComponent.Builder {
    private AppComponent appComponent;

    private ZhiBanBiaoTongXunLuView contractViewModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException rather than later in build.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public GengDuoZhiBanBiaoComponent build() {
      // The view is checked first, so when neither setter was called the IllegalStateException
      // names ZhiBanBiaoTongXunLuView, not AppComponent.
      dagger.internal.Preconditions.checkBuilderRequirement(contractViewModule, ZhiBanBiaoTongXunLuView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(this);
    }

    @Override
    public Builder view(ZhiBanBiaoTongXunLuView view) {
      dagger.internal.Preconditions.checkNotNull(view);
      this.contractViewModule = view;
      return this;
    }
  }

  /**
   * Reads the image loader from AppComponent on each get() and caches nothing itself. A null
   * result throws a NullPointerException with the message below. It feeds only the presenter
   * factory.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * initialize creates two separate instances, one for the model factory and one for the presenter
   * factory. Each calls appComponent.application() on every get().
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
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
   * Feeds the model factory's Gson injection. Like the other nested providers, it queries
   * AppComponent on every get() and rejects null.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Yields the AppManager from appComponent.appManager() and feeds only the presenter. The
   * model's IRepositoryManager comes from RepositoryManagerProvider.
   */
  private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Supplies the IRepositoryManager from appComponent.repositoryManager() to the model factory only. The presenter receives the AppManager
   * from AppManagerProvider instead.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  /**
   * Supplies the presenter factory's RxErrorHandler, fetched fresh from AppComponent on each
   * get(). A null return stops injection with a NullPointerException.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }
}
