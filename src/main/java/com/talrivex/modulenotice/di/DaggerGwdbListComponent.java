/*
 * Wires dependencies for GwdbListActivity: the Builder collects a NoticeTabListView through
 * gwdbListModule() plus an AppComponent, initialize chains the providers once, and inject()
 * assigns the presenter. App-wide services are read from the AppComponent on every request by
 * null-checking adapters, whereas the model and presenter are memoized with DoubleCheck, so each
 * is created at most once per component instance and only when first asked for.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeTabListView;
import com.talrivex.modulenotice.mvp.model.GwdbListModel;
import com.talrivex.modulenotice.mvp.model.GwdbListModelFactory;
import com.talrivex.modulenotice.mvp.presenter.GwdbListPresenter;
import com.talrivex.modulenotice.mvp.presenter.GwdbListPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGwdbListComponent implements GwdbListComponent {
  // Holds the view passed to gwdbListModule(); every get() returns that same instance.
  private Provider<NoticeTabListView> module;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<GwdbListModel> model;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<GwdbListPresenter> presenter;

  // Declared last but assigned first in initialize, because the model factory reads it.
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  // Reachable only from Builder.build(), after both arguments were checked for null.
  private DaggerGwdbListComponent(com.jess.arms.di.component.AppComponent appComponentParam, NoticeTabListView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static GwdbListComponent.Builder builder() {
    return new Builder();
  }

  // Fields must be assigned in dependency order: the model line reads repositoryManager, gson and
  // application, and the presenter line reads model, module and the three remaining services, so
  // each must already be set or the factory receives null.
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam,
      final NoticeTabListView viewParam) {

    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model = DoubleCheck.provider(GwdbListModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The presenter is not built here; DoubleCheck defers it to the first presenter.get(), and the
    // raw cast of model avoids a generic type check, matching the suppressed rawtypes and
    // unchecked warnings.
    this.presenter =
        DoubleCheck.provider(GwdbListPresenterFactory.create((Provider) model, module, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(GwdbListActivity gwdbListActivity) {
    injectGwdbListActivity(gwdbListActivity);
  }

  // Returns the activity unchanged. Each call fetches the memoized presenter, so if one component
  // injected two activities they would share one presenter object.
  @CanIgnoreReturnValue
  private GwdbListActivity injectGwdbListActivity(GwdbListActivity gwdbListActivity) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(gwdbListActivity, presenter.get());
    return gwdbListActivity;
  }

  // Both inputs are required: setters throw NullPointerException on null and return this, and
  // build() throws IllegalStateException for the missing type if either was skipped.
  private static final class Builder implements GwdbListComponent.Builder {
    private NoticeTabListView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public GwdbListComponent.Builder gwdbListModule(NoticeTabListView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public GwdbListComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public GwdbListComponent build() {
      Preconditions.checkBuilderRequirement(view, NoticeTabListView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerGwdbListComponent(appComponent, view);
    }
  }

  // Queries repositoryManager() on each get(); this adapter keeps no cache, so whether callers see
  // one object depends on the AppComponent.
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager p = appComponent.repositoryManager();
      // Turns a null result into a NullPointerException at request time.
      Preconditions.checkNotNull(p, "Cannot return null from a non-@Nullable component method");
      return p;
    }
  }

  // Same forwarding and null check for gson().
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

  // Application is passed to both the model and presenter factories through this single adapter
  // instance.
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

  // Forwards to rxErrorHandler(); only the presenter factory receives this provider.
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

  // Forwards to imageLoader() for the presenter factory; get() re-queries on every call.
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

  // Forwards to appManager(), which the presenter factory also receives.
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
