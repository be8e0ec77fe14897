/*
 * Wires a FaceIdentifyActivity: from the app-wide AppComponent and one DingMealsFaceView it builds
 * a FaceIdentifyModel and a FaceIdentifyPresenter, and injects the presenter into the activity.
 * Builder validates both inputs and hands them to the private constructor, which calls initialize
 * once to connect the providers. The model and presenter are each wrapped in DoubleCheck, so they
 * are created on the first inject and reused by any later inject through the same component. The
 * small nested providers read AppComponent afresh on every get and reject null results.
 */
package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.mvp.contract.DingMealsFaceView;
import com.talrivex.modulemine.mvp.model.FaceIdentifyModel;
import com.talrivex.modulemine.mvp.model.FaceIdentifyModelFactory;
import com.talrivex.modulemine.mvp.presenter.FaceIdentifyPresenter;
import com.talrivex.modulemine.mvp.presenter.FaceIdentifyPresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.FaceIdentifyActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaceIdentifyComponent2 implements FaceIdentifyComponent {
  private Provider<AppManager> appScopeProvider;

  private Provider<DingMealsFaceView> module;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<FaceIdentifyModel> faceIdentifyModelProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<FaceIdentifyPresenter> faceIdentifyPresenterProvider;

  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Reached only through Builder.build, after both arguments have been checked.
   */
  private FaceIdentifyComponent2(AppComponent appComponent, DingMealsFaceView view) {
    initialize(appComponent, view);
  }

  public static FaceIdentifyComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final DingMealsFaceView view) {

    this.appManagerProvider = new appManagerProvider(appComponent);

    this.gsonProvider = new gsonProvider(appComponent);

    this.applicationProvider = new applicationProvider(appComponent);

    // Memoized: the model is created once, on the first presenter request, from the repository
    // manager, Gson and Application.
    this.faceIdentifyModelProvider =
        DoubleCheck.provider(
            FaceIdentifyModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Wraps the view; every get returns the same DingMealsFaceView.
    this.module = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new rxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new imageLoaderProvider(appComponent);

    this.appScopeProvider = new appScopeProvider(appComponent);

    // Raw Provider cast on the model provider explains the unchecked suppression on initialize.
    // Wrapped in DoubleCheck, so repeated injects share one presenter.
    this.faceIdentifyPresenterProvider =
        DoubleCheck.provider(
            FaceIdentifyPresenterFactory.create(
                (Provider) faceIdentifyModelProvider,
                module,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appScopeProvider));
  }

  @CanIgnoreReturnValue
  private FaceIdentifyActivity injectFaceIdentifyActivity(FaceIdentifyActivity instance) {
    // First call triggers creation of the model and presenter; later calls on this component
    // return the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, faceIdentifyPresenterProvider.get());

    return instance;
  }

  @Override
  public void inject(FaceIdentifyActivity activity) {
    injectFaceIdentifyActivity(activity);
  }

  /**
   * Setters reject null immediately with NullPointerException and return this so calls can be
   * chained.
   */
  private static final class Builder implements FaceIdentifyComponentBuilder {
    private AppComponent appComponent;

    private DingMealsFaceView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder dingMealsFaceView(DingMealsFaceView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public FaceIdentifyComponent build() {
      // Throws IllegalStateException when the view or AppComponent was never set.
      Preconditions.checkBuilderRequirement(module, DingMealsFaceView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FaceIdentifyComponent2(appComponent, module);
    }
  }

  /**
   * Forwards every get to AppComponent.appManager() with no caching, throwing NullPointerException
   * on a null result; the providers below follow the same pattern for their own AppComponent
   * method.
   */
  private static class appScopeProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    appScopeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class rxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    rxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class applicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    applicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class imageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    imageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies AppComponent.repositoryManager(); used only as the model factory's first input.
   */
  private static class appManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    appManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies AppComponent's Gson; used only by the model factory.
   */
  private static class gsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    gsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
