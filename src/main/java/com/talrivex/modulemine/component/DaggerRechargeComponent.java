/*
 * Supplies RechargeActivity with its presenter through a graph built from a RechargeView and an
 * AppComponent. The builder validates both inputs, the constructor assembles providers in
 * dependency order, and inject pulls the presenter. Services from the AppComponent are looked up
 * again on every request, whereas DoubleCheck makes the model and presenter single instances per
 * component. Building a new component yields a new model and presenter on its first inject.
 */
package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.mvp.contract.RechargeView;
import com.talrivex.modulemine.mvp.model.RechargeModel;
import com.talrivex.modulemine.mvp.model.RechargeModel_Factory;
import com.talrivex.modulemine.mvp.presenter.RechargePresenter;
import com.talrivex.modulemine.mvp.presenter.RechargePresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.RechargeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These suppressions cover the raw Provider cast used when initialize hands modelProvider to the
 * presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRechargeComponent implements RechargeComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Created on the first get() from the repository manager, Gson and Application providers; later
  // calls return the same model.
  private Provider<RechargeModel> modelProvider;

  // Returns the RechargeView passed to the builder on every call.
  private Provider<RechargeView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> repositoryManagerProvider;

  private Provider<AppManager> imageLoaderProvider;

  // Single cached presenter per component, shared by every inject call.
  private Provider<RechargePresenter> presenterProvider;

  private DaggerRechargeComponent(AppComponent appComponentParam,
      RechargeView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static RechargeComponentBuilder builder() {
    return new DaggerRechargeComponentBuilder();
  }

  // A factory keeps whatever provider objects it receives, so a provider assigned after the
  // factory that needs it would reach that factory as null.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final RechargeView moduleParam) {
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(RechargeModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // Comes last because it depends on six providers above; the raw cast removes the model
    // provider's generic type for this call.
    this.presenterProvider = DoubleCheck.provider(RechargePresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(RechargeActivity activity) {
    injectActivity(activity);
  }

  // Creates the model and presenter on the first presenterProvider.get() and reuses them
  // afterwards; the returned activity is not used by inject.
  @CanIgnoreReturnValue
  private RechargeActivity injectActivity(RechargeActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Each setter throws NullPointerException for null, overwrites on a repeated call, and can be
  // called in any order.
  private static final class DaggerRechargeComponentBuilder implements RechargeComponentBuilder {
    private RechargeView module;

    private AppComponent appComponent;

    @Override
    public DaggerRechargeComponentBuilder module(RechargeView moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    @Override
    public DaggerRechargeComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public RechargeComponent build() {
      // IllegalStateException naming the missing type is thrown here if either input was never
      // set.
      Preconditions.checkBuilderRequirement(module, RechargeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRechargeComponent(appComponent, module);
    }
  }

  // Calls appComponent.repositoryManager() on every get() with no caching; null throws NullPointerException with
  // the message below.
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager appLifecycles = appComponent.repositoryManager();
      Preconditions.checkNotNull(appLifecycles, "Cannot return null from a non-@Nullable component method");
      return appLifecycles;
    }
  }

  // Same delegation pattern as AppManagerProvider, calling appComponent.gson().
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  // Calls appComponent.application(); the result goes to both the model and presenter factories.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  // Calls appComponent.rxErrorHandler() for use by the presenter factory.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }

  // Calls appComponent.imageLoader() and is held in repositoryManagerProvider.
  private static class RepositoryManagerProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader imageLoader = appComponent.imageLoader();
      Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  // Calls appComponent.appManager() and is held in imageLoaderProvider.
  private static class ImageLoaderProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }
}
