package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.talrivex.modulenotice.di2.SearchPermissionFactory;
import com.talrivex.modulenotice.mvp.model.PublishNoticeModel;
import com.talrivex.modulenotice.mvp.model.PublishNoticeModelFactory;
import com.talrivex.modulenotice.mvp.presenter.PublishNoticePresenter;
import com.talrivex.modulenotice.mvp.presenter.PublishNoticePresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.PublishNoticeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * PublishNotice  组件
 */
public final class PublishNoticeComponent implements PublishNoticeComponentApi {
  /**
   * Each field is set once in initialize, which is called only from the private constructor, so
   * none stays null after construction.
   */
  private d.a.a_2<NoticeDetailView> view;
  private d.a.a_2<Application> application;
  private d.a.a_2<com.jess.arms.c.l> appLifecycles;
  private d.a.a_2<Gson> gson;
  private d.a.a_2<PublishNoticeModel> model;
  private d.a.a_2<RxErrorHandler> rxErrorHandler;
  private d.a.a_2<com.jess.arms.b.e.c_2> imageLoader;
  private d.a.a_2<com.jess.arms.c.g> appManager;
  private d.a.a_2<RxPermissions> rxPermissions;
  private d.a.a_2<PublishNoticePresenter> presenter;

  /**
   * Called only from build(), once the view and appComponent have both passed through c.b.d_2.a.
   */
  private PublishNoticeComponent(com.jess.arms.a.a.a_2 appComponent, NoticeDetailView view) {
    initialize(appComponent, view);
  }

  public static PublishNoticeComponentApi.Builder builder() {
    return new PublishNoticeComponentBuilder();
  }

  /**
   * Assignment order follows dependencies. The three app providers must exist before model is
   * built from them. view must be set before rxPermissions reads this.view. presenter is last
   * because it takes model, view, rxPermissions and four providers.
   */
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final NoticeDetailView view) {
    this.appLifecycles = new AppLifecyclesProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.model = c.b.a_2.b(PublishNoticeModelFactory.create(appLifecycles, gson, application));
    // Must precede the SearchPermissionFactory line, which reads this.view rather than the
    // parameter; swapping them would pass null.
    this.view = c.b.c_2.a(view);
    // Unlike model, rxPermissions and presenter, these providers get no c.b.a_2.b wrap, so their
    // get() calls appComponent directly each time.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    this.rxPermissions = c.b.a_2.b(SearchPermissionFactory.provideRxPermissions(this.view));
    this.presenter = c.b.a_2.b(PublishNoticePresenterFactory.create(model, this.view, rxErrorHandler, application, imageLoader, appManager, rxPermissions));
  }

  @Override
  public void inject(PublishNoticeActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private PublishNoticeActivity injectActivity(PublishNoticeActivity instance) {
    // presenter.get() runs at injection time, once per inject call, not at build time.
    com.jess.arms.base.c_2.a(instance, presenter.get());
    return instance;
  }

  private static final class PublishNoticeComponentBuilder implements PublishNoticeComponentApi.Builder {
    private com.jess.arms.a.a.a_2 appComponent;

    /**
     * This builder takes the view through view(), where the sibling builders use module(); build()
     * reads this field.
     */
    private NoticeDetailView view;

    @Override
    public PublishNoticeComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.b.d_2.a(appComponent);
      return this;
    }

    @Override
    public PublishNoticeComponentBuilder view(NoticeDetailView view) {
      this.view = c.b.d_2.a(view);
      return this;
    }

    @Override
    public PublishNoticeComponentApi build() {
      // Both inputs pass through c.b.d_2.a with their types before the component is created; a
      // setter never called leaves its field null here.
      c.b.d_2.a(view, NoticeDetailView.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new PublishNoticeComponent(appComponent, view);
    }
  }

  /**
   * Providers hold only appComponent and read it on every get(), so nothing is fetched while the
   * component is being built. The message names the rule that these methods do not return null.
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
