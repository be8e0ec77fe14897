/*
 * Builds and injects the dependency graph for SendErrorInfoActivity. A Builder collects a
 * UserErrorView and an AppComponent, and build() checks both before constructing the component,
 * whose initialize wires every provider once. Six small nested providers forward to AppComponent
 * getters and feed a memoized model, then a memoized presenter. inject() hands that presenter to
 * the activity, so every inject() on one component instance gets the same presenter.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulecontacts.contract.UserErrorView;
import com.talrivex.modulecontacts.mvp.model.SendErrorInfoModel;
import com.talrivex.modulecontacts.mvp.model.SendErrorInfoModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SendErrorInfoPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SendErrorInfoPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.SendErrorInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendErrorInfoComponentImpl implements SendErrorInfoComponent {
  /**
   * Wraps the view given to the builder; get() returns that same object each time.
   */
  private Provider<UserErrorView> moduleInstance;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SendErrorInfoModel> modelProvider;

  private Provider<SendErrorInfoPresenter> presenterProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected missing
   * or null arguments.
   */
  private SendErrorInfoComponentImpl(AppComponent appComponentParam, UserErrorView moduleParam) {
    initialize(appComponentParam, moduleParam);

  }

  public static SendErrorInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures provider fields when it is created. The repository
   * manager, gson and application providers must be assigned before modelProvider, and every
   * presenter input before presenterProvider, or the factory would receive null.
   */
  private void initialize(final AppComponent appComponentParam, final UserErrorView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck memoizes: the first get() creates the model, and later calls return that same
    // instance for the life of this component.
    this.modelProvider = DoubleCheck.provider(SendErrorInfoModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.moduleInstance = InstanceFactory.create(moduleParam);
    // These AppComponent-backed providers are not memoized; each get() calls the matching
    // AppComponent method again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Nothing is created here yet; the factory only stores the six providers until the first
    // get().
    this.presenterProvider = DoubleCheck.provider(SendErrorInfoPresenterFactory.create((Provider) modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SendErrorInfoActivity activity) {
    injectSendErrorInfoActivity(activity);
  }

  @CanIgnoreReturnValue
  private SendErrorInfoActivity injectSendErrorInfoActivity(SendErrorInfoActivity instance) {
    // The first presenterProvider.get() is what actually builds the model and presenter. Later
    // inject() calls on this component reuse both.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException. build() throws
   * IllegalStateException if either setter was never called, so both must be called before
   * build().
   */
  private static final class Builder implements SendErrorInfoComponent.Builder {
    private UserErrorView module;

    private AppComponent appComponent;

    @Override
    public Builder module(UserErrorView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SendErrorInfoComponent build() {
      Preconditions.checkBuilderRequirement(module, UserErrorView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SendErrorInfoComponentImpl(appComponent, module);
    }
  }

  /**
   * Holds the AppComponent and forwards get() to its application() getter. It fails with
   * NullPointerException if that returns null, rather than passing null on to the model or
   * presenter; the five providers below follow the same pattern.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
