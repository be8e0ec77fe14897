/*
 * Injects a DiningConsumeRecordAllActivity with a presenter and a record adapter. build() checks
 * that a RecordFilterView and an AppComponent were supplied, then the constructor's initialize
 * call links all the providers once. Nested Provider classes forward six services from the
 * AppComponent. DoubleCheck-wrapped factories produce the model, a record list taken from the list
 * factory's single instance, an adapter over that list and a presenter that receives all of them.
 * Because those four are cached per component, inject always sets the activity's presenter and
 * adapter fields to the same objects for a given component, and the presenter shares the list and
 * adapter with the activity.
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
import com.talrivex.modulemine.mvp.contract.RecordFilterView;
import com.talrivex.modulemine.di.factory.DiningConsumeRecordAdapterFactory;
import com.talrivex.modulemine.di.factory.DiningConsumeRecordListFactory;
import com.talrivex.modulemine.mvp.model.DiningConsumeRecordAllModel;
import com.talrivex.modulemine.mvp.model.DiningConsumeRecordAllModel_Factory;
import com.talrivex.modulemine.mvp.presenter.DiningConsumeRecordAllPresenter;
import com.talrivex.modulemine.mvp.presenter.DiningConsumeRecordAllPresenter_Factory;
import com.talrivex.modulemine.mvp.ui.activity.DiningConsumeRecordAllActivity;
import com.talrivex.modulemine.mvp.ui.activity.DiningConsumeRecordAllActivityFields;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiningConsumeRecordAllComponentImpl implements DiningConsumeRecordAllComponent {
 private Provider<IRepositoryManager> managerProvider;
 private Provider<Gson> gsonProvider;
 private Provider<Application> applicationProvider;
 /**
  * Cached, so the presenter and any later use within this component share one model.
  */
 private Provider<DiningConsumeRecordAllModel> diningConsumeRecordAllModelProvider;
 /**
  * Holds the RecordFilterView passed to the builder; get() returns that object every time.
  */
 private Provider<RecordFilterView> diningConsumeRecordAllModule;
 private Provider<RxErrorHandler> rxErrorHandlerProvider;
 private Provider<ImageLoader> imageLoaderProvider;
 private Provider<AppManager> extrasProvider;
 /**
  * Single cached list, passed to both the adapter and the presenter so they refer to the same
  * collection.
  */
 private Provider<List<DiningConsumeRecord>> recordListProvider;
 /**
  * Cached adapter built over recordListProvider; the activity field and the presenter's provider
  * yield this same instance.
  */
 private Provider<DiningConsumeRecordAdapter> adapterProvider;
 /**
  * Cached presenter. A new component built by the builder creates a new presenter, but repeated
  * inject calls on one component reuse it.
  */
 private Provider<DiningConsumeRecordAllPresenter> presenterProvider;

 public static DiningConsumeRecordAllComponent.DiningConsumeRecordAllComponentBuilder builder() {
  return new DiningConsumeRecordAllComponentImpl.DiningConsumeRecordAllComponentImplBuilder();
 }

 @CanIgnoreReturnValue
 private DiningConsumeRecordAllActivity injectDiningConsumeRecordAllActivity(DiningConsumeRecordAllActivity instance) {
  // The first call builds the presenter along with its model, list and adapter. For example,
  // injecting a second activity through the same component gives it the identical presenter and
  // adapter.
  BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
  // Stores the cached adapter in the activity, matching the one the presenter can reach through
  // adapterProvider.
  DiningConsumeRecordAllActivityFields.setRecordAdapter(instance, this.adapterProvider.get());
  return instance;
 }

 /**
  * Reachable only through the builder, which guarantees both arguments are non-null.
  */
 private DiningConsumeRecordAllComponentImpl(AppComponent appComponentParam, RecordFilterView diningConsumeRecordAllModuleParam) {
  this.initialize(appComponentParam, diningConsumeRecordAllModuleParam);
 }

 /**
  * Each factory captures the provider fields passed to it at this point, so every field must be
  * assigned before the line that passes it; the presenter line depends on all of them.
  */
 private void initialize(AppComponent appComponentParam, RecordFilterView diningConsumeRecordAllModuleParam) {
  this.managerProvider = new DiningConsumeRecordAllComponentImpl.ManagerProvider(appComponentParam);
  this.gsonProvider = new DiningConsumeRecordAllComponentImpl.GsonProvider(appComponentParam);
  this.applicationProvider = new DiningConsumeRecordAllComponentImpl.ApplicationProvider(appComponentParam);
  // The model factory uses the manager, Gson and application providers assigned on the three lines
  // above.
  this.diningConsumeRecordAllModelProvider = DoubleCheck.provider(DiningConsumeRecordAllModel_Factory.create(this.managerProvider, this.gsonProvider, this.applicationProvider));
  this.diningConsumeRecordAllModule = InstanceFactory.create(diningConsumeRecordAllModuleParam);
  this.rxErrorHandlerProvider = new DiningConsumeRecordAllComponentImpl.RxErrorHandlerProvider(appComponentParam);
  this.imageLoaderProvider = new DiningConsumeRecordAllComponentImpl.ImageLoaderProvider(appComponentParam);
  this.extrasProvider = new DiningConsumeRecordAllComponentImpl.ExtrasProvider(appComponentParam);
  // Wraps the list factory's single instance in DoubleCheck, so this component hands out exactly
  // one list.
  this.recordListProvider = DoubleCheck.provider(DiningConsumeRecordListFactory.getInstance());
  // Must follow the list assignment because it captures recordListProvider.
  this.adapterProvider = DoubleCheck.provider(DiningConsumeRecordAdapterFactory.create(this.recordListProvider));
  // Receives the model provider as a raw Provider, plus the view, four services, the adapter and
  // the list. The adapter and list match what the activity and the adapter itself use.
  this.presenterProvider = DoubleCheck.provider(DiningConsumeRecordAllPresenter_Factory.create((Provider) this.diningConsumeRecordAllModelProvider, this.diningConsumeRecordAllModule, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.extrasProvider, this.adapterProvider, this.recordListProvider));
 }

 @Override
 public void inject(DiningConsumeRecordAllActivity activity) {
  this.injectDiningConsumeRecordAllActivity(activity);
 }

 private static final class DiningConsumeRecordAllComponentImplBuilder implements DiningConsumeRecordAllComponent.DiningConsumeRecordAllComponentBuilder {
  private RecordFilterView diningConsumeRecordAllModule;
  private AppComponent appComponent;

  private DiningConsumeRecordAllComponentImplBuilder() {
  }

  @Override
  public DiningConsumeRecordAllComponentImpl.DiningConsumeRecordAllComponentImplBuilder recordFilterView(RecordFilterView module) {
   this.diningConsumeRecordAllModule = Preconditions.checkNotNull(module);
   return this;
  }

  @Override
  public DiningConsumeRecordAllComponentImpl.DiningConsumeRecordAllComponentImplBuilder appComponent(AppComponent appComponentParam) {
   this.appComponent = Preconditions.checkNotNull(appComponentParam);
   return this;
  }

  @Override
  public DiningConsumeRecordAllComponent build() {
   // An unset filter view or AppComponent makes build() throw IllegalStateException naming the
   // missing type; the setters may run in either order.
   Preconditions.checkBuilderRequirement(this.diningConsumeRecordAllModule, RecordFilterView.class);
   Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
   return new DiningConsumeRecordAllComponentImpl(this.appComponent, this.diningConsumeRecordAllModule);
  }
 }

 /**
  * Each get() calls AppComponent.appManager() again, with no caching, and a null result throws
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

 /**
  * Uses the same uncached forwarding for the RxErrorHandler that the presenter factory receives.
  */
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
  * Forwards repositoryManager(), the first of the three providers the model factory is built from.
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
