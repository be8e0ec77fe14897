package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeFileView;
import com.talrivex.modulenotice.di2.SendSmsNetRxPermissionsFactory;
import com.talrivex.modulenotice.mvp.model.PublishGwdbModel;
import com.talrivex.modulenotice.mvp.model.PublishGwdbModelFactory;
import com.talrivex.modulenotice.mvp.presenter.PublishGwdbPresenter;
import com.talrivex.modulenotice.mvp.presenter.PublishGwdbPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.PublishGwdbActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * PublishGwdb发文  组件
 */
public final class PublishGwdbComponent implements PublishGwdbComponentApi {
  /**
   * Each field is assigned exactly once, in initialize, and the private constructor is its only
   * caller, so none of these is null once the component exists.
   */
  private d.a.a_2<NoticeFileView> view;
  private d.a.a_2<Application> application;
  private d.a.a_2<com.jess.arms.c.l> appLifecycles;
  private d.a.a_2<Gson> gson;
  private d.a.a_2<PublishGwdbModel> model;
  private d.a.a_2<RxErrorHandler> rxErrorHandler;
  private d.a.a_2<com.jess.arms.b.e.c_2> imageLoader;
  private d.a.a_2<com.jess.arms.c.g> appManager;
  private d.a.a_2<RxPermissions> rxPermissions;
  private d.a.a_2<PublishGwdbPresenter> presenter;

  /**
   * Reached only from the builder, after both arguments have been through its c.b.d_2.a calls.
   */
  private PublishGwdbComponent(com.jess.arms.a.a.a_2 appComponent, NoticeFileView view) {
    initialize(appComponent, view);
  }

  public static PublishGwdbComponentApi.Builder builder() {
    return new PublishGwdbComponentBuilder();
  }

  /**
   * Order matters because each factory takes fields that must already be set. appLifecycles, gson
   * and application come before model, which uses them. view comes before rxPermissions, and
   * presenter comes last because it takes model, view, rxPermissions and four providers.
   */
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final NoticeFileView view) {
    this.appLifecycles = new AppLifecyclesProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.model = c.b.a_2.b(PublishGwdbModelFactory.create(appLifecycles, gson, application));
    // Keep this above the rxPermissions line: that line reads this.view, not the parameter, and
    // would get null if this moved below it.
    this.view = c.b.c_2.a(view);
    // These three are stored without the c.b.a_2.b wrap that model, rxPermissions and presenter
    // get, so each get() goes straight to appComponent.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    this.rxPermissions = c.b.a_2.b(SendSmsNetRxPermissionsFactory.provideRxPermissions(this.view));
    this.presenter = c.b.a_2.b(PublishGwdbPresenterFactory.create(model, this.view, rxErrorHandler, application, imageLoader, appManager, rxPermissions));
  }

  @Override
  public void inject(PublishGwdbActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private PublishGwdbActivity injectActivity(PublishGwdbActivity instance) {
    // The presenter is requested when the activity is injected, not when the component is built,
    // so every inject call asks presenter.get() again.
    com.jess.arms.base.c_2.a(instance, presenter.get());
    return instance;
  }

  private static final class PublishGwdbComponentBuilder implements PublishGwdbComponentApi.Builder {
    /**
     * Both fields start null and are set only by the setters below.
     */
    private com.jess.arms.a.a.a_2 appComponent;

    private NoticeFileView module;

    @Override
    public PublishGwdbComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.b.d_2.a(appComponent);
      return this;
    }

    @Override
    public PublishGwdbComponentBuilder module(NoticeFileView module) {
      this.module = c.b.d_2.a(module);
      return this;
    }

    @Override
    public PublishGwdbComponentApi build() {
      // Both fields go through c.b.d_2.a with their types before construction; if a setter was
      // never called, its field is still null here.
      c.b.d_2.a(module, NoticeFileView.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new PublishGwdbComponent(appComponent, module);
    }
  }

  /**
   * Each provider keeps only the appComponent reference and reads from it on every get(), so
   * building the component fetches nothing. The message states the rule that these app-level
   * methods do not return null.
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
