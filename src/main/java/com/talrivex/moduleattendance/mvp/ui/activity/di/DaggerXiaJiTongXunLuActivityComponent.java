package com.talrivex.moduleattendance.mvp.ui.activity.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.g;
import com.jess.arms.c.l;
import com.talrivex.moduleattendance.mvp.presenter.XiaJiTongXunLuActivityPresenter;
import com.talrivex.moduleattendance.mvp.presenter.XiaJiTongXunLuActivityPresenter_Factory;
import com.talrivex.moduleattendance.mvp.ui.activity.XiaJiTongXunLuActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.TongXunLuView;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.XiaJiTongXunLuActivityModel;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.XiaJiTongXunLuActivityModelFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the XiaJiTongXunLu model and presenter from the app component and the view given to the
 * builder. Every nested provider below queries the app component again on each get().
 */
public final class DaggerXiaJiTongXunLuActivityComponent implements XiaJiTongXunLuComponent {
  private d.a.a_2<XiaJiTongXunLuActivityModel> xiaJiTongXunLuModelProvider;

  private d.a.a_2<TongXunLuView> contractViewProvider;

  private d.a.a_2<XiaJiTongXunLuActivityPresenter> presenterProvider;

  private DaggerXiaJiTongXunLuActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static XiaJiTongXunLuComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This assignment must come before the presenter's, because the presenter factory receives the
    // current value of xiaJiTongXunLuModelProvider. If the two were swapped, it would be handed
    // null. The model's l comes from RepositoryManagerProvider.
    this.xiaJiTongXunLuModelProvider = c.b.a_2.b(XiaJiTongXunLuActivityModelFactory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
    this.contractViewProvider = c.b.c_2.a(builder.contractViewModule);
    // the model provider is passed raw, as the presenter expects the contract's model type
    this.presenterProvider = c.b.a_2.b(XiaJiTongXunLuActivityPresenter_Factory.create((d.a.a_2) xiaJiTongXunLuModelProvider, contractViewProvider, new RxErrorHandlerProvider(builder.appComponent), new ApplicationProvider(builder.appComponent), new CommonProvider(builder.appComponent), new AppManagerProvider(builder.appComponent)));
  }

  @Override
  public void inject(XiaJiTongXunLuActivityActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private XiaJiTongXunLuActivityActivity injectActivity(XiaJiTongXunLuActivityActivity instance) {
    // Asks presenterProvider for a presenter on every inject call, not once per component.
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  /**
   * initialize reads both appComponent and contractViewModule, so both setters must run before
   * build().
   */
  private static final class Builder implements XiaJiTongXunLuComponent.Builder {
    private a_2 appComponent;

    private TongXunLuView contractViewModule;

    @Override
    public Builder appComponent(a_2 appComponent) {
      c.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public XiaJiTongXunLuComponent build() {
      c.b.d_2.a(contractViewModule, TongXunLuView.class);
      c.b.d_2.a(appComponent, a_2.class);
      return new DaggerXiaJiTongXunLuActivityComponent(this);
    }

    @Override
    public Builder view(TongXunLuView view) {
      c.b.d_2.a(view);
      this.contractViewModule = view;
      return this;
    }
  }

  /**
   * Yields the g from appComponent.f() for the presenter. In DaggerActivityComponent the same role
   * is played by a class called RepositoryManagerProvider.
   */
  private static class AppManagerProvider implements d.a.a_2<g> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      g appManager = appComponent.f();
      c.b.d_2.a(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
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
   * Here this name yields the l from appComponent.h() for the model. In DaggerActivityComponent
   * the same name yields the g from f(), so match these providers by type, not by name.
   */
  private static class RepositoryManagerProvider implements d.a.a_2<l> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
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
