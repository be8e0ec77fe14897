/*
 * Connects ModuleIntroActivity to a ModuleIntroPresenter. The builder takes a PhoneView and an
 * AppComponent, and initialize chains providers so the presenter is built from a cached model plus
 * services read from the AppComponent. The AppComponent adapters query it anew on each get(),
 * while the model and presenter are created once per component through DoubleCheck. inject must
 * run after build, and the first inject is what creates the model and presenter.
 */
package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.mvp.contract.PhoneView;
import com.talrivex.modulemine.mvp.model.ModuleIntroModel;
import com.talrivex.modulemine.mvp.model.ModuleIntroModel_Factory;
import com.talrivex.modulemine.mvp.presenter.ModuleIntroPresenter;
import com.talrivex.modulemine.mvp.presenter.ModuleIntroPresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.ModuleIntroActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Provider cast of modelProvider in initialize is what makes these warning suppressions
 * necessary.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerModuleIntroComponent implements ModuleIntroComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // The first get() constructs the model from the repository manager, Gson and Application
  // providers, and every later call returns that cached object.
  private Provider<ModuleIntroModel> modelProvider;

  // Always yields the PhoneView supplied to the builder.
  private Provider<PhoneView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> repositoryManagerProvider;

  private Provider<AppManager> imageLoaderProvider;

  // Caches the presenter, so repeated injects through one component share a single instance.
  private Provider<ModuleIntroPresenter> presenterProvider;

  private DaggerModuleIntroComponent(AppComponent appComponentParam,
      PhoneView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static ModuleIntroComponentBuilder builder() {
    return new DaggerModuleIntroComponentBuilder();
  }

  // Assignment order matters because factories hold on to the providers passed in; a provider used
  // before its own line runs would be captured as null.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final PhoneView moduleParam) {
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(ModuleIntroModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // Assigned last since it consumes the model, view, error handler, application, image loader
    // and app manager providers; the raw cast erases the model provider's generic type.
    this.presenterProvider = DoubleCheck.provider(ModuleIntroPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(ModuleIntroActivity activity) {
    injectActivity(activity);
  }

  // presenterProvider.get() triggers creation of the model and presenter on first call only.
  // inject discards the returned activity.
  @CanIgnoreReturnValue
  private ModuleIntroActivity injectActivity(ModuleIntroActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Both setters reject null immediately with NullPointerException; calling one twice keeps the
  // latest value, and they can be called in either order.
  private static final class DaggerModuleIntroComponentBuilder implements ModuleIntroComponentBuilder {
    private PhoneView module;

    private AppComponent appComponent;

    @Override
    public DaggerModuleIntroComponentBuilder module(PhoneView moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    @Override
    public DaggerModuleIntroComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public ModuleIntroComponent build() {
      // Either missing value makes build() throw IllegalStateException that names the unset type,
      // before any provider is created.
      Preconditions.checkBuilderRequirement(module, PhoneView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerModuleIntroComponent(appComponent, module);
    }
  }

  // Calls appComponent.repositoryManager() on each get() without caching; a null result throws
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

  // Same delegation pattern as AppManagerProvider, reading appComponent.gson().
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

  // Reads appComponent.application(); the result is passed to both the model and presenter
  // factories.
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

  // Reads appComponent.rxErrorHandler() for the presenter factory.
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

  // Reads appComponent.imageLoader() and is assigned to repositoryManagerProvider.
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

  // Reads appComponent.appManager() and is assigned to imageLoaderProvider.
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
