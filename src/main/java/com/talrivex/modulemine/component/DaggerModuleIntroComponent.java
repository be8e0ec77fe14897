package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.jess.arms.c.l;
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
 * Raw and unchecked warnings are suppressed for the whole class to cover the raw Provider cast in
 * initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerModuleIntroComponent implements ModuleIntroComponent {
  private Provider<l> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ModuleIntroModel> modelProvider;

  private Provider<PhoneView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<c_2> repositoryManagerProvider;

  private Provider<g> imageLoaderProvider;

  private Provider<ModuleIntroPresenter> presenterProvider;

  // Private; instances come only from the builder, which has already checked both arguments.
  private DaggerModuleIntroComponent(a_2 appComponentParam,
      PhoneView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static ModuleIntroComponentBuilder builder() {
    return new DaggerModuleIntroComponentBuilder();
  }

  // Assignment order matters: every provider is set before a later factory call reads it, or that
  // factory would receive a null field.
  @SuppressWarnings("unchecked")
  private void initialize(final a_2 appComponentParam, final PhoneView moduleParam) {
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Memoized with DoubleCheck: the model is created on the first get() and then reused by this
    // component.
    this.modelProvider = DoubleCheck.provider(ModuleIntroModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
    // Returns moduleParam itself, the exact object passed to module().
    this.viewProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // Memoized too, so every inject call on one component hands over the same presenter.
    this.presenterProvider = DoubleCheck.provider(ModuleIntroPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(ModuleIntroActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private ModuleIntroActivity injectActivity(ModuleIntroActivity instance) {
    // The presenter is built here on first use, not when build() runs.
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  // Both setters are required before build(); a repeated call overwrites the earlier value.
  private static final class DaggerModuleIntroComponentBuilder implements ModuleIntroComponentBuilder {
    private PhoneView module;

    private a_2 appComponent;

    @Override
    public DaggerModuleIntroComponentBuilder module(PhoneView moduleParam) {
      // A null argument throws NullPointerException here, before build().
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    @Override
    public DaggerModuleIntroComponentBuilder appComponent(a_2 appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public ModuleIntroComponent build() {
      // Throws IllegalStateException naming the type whose setter was never called.
      Preconditions.checkBuilderRequirement(module, PhoneView.class);
      Preconditions.checkBuilderRequirement(appComponent, a_2.class);
      return new DaggerModuleIntroComponent(appComponent, module);
    }
  }

  // Calls appComponent.h() on each get() without caching; a null result throws
  // NullPointerException with the message below.
  private static class AppManagerProvider implements Provider<l> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public l get() {
      l appLifecycles = appComponent.h();
      Preconditions.checkNotNull(appLifecycles, "Cannot return null from a non-@Nullable component method");
      return appLifecycles;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final a_2 appComponent;

    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.b();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();
      Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.c();
      Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }

  private static class RepositoryManagerProvider implements Provider<c_2> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public c_2 get() {
      c_2 imageLoader = appComponent.d();
      Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  private static class ImageLoaderProvider implements Provider<g> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public g get() {
      g appManager = appComponent.f();
      Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }
}
