package com.talrivex.moduleworkdynamic.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.g;
import com.jess.arms.c.l;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWorkDynamicComponent implements WorkDynamicComponent {
  private d.a.a_2<l> configModuleProvider;

  private d.a.a_2<Gson> gsonProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<WorkDynamicModel> modelProvider;

  private d.a.a_2<WorkDynamicView> moduleProvider;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<com.jess.arms.b.e.c_2> imageLoaderProvider;

  private d.a.a_2<g> appManagerProvider;

  private d.a.a_2<List<WorkPlan.RowsBean>> workPlanListProvider;

  private d.a.a_2<WorkDynamicAdapter> adapterProvider;

  private d.a.a_2<WorkDynamicPresenter> presenterProvider;

  private DaggerWorkDynamicComponent(a_2 appComponentParam,
      WorkDynamicView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static WorkDynamicBuilder builder() {
    return new DaggerWorkDynamicBuilder();
  }

  // The order matters: workPlanListProvider must exist before the adapter and presenter factories
  // read it. The model and module providers must exist before the presenter factory.
  @SuppressWarnings("unchecked")
  private void initialize(final a_2 appComponentParam, final WorkDynamicView moduleParam) {
    this.configModuleProvider = new ConfigModuleProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = c.b.a_2.b(WorkDynamicModel_Factory.create(configModuleProvider, gsonProvider, applicationProvider));
    this.moduleProvider = c.b.c_2.a(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The same list provider is passed to the adapter and to the presenter.
    this.workPlanListProvider = c.b.a_2.b(RowsBeanListFactory.getInstance());
    this.adapterProvider = c.b.a_2.b(WorkDynamicAdapterFactory.create(workPlanListProvider));
    this.presenterProvider = c.b.a_2.b(WorkDynamicPresenter_Factory.create(modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, workPlanListProvider, adapterProvider));
  }

  // The presenter is set before the adapter. Both come from providers created once in initialize.
  @CanIgnoreReturnValue
  private WorkDynamicActivity injectActivity(WorkDynamicActivity instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    WorkDynamicActivityInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  @Override
  public void inject(WorkDynamicActivity activity) {
    injectActivity(activity);
  }

  private static final class DaggerWorkDynamicBuilder implements WorkDynamicBuilder {
    private WorkDynamicView module;

    private a_2 appComponent;

    /**
     * Calling the setter again replaces the earlier value; the last call wins.
     */
    @Override
    public DaggerWorkDynamicBuilder module(WorkDynamicView module) {
      this.module = c.b.d_2.a(module);
      return this;
    }

    @Override
    public DaggerWorkDynamicBuilder appComponent(a_2 appComponent) {
      this.appComponent = c.b.d_2.a(appComponent);
      return this;
    }

    /**
     * Checks both inputs by their class before the component is constructed.
     */
    @Override
    public WorkDynamicComponent build() {
      c.b.d_2.a(module, WorkDynamicView.class);
      c.b.d_2.a(appComponent, a_2.class);
      return new DaggerWorkDynamicComponent(appComponent, module);
    }
  }

  // Each get goes back to the app component on every call; nothing but the component is stored.
  // The same pattern repeats in the providers below.
  private static class AppManagerProvider implements d.a.a_2<g> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      // The message is reported when the app component returns null for a method not marked
      // @Nullable.
      return c.b.d_2.a(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.b.e.c_2> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.e.c_2 get() {
      return c.b.d_2.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return c.b.d_2.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return c.b.d_2.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements d.a.a_2<Gson> {
    private final a_2 appComponent;

    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return c.b.d_2.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigModuleProvider implements d.a.a_2<l> {
    private final a_2 appComponent;

    ConfigModuleProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l get() {
      return c.b.d_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
