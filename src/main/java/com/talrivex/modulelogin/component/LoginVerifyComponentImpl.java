/*
 * Wires a LoginVerifyActivity's presenter from an application-wide AppComponent and the screen's
 * view. The nested Builder collects both inputs, build() checks them, and the private constructor
 * runs initialize. initialize assembles three kinds of providers: small adapters that fetch a
 * shared object from the AppComponent on every get(), a fixed provider for the view, and caching
 * providers for the model and presenter. inject() asks the presenter provider for its value and
 * stores it on the activity, so the presenter is built lazily on first injection and reused
 * afterwards. Calls go in this order: builder(), then view() and appComponent() in either order,
 * then build(), then inject().
 */
package com.talrivex.modulelogin.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulelogin.contract.LoginVerifyView;
import com.talrivex.modulelogin.mvp.model.LoginVerifyModel;
import com.talrivex.modulelogin.mvp.model.LoginVerifyModel_Factory;
import com.talrivex.modulelogin.mvp.presenter.LoginVerifyPresenter;
import com.talrivex.modulelogin.mvp.presenter.LoginVerifyPresenterFactory;
import com.talrivex.modulelogin.mvp.ui.activity.LoginVerifyActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginVerifyComponentImpl implements LoginVerifyComponent {
  /**
   * None of the AppComponent-backed providers cache anything: each get() queries the AppComponent
   * again. Only the model and presenter providers hold on to their values.
   */
  private javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<LoginVerifyModel> loginVerifyModelProvider;

  private javax.inject.Provider<LoginVerifyView> loginVerifyViewProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * This provider is wrapped in DoubleCheck. The first get() builds the presenter, and every later
   * get() on this component returns that same instance.
   */
  private javax.inject.Provider<LoginVerifyPresenter> loginVerifyPresenterProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked that both arguments are set.
   */
  private LoginVerifyComponentImpl(com.jess.arms.di.component.AppComponent appComponent, LoginVerifyView view) {

    initialize(appComponent, view);
  }

  public static LoginVerifyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory captures the provider fields as they stand when it
   * is created, so every provider a later factory uses must be assigned first; a field not yet
   * assigned would be passed in as null.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final LoginVerifyView view) {
    this.repositoryManagerProvider = new AppInfoProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model is built from the repository manager, Gson and Application providers, so those three are
    // assigned above.
    this.loginVerifyModelProvider =
        dagger.internal.DoubleCheck.provider(
            LoginVerifyModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the one view given to the builder on every get().
    this.loginVerifyViewProvider = dagger.internal.InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new RepositoryManagerProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // 模型以原始类型传入，由 Presenter 按其依赖的接口类型使用
    this.loginVerifyPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            LoginVerifyPresenterFactory.create(
                (javax.inject.Provider) loginVerifyModelProvider,
                loginVerifyViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @CanIgnoreReturnValue
  private LoginVerifyActivity injectLoginVerifyActivity(LoginVerifyActivity instance) {
    // Calling get() here builds the presenter on the first injection. A second inject() on the
    // same component hands the activity the same presenter instance.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginVerifyPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginVerifyActivity activity) {
    injectLoginVerifyActivity(activity);
  }

  /**
   * The setters may be called in any order, and calling one again replaces the earlier value.
   * build() throws IllegalStateException naming the missing type if either value was never set.
   */
  private static final class Builder implements LoginVerifyComponent.Builder {
    private LoginVerifyView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public LoginVerifyComponent.Builder view(LoginVerifyView view) {
      setView(view);
      return this;
    }

    @Override
    public LoginVerifyComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public LoginVerifyComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, LoginVerifyView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new LoginVerifyComponentImpl(appComponent, view);
    }

    /**
     * Passing null throws NullPointerException immediately, so a null view fails here rather than
     * later at build().
     */
    public Builder setView(LoginVerifyView view) {
      dagger.internal.Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Adapts the AppComponent into a Provider of IRepositoryManager. get() calls
   * appComponent.repositoryManager() each time and throws NullPointerException with the given
   * message if that returns null.
   */
  private static class AppInfoProvider implements javax.inject.Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppInfoProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works the same way as the IRepositoryManager adapter, with the same null check, but for
   * appComponent.appManager().
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern and null check, here for appComponent.application(); this provider feeds both the
   * model and the presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern and null check, for appComponent.gson(), which the model factory consumes.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite its name, this provider supplies the ImageLoader from appComponent.imageLoader(), with
   * the same null check; it is the one assigned to imageLoaderProvider.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern and null check, for appComponent.rxErrorHandler(), which is passed to the
   * presenter.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
