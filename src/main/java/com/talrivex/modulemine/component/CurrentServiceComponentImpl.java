/*
 * Supplies a CurrentServiceActivity with its presenter through Dagger providers. The static
 * builder collects a CurrentServiceView and an AppComponent, and build() checks that both were
 * set. The constructor then runs initialize once to link the providers together. Small nested
 * Provider classes read the repository manager, Gson, Application, error handler, image loader and
 * AppManager from the AppComponent. A cached factory builds the model from the first three of
 * these, and a second cached factory builds the presenter from the model, the view and the
 * remaining services. inject reads the presenter provider and stores the result in the activity's
 * presenter field.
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
import com.talrivex.modulemine.mvp.contract.CurrentServiceView;
import com.talrivex.modulemine.mvp.model.CurrentServiceModel;
import com.talrivex.modulemine.mvp.model.CurrentServiceModel_Factory;
import com.talrivex.modulemine.mvp.presenter.CurrentServicePresenter;
import com.talrivex.modulemine.mvp.presenter.CurrentServicePresenter_Factory;
import com.talrivex.modulemine.mvp.ui.activity.CurrentServiceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CurrentServiceComponentImpl implements CurrentServiceComponent {
 private Provider<IRepositoryManager> managerProvider;
 private Provider<Gson> gsonProvider;
 private Provider<Application> applicationProvider;
 /**
  * Wrapped in DoubleCheck, so this component builds at most one model, and the presenter factory
  * always receives that one model.
  */
 private Provider<CurrentServiceModel> currentServiceModelProvider;
 /**
  * Holds the view passed to the builder; every get() returns that same object.
  */
 private Provider<CurrentServiceView> currentServiceModule;
 private Provider<RxErrorHandler> rxErrorHandlerProvider;
 private Provider<ImageLoader> imageLoaderProvider;
 private Provider<AppManager> extrasProvider;
 /**
  * Cached per component instance, so calling inject repeatedly on one component hands each
  * activity the same presenter, while a second build() yields a separate one.
  */
 private Provider<CurrentServicePresenter> currentServicePresenterProvider;

 public static CurrentServiceComponent.CurrentServiceComponentBuilder builder() {
  return new CurrentServiceComponentImpl.CurrentServiceComponentImplBuilder();
 }

 @CanIgnoreReturnValue
 private CurrentServiceActivity injectCurrentServiceActivity(CurrentServiceActivity instance) {
  // The first get() creates the presenter, and with it the model; later calls reuse both. For
  // example, injecting activities A and then B through one component gives B the presenter A
  // already holds.
  BaseActivity_MembersInjector.injectMPresenter(instance, this.currentServicePresenterProvider.get());
  return instance;
 }

 /**
  * Private, so instances come only from the builder after its null and presence checks.
  */
 private CurrentServiceComponentImpl(AppComponent appComponentParam, CurrentServiceView currentServiceModuleParam) {
  this.initialize(appComponentParam, currentServiceModuleParam);
 }

 /**
  * Order matters: each factory call captures the provider fields that are already assigned, so
  * moving a line above the fields it passes would hand that factory a null provider.
  */
 private void initialize(AppComponent appComponentParam, CurrentServiceView currentServiceModuleParam) {
  this.managerProvider = new CurrentServiceComponentImpl.ManagerProvider(appComponentParam);
  this.gsonProvider = new CurrentServiceComponentImpl.GsonProvider(appComponentParam);
  this.applicationProvider = new CurrentServiceComponentImpl.ApplicationProvider(appComponentParam);
  // The manager, Gson and application providers assigned just above feed the model factory;
  // DoubleCheck keeps the first model it returns.
  this.currentServiceModelProvider = DoubleCheck.provider(CurrentServiceModel_Factory.create(this.managerProvider, this.gsonProvider, this.applicationProvider));
  // InstanceFactory holds the builder's view so it can be passed where a Provider is expected.
  this.currentServiceModule = InstanceFactory.create(currentServiceModuleParam);
  this.rxErrorHandlerProvider = new CurrentServiceComponentImpl.RxErrorHandlerProvider(appComponentParam);
  this.imageLoaderProvider = new CurrentServiceComponentImpl.ImageLoaderProvider(appComponentParam);
  this.extrasProvider = new CurrentServiceComponentImpl.ExtrasProvider(appComponentParam);
  // The model provider is cast to a raw Provider, so its element type is not checked against the
  // presenter factory's parameter. The presenter depends on every provider set above, so this
  // assignment has to come last.
  this.currentServicePresenterProvider = DoubleCheck.provider(CurrentServicePresenter_Factory.create((Provider) this.currentServiceModelProvider, this.currentServiceModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.extrasProvider));
 }

 @Override
 public void inject(CurrentServiceActivity activity) {
  this.injectCurrentServiceActivity(activity);
 }

 private static final class CurrentServiceComponentImplBuilder implements CurrentServiceComponent.CurrentServiceComponentBuilder {
  private CurrentServiceView currentServiceModule;
  private AppComponent appComponent;

  private CurrentServiceComponentImplBuilder() {
  }

  @Override
  public CurrentServiceComponentImpl.CurrentServiceComponentImplBuilder currentServiceView(CurrentServiceView module) {
   // A null view fails here at once with NullPointerException rather than later, when build()
   // runs.
   this.currentServiceModule = Preconditions.checkNotNull(module);
   return this;
  }

  @Override
  public CurrentServiceComponentImpl.CurrentServiceComponentImplBuilder appComponent(AppComponent appComponentParam) {
   this.appComponent = Preconditions.checkNotNull(appComponentParam);
   return this;
  }

  @Override
  public CurrentServiceComponent build() {
   // Either requirement left unset makes build() throw IllegalStateException naming the missing
   // type. The setters may be called in any order, and if one is called twice, the last value
   // wins.
   Preconditions.checkBuilderRequirement(this.currentServiceModule, CurrentServiceView.class);
   Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
   return new CurrentServiceComponentImpl(this.appComponent, this.currentServiceModule);
  }
 }

 /**
  * Adapts AppComponent.appManager() to a Provider. Each get() asks the AppComponent again without
  * caching, and a null result throws NullPointerException with the message below.
  */
 private static class ExtrasProvider implements Provider<AppManager> {
  private final AppComponent appComponent;

  ExtrasProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
  }

  @Override
  public AppManager get() {
   AppManager provided = this.appComponent.appManager();
   return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
 }

 private static class ImageLoaderProvider implements Provider<ImageLoader> {
  private final AppComponent appComponent;

  ImageLoaderProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
  }

  @Override
  public ImageLoader get() {
   ImageLoader provided = this.appComponent.imageLoader();
   return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
 }

 private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
  private final AppComponent appComponent;

  RxErrorHandlerProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
  }

  @Override
  public RxErrorHandler get() {
   RxErrorHandler provided = this.appComponent.rxErrorHandler();
   return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
 }

 private static class ApplicationProvider implements Provider<Application> {
  private final AppComponent appComponent;

  ApplicationProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
  }

  @Override
  public Application get() {
   Application provided = this.appComponent.application();
   return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
 }

 private static class GsonProvider implements Provider<Gson> {
  private final AppComponent appComponent;

  GsonProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
  }

  @Override
  public Gson get() {
   Gson provided = this.appComponent.gson();
   return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
 }

 /**
  * Uses the same pattern for the repository manager, which is the first input to the model
  * factory.
  */
 private static class ManagerProvider implements Provider<IRepositoryManager> {
  private final AppComponent appComponent;

  ManagerProvider(AppComponent appComponent) {
   this.appComponent = appComponent;
  }

  @Override
  public IRepositoryManager get() {
   IRepositoryManager provided = this.appComponent.repositoryManager();
   return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
 }
}
