/*
 * Wires the ZhiBanBiaoNewActivity screen. The builder's appComponent and module setters supply the
 * AppComponent and a ScheduleListView, the private constructor builds providers from them, and
 * inject writes the presenter into the activity. Shared services are read from AppComponent at
 * each request; model and presenter are memoised per component instance. Nothing in the model or
 * presenter is built until inject first calls presenter.get(), which pulls the model and services
 * in turn.
 */
package com.talrivex.moduleattendance.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.contract.ScheduleListView;
import com.talrivex.moduleattendance.mvp.model.ZhiBanBiaoNewModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.ZhiBanBiaoNewPresenter;
import com.talrivex.moduleattendance.mvp.presenter.ZhiBanBiaoNewPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.ZhiBanBiaoNewActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the duty roster (ZhiBanBiaoNewActivity): builds the model and the presenter once for this component and injects the
 * presenter into the activity.
 */
public final class DaggerZhiBanBiaoComponent implements ZhiBanBiaoNewComponent {
  /**
   * Reads the repository manager from AppComponent per get; only the model factory uses it.
   */
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Memoised model provider with no type argument; the presenter factory receives this same
   * provider, so the component holds one model.
   */
  private Provider model;

  /**
   * Returns the ScheduleListView passed to module() on every get.
   */
  private Provider<ScheduleListView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * The first get creates the presenter from model, view and services; later gets return that
   * instance.
   */
  private Provider<ZhiBanBiaoNewPresenter> presenter;

  /**
   * Only Builder.build() calls this, after checking both inputs are set.
   */
  private DaggerZhiBanBiaoComponent(AppComponent appComponent, ScheduleListView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Set appComponent and module, then call build; a missing input makes build throw.
   */
  public static ZhiBanBiaoNewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order so each factory receives providers that already exist;
   * the presenter factory comes last because it takes the model, the view and four services.
   */
  private void initialize(final AppComponent appComponent, final ScheduleListView viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // DoubleCheck defers the model factory to the first get and then returns the same cached
    // model, safely across threads.
    this.model = DoubleCheck.provider(ZhiBanBiaoNewModelFactory.create(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // Shares the application provider with the model, so both use the same Application from
    // AppComponent.
    this.presenter = DoubleCheck.provider(ZhiBanBiaoNewPresenterFactory.create(model, view, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ZhiBanBiaoNewActivity activity) {
    injectZhiBanBiaoNewActivity(activity);
  }

  @CanIgnoreReturnValue
  private ZhiBanBiaoNewActivity injectZhiBanBiaoNewActivity(ZhiBanBiaoNewActivity instance) {
    // The first injection builds model and presenter; a second activity injected by this component
    // would get the same presenter, still tied to the first view.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null; calling one twice keeps the later value.
   */
  private static final class Builder implements ZhiBanBiaoNewComponent.Builder {
    private AppComponent appComponent;

    private ScheduleListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Despite its name, this setter stores the ScheduleListView that becomes the view provider.
     */
    @Override
    public Builder module(ScheduleListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ZhiBanBiaoNewComponent build() {
      // Throws IllegalStateException naming the unset type, e.g. skipping module() reports
      // ScheduleListView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ScheduleListView.class);
      return new DaggerZhiBanBiaoComponent(appComponent, view);
    }
  }

  /**
   * No caching here: each get calls AppComponent again and fails with NullPointerException and the
   * message below if it returns null.
   */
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

  /**
   * Same pattern for Gson, consumed by the model.
   */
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

  /**
   * Same pattern for the Application, used by model and presenter.
   */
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

  /**
   * Same pattern for the RxErrorHandler given to the presenter.
   */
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

  /**
   * Same pattern for the ImageLoader given to the presenter.
   */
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

  /**
   * Same pattern for the AppManager given to the presenter.
   */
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
