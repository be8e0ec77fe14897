/*
 * Builds the object graph for RechargeRecordActivity from a TimeFilterView and an AppComponent,
 * then injects both a presenter and a record adapter. A RechargeItemBean list and the adapter
 * built on it are cached per component, and that same list and adapter are handed to the presenter
 * factory. AppComponent services are fetched on each request, while the model, list, adapter and
 * presenter are each created once per component through DoubleCheck. The activity and presenter
 * therefore share one adapter and one list for a given component.
 */
package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.mvp.contract.TimeFilterView;
import com.talrivex.modulemine.di.factory.RechargeItemListFactory;
import com.talrivex.modulemine.di.factory.RechargerRecordeAdapterFactory;
import com.talrivex.modulemine.mvp.model.RechargeRecordModel;
import com.talrivex.modulemine.mvp.model.RechargeRecordModel_Factory;
import com.talrivex.modulemine.mvp.presenter.RechargeRecordPresenter;
import com.talrivex.modulemine.mvp.presenter.RechargeRecordPresenter_Factory;
import com.talrivex.modulemine.mvp.ui.activity.RechargeRecordActivity;
import com.talrivex.modulemine.mvp.ui.activity.RechargeRecordActivityFields;
import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Warnings are suppressed for the raw Provider cast applied to modelProvider in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRechargeRecordComponent implements RechargeRecordComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // First get() builds the model from the repository manager, Gson and Application providers;
  // afterwards the cached model is returned.
  private Provider<RechargeRecordModel> modelProvider;

  // Returns the TimeFilterView passed to the builder on every call.
  private Provider<TimeFilterView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> repositoryManagerProvider;

  private Provider<AppManager> imageLoaderProvider;

  // Cached list, so the adapter factory and the presenter factory are given a provider of one and
  // the same list object.
  private Provider<List<RechargeItemBean>> itemsProvider;

  // Cached adapter wrapping itemsProvider; the instance set on the activity is the same one this
  // provider yields to the presenter factory.
  private Provider<RechargerRecordeAdapter> adapterProvider;

  private Provider<RechargeRecordPresenter> presenterProvider;

  private DaggerRechargeRecordComponent(AppComponent appComponentParam,
      TimeFilterView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  public static RechargeRecordComponent.Builder builder() {
    return new DaggerRechargeRecordComponentBuilder();
  }

  // Factories keep the providers they receive, so each provider must be assigned before the
  // factory that takes it; reordering would capture a null field.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final TimeFilterView moduleParam) {
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(RechargeRecordModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // RechargeItemListFactory needs no inputs, so the list can be created without anything from
    // the AppComponent.
    this.itemsProvider = DoubleCheck.provider(RechargeItemListFactory.create());
    // Must follow the itemsProvider assignment, since the adapter factory stores that provider.
    this.adapterProvider = DoubleCheck.provider(RechargerRecordeAdapterFactory.create(itemsProvider));
    // Last in line because it takes eight providers, including the adapter and list assigned just
    // above; the raw cast drops the model provider's generic type.
    this.presenterProvider = DoubleCheck.provider(RechargeRecordPresenter_Factory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, imageLoaderProvider, adapterProvider, itemsProvider));
  }

  @Override
  public void inject(RechargeRecordActivity activity) {
    injectActivity(activity);
  }

  // The first presenterProvider.get() creates the model and presenter. A second inject on the same
  // component reuses the presenter, adapter and list.
  @CanIgnoreReturnValue
  private RechargeRecordActivity injectActivity(RechargeRecordActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // adapterProvider is cached, so this returns the adapter instance also available to the
    // presenter through its provider rather than building a second one.
    RechargeRecordActivityFields.setRecordAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Setters reject null with NullPointerException, replace the value on a repeated call, and may
  // be called in either order.
  private static final class DaggerRechargeRecordComponentBuilder implements RechargeRecordComponent.Builder {
    private TimeFilterView module;

    private AppComponent appComponent;

    @Override
    public DaggerRechargeRecordComponentBuilder module(TimeFilterView moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    @Override
    public DaggerRechargeRecordComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public RechargeRecordComponent build() {
      // Throws IllegalStateException naming the unset type if module or appComponent is missing,
      // so the constructor always gets both.
      Preconditions.checkBuilderRequirement(module, TimeFilterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRechargeRecordComponent(appComponent, module);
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
      IRepositoryManager appLifecycles = appComponent.repositoryManager();
      Preconditions.checkNotNull(appLifecycles, "Cannot return null from a non-@Nullable component method");
      return appLifecycles;
    }
  }

  // Same delegation as AppManagerProvider, via appComponent.gson().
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

  // Delegates to appComponent.application(), which feeds the model and presenter factories.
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

  // Delegates to appComponent.rxErrorHandler(), used by the presenter factory.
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
