/*
 * Wires the objects that WorkDynamicActivity needs from a WorkDynamicView and an AppComponent.
 * Application-wide objects are read from the AppComponent on each request. The model, a list of
 * WorkPlan.RowsBean, a WorkDynamicAdapter and the presenter are each made once per component
 * instance through DoubleCheck. The list provider is passed to both the adapter factory and the
 * presenter factory, and the adapter provider goes to both the presenter and the activity, so they
 * share those cached instances. The inject method sets the presenter first and then the adapter.
 */
package com.talrivex.moduleworkdynamic.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicView;
import com.talrivex.moduleworkdynamic.di.module.RowsBeanListFactory;
import com.talrivex.moduleworkdynamic.di.module.WorkDynamicAdapterFactory;
import com.talrivex.moduleworkdynamic.mvp.model.WorkDynamicModel;
import com.talrivex.moduleworkdynamic.mvp.model.WorkDynamicModel_Factory;
import com.talrivex.moduleworkdynamic.mvp.presenter.WorkDynamicPresenter;
import com.talrivex.moduleworkdynamic.mvp.presenter.WorkDynamicPresenter_Factory;
import com.talrivex.moduleworkdynamic.mvp.ui.activity.WorkDynamicActivity;
import com.talrivex.moduleworkdynamic.mvp.ui.activity.WorkDynamicActivityInjector;
import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These suppressions cover the raw Provider cast passed to the presenter factory in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWorkDynamicComponent implements WorkDynamicComponent {
  // Despite its name, this provider yields the AppComponent's repository manager.
  private javax.inject.Provider<IRepositoryManager> configModuleProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<WorkDynamicModel> modelProvider;

  private javax.inject.Provider<WorkDynamicView> moduleProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<AppManager> appManagerProvider;

  // One list per component instance, given by the same provider to the adapter factory and the
  // presenter factory.
  private javax.inject.Provider<List<WorkPlan.RowsBean>> workPlanListProvider;

  // Cached, so the adapter handed to the presenter is the same object later set on the activity.
  private javax.inject.Provider<WorkDynamicAdapter> adapterProvider;

  private javax.inject.Provider<WorkDynamicPresenter> presenterProvider;

  // Private: only the builder's build reaches it, after both arguments have been checked.
  private DaggerWorkDynamicComponent(AppComponent appComponentParam,
      WorkDynamicView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static WorkDynamicBuilder builder() {
    return new DaggerWorkDynamicBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final WorkDynamicView moduleParam) {
    this.configModuleProvider = new ConfigModuleProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The first get builds the model from the repository manager, Gson and Application providers,
    // and later calls return that same model.
    this.modelProvider = dagger.internal.DoubleCheck.provider(WorkDynamicModel_Factory.create(configModuleProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder, so the same object is returned on every get.
    this.moduleProvider = dagger.internal.InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // RowsBeanListFactory takes no inputs, and DoubleCheck keeps the first list it returns.
    this.workPlanListProvider = dagger.internal.DoubleCheck.provider(RowsBeanListFactory.create());
    this.adapterProvider = dagger.internal.DoubleCheck.provider(WorkDynamicAdapterFactory.create(workPlanListProvider));
    // The presenter factory receives eight providers; the raw cast drops the model provider's
    // generic type to match its parameter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(WorkDynamicPresenter_Factory.create((javax.inject.Provider) modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, workPlanListProvider, adapterProvider));
  }

  @CanIgnoreReturnValue
  private WorkDynamicActivity injectActivity(WorkDynamicActivity instance) {
    // The first inject creates the presenter through its cached provider, and later injects reuse
    // it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Reads the cached adapter, so the activity holds the same adapter instance that the presenter
    // received.
    WorkDynamicActivityInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  @Override
  public void inject(WorkDynamicActivity activity) {
    injectActivity(activity);
  }

  // Each setter rejects null at once with a NullPointerException; build then rejects any input
  // that was never set.
  private static final class DaggerWorkDynamicBuilder implements WorkDynamicBuilder {
    private WorkDynamicView module;

    private AppComponent appComponent;

    @Override
    public DaggerWorkDynamicBuilder module(WorkDynamicView module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerWorkDynamicBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WorkDynamicComponent build() {
      // checkBuilderRequirement throws IllegalStateException when the matching setter was not
      // called, so both module and appComponent are required.
      dagger.internal.Preconditions.checkBuilderRequirement(module, WorkDynamicView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWorkDynamicComponent(appComponent, module);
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
