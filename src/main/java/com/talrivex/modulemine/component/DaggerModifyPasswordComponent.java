/*
 * Wires ModifyPasswordActivity to its presenter: a builder collects a MineBaseView and an
 * AppComponent, the private constructor builds the providers, and inject hands the activity a
 * presenter. Shared services such as Gson, the Application and the error handler are fetched from
 * the AppComponent on every request. The model and presenter are wrapped in DoubleCheck, so one
 * component yields one instance of each. A freshly built component holds no model or presenter
 * until the first inject.
 */
package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.mvp.contract.MineBaseView;
import com.talrivex.modulemine.mvp.model.ModifyPasswordModel;
import com.talrivex.modulemine.mvp.model.ModifyPasswordModel_Factory;
import com.talrivex.modulemine.mvp.presenter.ModifyPasswordPresenter;
import com.talrivex.modulemine.mvp.presenter.ModifyPasswordPresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.ModifyPasswordActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unchecked and rawtypes warnings are silenced because initialize passes modelProvider to the
 * presenter factory through a raw Provider cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerModifyPasswordComponent implements ModifyPasswordComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Memoizing provider: the first get() builds the model from the repository manager, Gson and
  // Application providers, and later calls return that same object.
  private Provider<ModifyPasswordModel> modelProvider;

  // Returns the MineBaseView given to the builder, the same object on every call.
  private Provider<MineBaseView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> repositoryManagerProvider;

  private Provider<AppManager> imageLoaderProvider;

  // Memoizing provider, so every inject on this component receives one shared presenter.
  private Provider<ModifyPasswordPresenter> presenterProvider;

  private DaggerModifyPasswordComponent(AppComponent appComponentParam,
      MineBaseView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static ModifyPasswordComponentBuilder builder() {
    return new DaggerModifyPasswordComponentBuilder();
  }

  // Each factory keeps the provider objects it is handed, so every provider must be assigned
  // before the factory that takes it; moving a line up would pass a still-null field.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final MineBaseView moduleParam) {
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(ModifyPasswordModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // Built last because it consumes six providers assigned above; the raw cast drops the model's
    // generic type for this call.
    this.presenterProvider = DoubleCheck.provider(ModifyPasswordPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(ModifyPasswordActivity activity) {
    injectActivity(activity);
  }

  // The first presenterProvider.get() creates the model and presenter, and injecting a second
  // activity through the same component reuses both. inject ignores the returned instance, which
  // the annotation permits.
  @CanIgnoreReturnValue
  private ModifyPasswordActivity injectActivity(ModifyPasswordActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // The setters may be called in any order, a repeated call replaces the earlier value, and a null
  // argument fails at once with NullPointerException.
  private static final class DaggerModifyPasswordComponentBuilder implements ModifyPasswordComponentBuilder {
    private MineBaseView module;

    private AppComponent appComponent;

    @Override
    public DaggerModifyPasswordComponentBuilder module(MineBaseView moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    @Override
    public DaggerModifyPasswordComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public ModifyPasswordComponent build() {
      // Throws IllegalStateException naming the missing type if module or appComponent was never
      // set, so the constructor never receives null.
      Preconditions.checkBuilderRequirement(module, MineBaseView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerModifyPasswordComponent(appComponent, module);
    }
  }

  // Calls appComponent.repositoryManager() on every get() with no caching; a null result throws
  // NullPointerException with the message below.
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  // Follows the same pattern as AppManagerProvider, delegating to appComponent.gson().
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  // Delegates to appComponent.application(); its result feeds both the model factory and the
  // presenter factory.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  // Delegates to appComponent.rxErrorHandler(); in this class only the presenter factory uses it.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }

  // Delegates to appComponent.imageLoader() and is stored in repositoryManagerProvider.
  private static class RepositoryManagerProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader imageLoader = appComponent.imageLoader();
      Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  // Delegates to appComponent.appManager() and is stored in imageLoaderProvider.
  private static class ImageLoaderProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }
}
