/*
 * Wires ForgetPwdActivity's presenter through providers rather than direct construction.
 * initialize() wraps each AppComponent getter in a small provider class. It builds a model
 * provider from the repository manager, Gson and application, and a presenter provider from that
 * model, the view and the app-wide objects. Both the model and presenter providers are wrapped in
 * DoubleCheck, so one component instance creates at most one model and one presenter, lazily, on
 * the first inject(). The builder must receive both the view and the AppComponent before build().
 */
package com.talrivex.modulelogin.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulelogin.contract.ForgetPwdView;
import com.talrivex.modulelogin.mvp.model.ForgetPwdModel;
import com.talrivex.modulelogin.mvp.model.ForgetPwdModel_Factory;
import com.talrivex.modulelogin.mvp.presenter.ForgetPwdPresenter;
import com.talrivex.modulelogin.mvp.presenter.ForgetPwdPresenterFactory;
import com.talrivex.modulelogin.mvp.ui.activity.ForgetPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for ForgetPwdActivity. App-wide objects come from AppComponent, and the view is the
 * instance given to the builder.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  // Every provider is set once in initialize(), from the constructor, and afterwards only read.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ForgetPwdModel> modelProvider;

  private Provider<ForgetPwdView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached by DoubleCheck, so calling inject() twice on this component gives both activities the
  // same presenter instance.
  private Provider<ForgetPwdPresenter> presenterProvider;

  private DaggerForgetPwdComponent(AppComponent appComponentParam, ForgetPwdView viewParam) {
    this.initialize(appComponentParam, viewParam);
  }

  public static ForgetPwdComponent.Builder builder() {
    return new Builder();
  }

  // presenterProvider.get() builds the model and presenter only on its first call; later calls
  // return the cached presenter.
  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private void initialize(final AppComponent appComponentParam, final ForgetPwdView viewParam) {
    // Order matters here: the model and presenter providers below take these providers as
    // arguments, so these must exist first. applicationProvider is shared by both the model and
    // presenter factories.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model is cached too, so the presenter is built over one ForgetPwdModel for this
    // component's lifetime.
    this.modelProvider = DoubleCheck.provider(ForgetPwdModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view so it can be passed as a provider; get() returns that same
    // instance.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw (Provider) cast drops modelProvider's type argument for the factory call, which is
    // what the class-level unchecked and rawtypes suppression covers.
    this.presenterProvider = DoubleCheck.provider(ForgetPwdPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  private static final class Builder implements ForgetPwdComponent.Builder {
    private ForgetPwdView view;

    private AppComponent appComponent;

    @Override
    public ForgetPwdComponent.Builder view(ForgetPwdView view) {
      // Null is rejected right here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ForgetPwdComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ForgetPwdComponent build() {
      // A setter that was never called leaves its field null, and build() then throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, ForgetPwdView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForgetPwdComponent(appComponent, view);
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public AppManager get() {
      // The getter is called on every get(), not just once. A null result throws
      // NullPointerException with this message instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public Gson get() {
      // Gson is used only by the model factory; like the other providers, this one rejects a null
      // from AppComponent.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public IRepositoryManager get() {
      // Read lazily, so AppComponent is not asked for the repository manager until the model is
      // first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
