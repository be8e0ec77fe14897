package com.talrivex.moduleattendance.mvp.ui.activity.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.g;
import com.jess.arms.c.l;
import com.talrivex.moduleattendance.mvp.presenter.GengDuoZhiBanBiaoActivityPresenter;
import com.talrivex.moduleattendance.mvp.presenter.GengDuoZhiBanBiaoActivityPresenter_Factory;
import com.talrivex.moduleattendance.mvp.ui.activity.GengDuoZhiBanBiaoActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoTongXunLuView;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.GengDuoZhiBanBiaoActivityModel;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.GengDuoZhiBanBiaoActivityModelFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the GengDuo model and presenter from the app component and the view given to the builder.
 * Every nested provider below queries the app component again on each get().
 */
public final class DaggerActivityComponent implements GengDuoZhiBanBiaoComponent {
  private d.a.a_2<GengDuoZhiBanBiaoActivityModel> gengDuoModelProvider;

  private d.a.a_2<ZhiBanBiaoTongXunLuView> contractViewProvider;

  private d.a.a_2<GengDuoZhiBanBiaoActivityPresenter> presenterProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static GengDuoZhiBanBiaoComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This assignment must come before the presenter's, because the presenter factory receives the
    // current value of gengDuoModelProvider. If the two were swapped, it would be handed null. The
    // model's l comes from RepositoryManagerProvider2, which calls h().
    this.gengDuoModelProvider = c.b.a_2.b(GengDuoZhiBanBiaoActivityModelFactory.create(new RepositoryManagerProvider2(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
    this.contractViewProvider = c.b.c_2.a(builder.contractViewModule);
    // the model provider is passed raw, as the presenter expects the contract's model type
    this.presenterProvider = c.b.a_2.b(GengDuoZhiBanBiaoActivityPresenter_Factory.create((d.a.a_2) gengDuoModelProvider, contractViewProvider, new RxErrorHandlerProvider(builder.appComponent), new ApplicationProvider(builder.appComponent), new CommonProvider(builder.appComponent), new RepositoryManagerProvider(builder.appComponent)));
  }

  @Override
  public void inject(GengDuoZhiBanBiaoActivityActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private GengDuoZhiBanBiaoActivityActivity injectActivity(GengDuoZhiBanBiaoActivityActivity instance) {
    // Asks presenterProvider for a presenter on every inject call, not once per component.
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  /**
   * initialize reads both appComponent and contractViewModule, so both setters must run before
   * build().
   */
  private static final class Builder implements GengDuoZhiBanBiaoComponent.Builder {
    private a_2 appComponent;

    private ZhiBanBiaoTongXunLuView contractViewModule;

    @Override
    public Builder appComponent(a_2 appComponent) {
      c.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public GengDuoZhiBanBiaoComponent build() {
      c.b.d_2.a(contractViewModule, ZhiBanBiaoTongXunLuView.class);
      c.b.d_2.a(appComponent, a_2.class);
      return new DaggerActivityComponent(this);
    }

    @Override
    public Builder view(ZhiBanBiaoTongXunLuView view) {
      c.b.d_2.a(view);
      this.contractViewModule = view;
      return this;
    }
  }

  private static class CommonProvider implements d.a.a_2<com.jess.arms.b.e.c_2> {
    private final a_2 appComponent;

    CommonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.e.c_2 get() {
      com.jess.arms.b.e.c_2 imageLoader = appComponent.d();
      c.b.d_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * initialize creates two separate instances, one for the model factory and one for the presenter
   * factory. Each calls appComponent.a() on every get().
   */
  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();
      c.b.d_2.a(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class GsonProvider implements d.a.a_2<Gson> {
    private final a_2 appComponent;

    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.b();
      c.b.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Despite its name, this yields the g from appComponent.f() and feeds only the presenter. The
   * model's l comes from RepositoryManagerProvider2.
   */
  private static class RepositoryManagerProvider implements d.a.a_2<g> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      g appManager = appComponent.f();
      c.b.d_2.a(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Supplies the l from appComponent.h() to the model factory only. The presenter receives the g
   * from RepositoryManagerProvider instead.
   */
  private static class RepositoryManagerProvider2 implements d.a.a_2<l> {
    private final a_2 appComponent;

    RepositoryManagerProvider2(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l get() {
      l repositoryManager = appComponent.h();
      c.b.d_2.a(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.c();
      c.b.d_2.a(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }
}
