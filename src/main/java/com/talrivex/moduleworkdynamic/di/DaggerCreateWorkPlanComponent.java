package com.talrivex.moduleworkdynamic.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.g;
import com.jess.arms.c.l;
import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.talrivex.moduleworkdynamic.di.module.RxPermissionsFactory;
import com.talrivex.moduleworkdynamic.mvp.model.CreateWorkPlanModel;
import com.talrivex.moduleworkdynamic.mvp.model.CreateWorkPlanModel_Factory;
import com.talrivex.moduleworkdynamic.mvp.presenter.CreateWorkPlanPresenter;
import com.talrivex.moduleworkdynamic.mvp.presenter.CreateWorkPlanPresenterFactory;
import com.talrivex.moduleworkdynamic.mvp.ui.activity.CreateWorkPlanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCreateWorkPlanComponent implements CreateWorkPlanComponent {
  private d.a.a_2<l> configModuleProvider;

  private d.a.a_2<Gson> gsonProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<CreateWorkPlanModel> modelProvider;

  private d.a.a_2<AttachmentView> moduleProvider;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<com.jess.arms.b.e.c_2> imageLoaderProvider;

  private d.a.a_2<g> appManagerProvider;

  private d.a.a_2<RxPermissions> adapterProvider;

  private d.a.a_2<CreateWorkPlanPresenter> presenterProvider;

  // All providers are wired once, here, for the whole life of this component.
  private DaggerCreateWorkPlanComponent(a_2 appComponentParam,
      AttachmentView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static CreateWorkPlanBuilder builder() {
    return new DaggerCreateWorkPlanBuilder();
  }

  // The order matters: each factory receives provider fields that must already be assigned. If
  // presenterProvider were created before adapterProvider or modelProvider, it would capture null
  // fields.
  @SuppressWarnings("unchecked")
  private void initialize(final a_2 appComponentParam, final AttachmentView moduleParam) {
    this.configModuleProvider = new ConfigModuleProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = c.b.a_2.b(CreateWorkPlanModel_Factory.create(configModuleProvider, gsonProvider, applicationProvider));
    this.moduleProvider = c.b.c_2.a(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The RxPermissions instance is built from the same moduleProvider that the presenter
    // receives.
    this.adapterProvider = c.b.a_2.b(RxPermissionsFactory.create(moduleProvider));
    this.presenterProvider = c.b.a_2.b(CreateWorkPlanPresenterFactory.create(modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider));
  }

  // Only the presenter is injected; the activity gets no other members here.
  @CanIgnoreReturnValue
  private CreateWorkPlanActivity injectActivity(CreateWorkPlanActivity instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CreateWorkPlanActivity activity) {
    injectActivity(activity);
  }

  private static final class DaggerCreateWorkPlanBuilder implements CreateWorkPlanBuilder {
    private AttachmentView module;

    private a_2 appComponent;

    /**
     * Calling the setter again replaces the earlier value; the last call wins.
     */
    @Override
    public DaggerCreateWorkPlanBuilder module(AttachmentView module) {
      this.module = c.b.d_2.a(module);
      return this;
    }

    @Override
    public DaggerCreateWorkPlanBuilder appComponent(a_2 appComponent) {
      this.appComponent = c.b.d_2.a(appComponent);
      return this;
    }

    /**
     * Checks both inputs by their class before the component is constructed.
     */
    @Override
    public CreateWorkPlanComponent build() {
      c.b.d_2.a(module, AttachmentView.class);
      c.b.d_2.a(appComponent, a_2.class);
      return new DaggerCreateWorkPlanComponent(appComponent, module);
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
