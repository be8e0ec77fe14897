/*
 * Implements ApplyQingjiaComponent by explicit provider wiring. Builder gathers an AppComponent
 * and a QingjiaView, build checks both and calls the constructor, and initialize fills every
 * provider field in dependency order. Six nested Provider classes forward to appComponent on each
 * get and throw when it returns null. The model, RxPermissions and presenter are wrapped in
 * DoubleCheck, so each is created once, on first use, and inject hands the memoized presenter to
 * the activity.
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
import com.talrivex.moduleattendance.contract.QingjiaView;
import com.talrivex.moduleattendance.di.provider.ActivityPermissionsFactory;
import com.talrivex.moduleattendance.mvp.model.ApplyQingjiaModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.ApplyQingjiaPresenter;
import com.talrivex.moduleattendance.mvp.presenter.ApplyQingjiaPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.ApplyQingjiaActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the leave request (ApplyQingjiaActivity): builds the model and the presenter once for this component and injects the
 * presenter into the activity.
 */
public final class AttendanceComponent4 implements ApplyQingjiaComponent {
  /**
   * Every field below is written once in initialize and only read afterwards. They hold providers,
   * not the objects themselves.
   */
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Raw Provider wrapped in DoubleCheck, so the model is made on the first get and reused.
   */
  private Provider model;

  /**
   * Always returns the QingjiaView given to the builder; both RxPermissions and the presenter take
   * it.
   */
  private Provider<QingjiaView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * Derived from the view and memoized, so one RxPermissions serves the presenter.
   */
  private Provider<RxPermissions> rxPermissions;

  /**
   * Its first get creates the presenter, and later gets return that same one.
   */
  private Provider<ApplyQingjiaPresenter> presenter;

  private AttendanceComponent4(AppComponent appComponent, QingjiaView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static ApplyQingjiaComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is assigned before a factory receives it, such as view before
   * rxPermissions and everything else before presenter. A field passed before its assignment would
   * still be null when captured.
   */
  private void initialize(final AppComponent appComponent, final QingjiaView viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // DoubleCheck wraps the provider that ApplyQingjiaModelFactory.newInstance returns, so the
    // model is built once.
    this.model = DoubleCheck.provider(ApplyQingjiaModelFactory.newInstance(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    this.rxPermissions = DoubleCheck.provider(ActivityPermissionsFactory.create(view));

    this.presenter = DoubleCheck.provider(ApplyQingjiaPresenterFactory.create(model, view, errorHandler, application, imageLoader, appManager, rxPermissions));
  }

  @Override
  public void inject(ApplyQingjiaActivity activity) {
    // Delegates to the private helper; the activity it returns is discarded.
    injectApplyQingjiaActivity(activity);
  }

  @CanIgnoreReturnValue
  private ApplyQingjiaActivity injectApplyQingjiaActivity(ApplyQingjiaActivity instance) {
    // Every call, for any activity, gets the same memoized presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Each setter fails fast with NullPointerException on null. build throws IllegalStateException
   * if a value is missing, and calling a setter again keeps the last value.
   */
  private static final class Builder implements ApplyQingjiaComponent.Builder {
    private AppComponent appComponent;

    private QingjiaView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(QingjiaView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplyQingjiaComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, QingjiaView.class);
      return new AttendanceComponent4(appComponent, view);
    }
  }

  /**
   * Not memoized: each get() calls appComponent.repositoryManager() again and turns a null result
   * into a NullPointerException with the fixed message. The five provider classes below follow the
   * same pattern for their own getter.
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
