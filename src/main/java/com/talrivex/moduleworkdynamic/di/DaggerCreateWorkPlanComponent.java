/*
 * Wires the objects that CreateWorkPlanActivity needs: the builder collects an AttachmentView and
 * an AppComponent, the constructor builds a chain of providers, and inject gives the activity its
 * presenter. Application-wide objects are read from the AppComponent through the nested adapter
 * classes on each request. The model, the RxPermissions object and the presenter are wrapped in
 * DoubleCheck, so each is made once per component instance. The presenter takes every other
 * provider, so it is built last in initialize and created on the first inject.
 */
package com.talrivex.moduleworkdynamic.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.talrivex.moduleworkdynamic.di.module.RxPermissionsFactory;
import com.talrivex.moduleworkdynamic.mvp.model.CreateWorkPlanModel;
import com.talrivex.moduleworkdynamic.mvp.model.CreateWorkPlanModel_Factory;
import com.talrivex.moduleworkdynamic.mvp.presenter.CreateWorkPlanPresenter;
import com.talrivex.moduleworkdynamic.mvp.presenter.CreateWorkPlanPresenterFactory;
import com.talrivex.moduleworkdynamic.mvp.ui.activity.CreateWorkPlanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These suppressions cover the raw Provider cast passed to the presenter factory in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCreateWorkPlanComponent implements CreateWorkPlanComponent {
  // Despite its name, this provider yields the AppComponent's repository manager.
  private javax.inject.Provider<IRepositoryManager> configModuleProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<CreateWorkPlanModel> modelProvider;

  private javax.inject.Provider<AttachmentView> moduleProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<AppManager> appManagerProvider;

  // Despite its name, this holds the RxPermissions object built from the view provider, not an
  // adapter.
  private javax.inject.Provider<RxPermissions> adapterProvider;

  // Cached, so every inject call on one component instance gets the same presenter.
  private javax.inject.Provider<CreateWorkPlanPresenter> presenterProvider;

  // Private: only the builder's build reaches it, after both arguments have been checked.
  private DaggerCreateWorkPlanComponent(AppComponent appComponentParam,
      AttachmentView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static CreateWorkPlanBuilder builder() {
    return new DaggerCreateWorkPlanBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final AttachmentView moduleParam) {
    this.configModuleProvider = new ConfigModuleProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The first get builds the model from the repository manager, Gson and Application providers,
    // and later calls return that same model.
    this.modelProvider = dagger.internal.DoubleCheck.provider(CreateWorkPlanModel_Factory.create(configModuleProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder, so the same object is returned on every get.
    this.moduleProvider = dagger.internal.InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.adapterProvider = dagger.internal.DoubleCheck.provider(RxPermissionsFactory.create(moduleProvider));
    // The raw cast drops the model provider's generic type to match the presenter factory's
    // parameter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(CreateWorkPlanPresenterFactory.create((javax.inject.Provider) modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider));
  }

  @CanIgnoreReturnValue
  private CreateWorkPlanActivity injectActivity(CreateWorkPlanActivity instance) {
    // The first inject creates the presenter through its cached provider, and later injects reuse
    // that presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CreateWorkPlanActivity activity) {
    injectActivity(activity);
  }

  // Each setter rejects null at once with a NullPointerException; build then rejects any input
  // that was never set.
  private static final class DaggerCreateWorkPlanBuilder implements CreateWorkPlanBuilder {
    private AttachmentView module;

    private AppComponent appComponent;

    @Override
    public DaggerCreateWorkPlanBuilder module(AttachmentView module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerCreateWorkPlanBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CreateWorkPlanComponent build() {
      // checkBuilderRequirement throws IllegalStateException when the matching setter was not
      // called, so both module and appComponent are required.
      dagger.internal.Preconditions.checkBuilderRequirement(module, AttachmentView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreateWorkPlanComponent(appComponent, module);
    }
  }

  // This and the following adapter classes call one AppComponent accessor on every get with no
  // caching, and throw NullPointerException with the given message if it returns null.
  private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Named ConfigModuleProvider, but it returns repositoryManager() from the AppComponent.
  private static class ConfigModuleProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigModuleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
