/*
 * Builds the object graph for UserCarReturnActivity. The Builder takes an AppComponent and a
 * UseCarDetailView, and the constructor wires providers from them. inject() gives the activity its
 * presenter. Shared services are fetched from the AppComponent whenever asked for. The model and
 * the presenter are created lazily, once per component instance, and then reused. Nothing beyond
 * the provider wrappers exists until inject first requests the presenter.
 */
package com.talrivex.moduleattendance.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.contract.UseCarDetailView;
import com.talrivex.moduleattendance.di.UserCarReturnComponent;
import com.talrivex.moduleattendance.mvp.model.UserCarReturnModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.UserCarReturnPresenter;
import com.talrivex.moduleattendance.mvp.presenter.UserCarReturnPresenter_Factory;
import com.talrivex.moduleattendance.mvp.ui.activity.UserCarReturnActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of returning a car (UserCarReturnActivity): builds the model and the presenter once for this component and injects the
 * presenter into the activity.
 */
public final class DaggerUserCarReturnComponent implements UserCarReturnComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * DoubleCheck caches the model after its first creation, so all later requests within this
   * component share it.
   */
  private Provider model;

  /**
   * Always hands back the view object given to recordDetailModule().
   */
  private Provider<UseCarDetailView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * The presenter is shared by every activity injected through this component instance.
   */
  private Provider<UserCarReturnPresenter> presenter;

  /**
   * Reached only from Builder.build(), after both inputs are known to be present.
   */
  private DaggerUserCarReturnComponent(AppComponent appComponent, UseCarDetailView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static UserCarReturnComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is load-bearing. The model factory needs repositoryManager, gson and
   * application, and the presenter factory needs model, view and the service providers. Any of
   * these left unassigned at that point would be captured as null.
   */
  private void initialize(final AppComponent appComponent, final UseCarDetailView viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.model = DoubleCheck.provider(UserCarReturnModelFactory.create(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    this.presenter = DoubleCheck.provider(UserCarReturnPresenter_Factory.create(model, view, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(UserCarReturnActivity activity) {
    injectUserCarReturnActivity(activity);
  }

  @CanIgnoreReturnValue
  private UserCarReturnActivity injectUserCarReturnActivity(UserCarReturnActivity instance) {
    // Presenter creation happens on the first get() here, and the result is stored through the
    // base activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Requires both appComponent() and recordDetailModule() before build(). The last value given to
   * a setter wins.
   */
  private static final class Builder implements UserCarReturnComponent.Builder {
    private AppComponent appComponent;

    private UseCarDetailView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Fails fast with a NullPointerException when handed null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder recordDetailModule(UseCarDetailView view) {
      // The view given here becomes the object the view provider returns.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserCarReturnComponent build() {
      // Throws IllegalStateException naming the type when its setter was never called. For
      // example, calling only recordDetailModule() then build() fails on this line.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, UseCarDetailView.class);
      return new DaggerUserCarReturnComponent(appComponent, view);
    }
  }

  /**
   * Delegates each get() straight to the AppComponent without caching.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent throws a NullPointerException with the message shown.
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
