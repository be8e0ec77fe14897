package com.talrivex.modulelogin.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.c.l;
import com.talrivex.modulelogin.contract.LoginVerifyView;
import com.talrivex.modulelogin.mvp.model.LoginVerifyModel;
import com.talrivex.modulelogin.mvp.model.LoginVerifyModel_Factory;
import com.talrivex.modulelogin.mvp.presenter.LoginVerifyPresenter;
import com.talrivex.modulelogin.mvp.presenter.LoginVerifyPresenterFactory;
import com.talrivex.modulelogin.mvp.ui.activity.LoginVerifyActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires LoginVerifyActivity to its presenter. Every dependency except the view is read from the
 * app component supplied to the Builder.
 */
public final class LoginVerifyComponentImpl implements LoginVerifyComponent {
  private d.a.a_2<l> appInfoProvider;

  private d.a.a_2<Gson> gsonProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<LoginVerifyModel> loginVerifyModelProvider;

  private d.a.a_2<LoginVerifyView> loginVerifyViewProvider;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<com.jess.arms.b.e.c_2> repositoryManagerProvider;

  private d.a.a_2<com.jess.arms.c.g> appManagerProvider;

  private d.a.a_2<LoginVerifyPresenter> loginVerifyPresenterProvider;

  /**
   * Construction is private; obtain instances through builder() so that both the view and the app
   * component are given.
   */
  private LoginVerifyComponentImpl(com.jess.arms.a.a.a_2 appComponent, LoginVerifyView view) {

    initialize(appComponent, view);
  }

  public static LoginVerifyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed as an argument while being built, so it must already be
   * assigned. A field read before its assignment would be null.
   */
  private void initialize(final com.jess.arms.a.a.a_2 appComponent, final LoginVerifyView view) {
    this.appInfoProvider = new AppInfoProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model is built from the app info, Gson and Application providers, so those three are
    // assigned above.
    this.loginVerifyModelProvider =
        c.b.a_2.b(
            LoginVerifyModel_Factory.create(
                appInfoProvider, gsonProvider, applicationProvider));
    // The view is fixed at build time, so every presenter this component makes gets the same view.
    this.loginVerifyViewProvider = c.b.c_2.a(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    // The presenter depends on the model provider and the five providers above, so it is wired
    // last.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // 模型以原始类型传入，由 Presenter 按其依赖的接口类型使用
    this.loginVerifyPresenterProvider =
        c.b.a_2.b(
            LoginVerifyPresenterFactory.create(
                (d.a.a_2) loginVerifyModelProvider,
                loginVerifyViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                appManagerProvider));
  }

  @CanIgnoreReturnValue
  private LoginVerifyActivity injectLoginVerifyActivity(LoginVerifyActivity instance) {
    com.jess.arms.base.c_2.a(instance, loginVerifyPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginVerifyActivity activity) {
    // The returned instance is not used, which @CanIgnoreReturnValue allows.
    injectLoginVerifyActivity(activity);
  }

  /**
   * view() and appComponent() forward to the setters and return this, so they can be chained in
   * either order before build().
   */
  private static final class Builder implements LoginVerifyComponent.Builder {
    private LoginVerifyView view;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public LoginVerifyComponent.Builder view(LoginVerifyView view) {
      setView(view);
      return this;
    }

    @Override
    public LoginVerifyComponent.Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public LoginVerifyComponent build() {
      // Both values are checked with their class before the component is created.
      c.b.d_2.a(view, LoginVerifyView.class);
      c.b.d_2.a(appComponent, com.jess.arms.a.a.a_2.class);
      return new LoginVerifyComponentImpl(appComponent, view);
    }

    public Builder setView(LoginVerifyView view) {
      c.b.d_2.a(view);
      this.view = view;
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Each get() calls the app component again; nothing is stored in the provider.
   */
  private static class AppInfoProvider implements d.a.a_2<l> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppInfoProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l get() {
      return c.b.d_2.a(this.appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.c.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.g get() {
      return c.b.d_2.a(this.appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return c.b.d_2.a(this.appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements d.a.a_2<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return c.b.d_2.a(this.appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements d.a.a_2<com.jess.arms.b.e.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.e.c_2 get() {
      return c.b.d_2.a(this.appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return c.b.d_2.a(this.appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
