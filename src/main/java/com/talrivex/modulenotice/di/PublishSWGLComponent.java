package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.talrivex.modulenotice.di2.PublishPermissionFactory;
import com.talrivex.modulenotice.mvp.model.PublishSWGLModel;
import com.talrivex.modulenotice.mvp.model.PublishSWGLModelFactory;
import com.talrivex.modulenotice.mvp.presenter.PublishSWGLPresenter;
import com.talrivex.modulenotice.mvp.presenter.PublishSWGLPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.PublishSWGLActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * PublishSWGL发文  组件
 */
public final class PublishSWGLComponent implements PublishSWGLComponent2 {
  /**
   * initialize sets every field once, and only the private constructor calls it, so none of these
   * is null after construction.
   */
  private d.a.a_2<NoticeSelectView> view;
  private d.a.a_2<Application> application;
  private d.a.a_2<com.jess.arms.c.l> appLifecycles;
  private d.a.a_2<Gson> gson;
  private d.a.a_2<PublishSWGLModel> model;
  private d.a.a_2<RxErrorHandler> rxErrorHandler;
  private d.a.a_2<com.jess.arms.b.e.c_2> imageLoader;
  private d.a.a_2<com.jess.arms.c.g> appManager;
  private d.a.a_2<RxPermissions> rxPermissions;
  private d.a.a_2<PublishSWGLPresenter> presenter;

  /**
   * Reachable only through build(), after both arguments have been through c.b.d_2.a.
   */
  private PublishSWGLComponent(com.jess.arms.a.a.a_2 appComponent, NoticeSelectView view) {
    initialize(appComponent, view);
  }

  public static PublishSWGLComponent2.Builder builder() {
    return new PublishSWGLComponentBuilder();
  }

  /**
   * Fields are assigned in dependency order. model needs the three app providers above it.
   * rxPermissions reads this.view, so view must be set first. presenter comes last because it
   * takes model, view, rxPermissions and four providers.
   */
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final NoticeSelectView view) {
    this.appLifecycles = new AppLifecyclesProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.model = c.b.a_2.b(PublishSWGLModelFactory.create(appLifecycles, gson, application));
    // Stay above the PublishPermissionFactory line: that line reads this.view, not the parameter,
    // and would receive null if the order flipped.
    this.view = c.b.c_2.a(view);
    // These three have no c.b.a_2.b wrap, unlike model, rxPermissions and presenter, so each get()
    // asks appComponent again.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    this.rxPermissions = c.b.a_2.b(PublishPermissionFactory.provideRxPermissions(this.view));
    this.presenter = c.b.a_2.b(PublishSWGLPresenterFactory.create(model, this.view, rxErrorHandler, application, imageLoader, appManager, rxPermissions));
  }

  @Override
  public void inject(PublishSWGLActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private PublishSWGLActivity injectActivity(PublishSWGLActivity instance) {
    // The presenter is obtained when inject runs, once per call, not when the component is built.
    com.jess.arms.base.c_2.a(instance, presenter.get());
    return instance;
  }

  private static final class PublishSWGLComponentBuilder implements PublishSWGLComponent2.Builder {
    /**
     * Both fields start null; only the setters assign them, and build() reads them.
     */
    private com.jess.arms.a.a.a_2 appComponent;

    private NoticeSelectView module;

    @Override
    public PublishSWGLComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.b.d_2.a(appComponent);
      return this;
    }

    @Override
    public PublishSWGLComponentBuilder module(NoticeSelectView module) {
      this.module = c.b.d_2.a(module);
      return this;
    }

    @Override
    public PublishSWGLComponent2 build() {
      // Both fields go through c.b.d_2.a with their types before the component is constructed; an
      // unset field is null at this point.
      c.b.d_2.a(module, NoticeSelectView.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new PublishSWGLComponent(appComponent, module);
    }
  }

  /**
   * Each provider stores only appComponent and reads from it on every get(), so building the
   * component fetches nothing. The message states that these methods must not return null.
   */
  private static class AppLifecyclesProvider implements d.a.a_2<com.jess.arms.c.l> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppLifecyclesProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.l get() {
      return c.b.d_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements d.a.a_2<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return c.b.d_2.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return c.b.d_2.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return c.b.d_2.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.b.e.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.e.c_2 get() {
      return c.b.d_2.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.c.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.g get() {
      return c.b.d_2.a(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
