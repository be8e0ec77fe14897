/*
 * Injects a DiningActivity with a presenter and a consume-record adapter. The builder takes an
 * EmptyStateView and an AppComponent, and refuses to build without either. initialize links the
 * providers: nested Provider classes forward six services from the AppComponent, and cached
 * factories build the model, a record list, an adapter over that list and the presenter. Because
 * the list and adapter providers are cached, the presenter and the activity are handed the same
 * adapter, and the adapter and presenter the same list. inject sets the presenter field first,
 * then the adapter field.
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
import com.talrivex.modulemine.mvp.contract.EmptyStateView;
import com.talrivex.modulemine.di.factory.DiningConsumeRecordAdapterSupplier;
import com.talrivex.modulemine.di.factory.DiningConsumeRecordListSupplier;
import com.talrivex.modulemine.mvp.model.DiningModel;
import com.talrivex.modulemine.mvp.model.DiningModelFactory;
import com.talrivex.modulemine.mvp.presenter.DiningPresenter;
import com.talrivex.modulemine.mvp.presenter.DiningPresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.DiningActivity;
import com.talrivex.modulemine.mvp.ui.activity.DiningActivityFields;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiningComponentImpl implements DiningComponent {
 private Provider<IRepositoryManager> managerProvider;
 private Provider<Gson> gsonProvider;
 private Provider<Application> applicationProvider;
 /**
  * One model per component, because DoubleCheck caches the factory's first result.
  */
 private Provider<DiningModel> diningModelProvider;
 /**
  * Wraps the EmptyStateView given to the builder, which serves as the presenter's view argument.
  */
 private Provider<EmptyStateView> diningModule;
 private Provider<RxErrorHandler> rxErrorHandlerProvider;
 private Provider<ImageLoader> imageLoaderProvider;
 private Provider<AppManager> extrasProvider;
 /**
  * One list instance per component, given to both the adapter factory and the presenter factory.
  */
 private Provider<List<DiningConsumeRecord>> diningRecordListProvider;
 /**
  * Cached, so the adapter set on the activity and the one reachable by the presenter are one
  * object.
  */
 private Provider<DiningConsumeRecordAdapter> adapterProvider;
 private Provider<DiningPresenter> presenterProvider;

 public static DiningComponent.DiningComponentBuilder builder() {
  return new DiningComponentImpl.DiningComponentImplBuilder();
 }

 @CanIgnoreReturnValue
 private DiningActivity injectDiningActivity(DiningActivity instance) {
  // The presenter's first get() also creates the model, and the adapter and list are cached too,
  // so a second inject on this component reuses every one of them.
  BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
  // adapterProvider is cached, so the adapter stored here is the same object the presenter factory
  // receives through that provider.
  DiningActivityFields.setRecordAdapter(instance, this.adapterProvider.get());
  return instance;
 }

 private DiningComponentImpl(AppComponent appComponentParam, EmptyStateView diningModuleParam) {
  this.initialize(appComponentParam, diningModuleParam);
 }

 /**
  * Assignments run in dependency order; each factory captures provider fields that must already be
  * set, or it would keep a null.
  */
 private void initialize(AppComponent appComponentParam, EmptyStateView diningModuleParam) {
  this.managerProvider = new DiningComponentImpl.ManagerProvider(appComponentParam);
  this.gsonProvider = new DiningComponentImpl.GsonProvider(appComponentParam);
  this.applicationProvider = new DiningComponentImpl.ApplicationProvider(appComponentParam);
  this.diningModelProvider = DoubleCheck.provider(DiningModelFactory.create(this.managerProvider, this.gsonProvider, this.applicationProvider));
  this.diningModule = InstanceFactory.create(diningModuleParam);
  this.rxErrorHandlerProvider = new DiningComponentImpl.RxErrorHandlerProvider(appComponentParam);
  this.imageLoaderProvider = new DiningComponentImpl.ImageLoaderProvider(appComponentParam);
  this.extrasProvider = new DiningComponentImpl.ExtrasProvider(appComponentParam);
  // The shared list comes from the supplier's single instance and is cached here, so every
  // consumer of this provider within one component gets the same list.
  this.diningRecordListProvider = DoubleCheck.provider(DiningConsumeRecordListSupplier.getInstance());
  // Built over the cached list provider, so this line must follow the list assignment.
  this.adapterProvider = DoubleCheck.provider(DiningConsumeRecordAdapterSupplier.create(this.diningRecordListProvider));
  // Takes eight providers, with the adapter and list last, so the presenter can reach the same
  // adapter and list objects the activity does. The model provider is passed as a raw Provider.
  this.presenterProvider = DoubleCheck.provider(DiningPresenterFactory.create((Provider) this.diningModelProvider, this.diningModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.extrasProvider, this.adapterProvider, this.diningRecordListProvider));
 }

 @Override
 public void inject(DiningActivity activity) {
  this.injectDiningActivity(activity);
 }

 /**
  * Collects the two required inputs. Each setter rejects null immediately, and build() checks that
  * both were set.
  */
 private static final class DiningComponentImplBuilder implements DiningComponent.DiningComponentBuilder {
  private EmptyStateView diningModule;
  private AppComponent appComponent;

  private DiningComponentImplBuilder() {
  }

  @Override
  public DiningComponentImpl.DiningComponentImplBuilder emptyStateView(EmptyStateView module) {
   this.diningModule = Preconditions.checkNotNull(module);
   return this;
  }

  @Override
  public DiningComponentImpl.DiningComponentImplBuilder appComponent(AppComponent appComponentParam) {
   this.appComponent = Preconditions.checkNotNull(appComponentParam);
   return this;
  }

  @Override
  public DiningComponent build() {
   // A missing EmptyStateView or AppComponent throws IllegalStateException before any provider is
   // created.
   Preconditions.checkBuilderRequirement(this.diningModule, EmptyStateView.class);
   Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
   return new DiningComponentImpl(this.appComponent, this.diningModule);
  }
 }

 /**
  * Forwards to AppComponent.appManager() on every get() without caching; a null result throws
  * NullPointerException.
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

 /**
  * Follows the same forwarding pattern; the Gson it returns is one of the three model factory
  * inputs.
  */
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
