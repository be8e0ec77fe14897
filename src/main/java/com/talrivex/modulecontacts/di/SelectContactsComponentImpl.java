/*
 * Builds and injects the object graph for the activity that selects contacts. Besides the model
 * and presenter, it creates a data list and an adapter built over that list. A builder gathers a
 * view and the AppComponent, and the constructor wires AppComponent services into providers.
 * inject() then gives the activity both the presenter and the adapter. Every provider here except
 * the AppComponent readers and the view wrapper is memoized, so one component yields one list, one
 * adapter, one model and one presenter.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.contract.BookStructureView;
import com.talrivex.modulecontacts.di.module.SelectContactAdapterFactory;
import com.talrivex.modulecontacts.di.module.SelectContactListFactory;
import com.talrivex.modulecontacts.mvp.model.SelectContactsModel;
import com.talrivex.modulecontacts.mvp.model.SelectContactsModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactsPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactsPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContactsActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectContactsAdapterSetter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class SelectContactsComponentImpl implements SelectContactsComponent {
  /**
   * Wraps the view passed to the builder; get() returns that same object each time.
   */
  private Provider<BookStructureView> module;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<Application> application;

  /**
   * Built on first get() from repository manager, Gson and Application, then reused.
   */
  private Provider<SelectContactsModel> model;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<Gson> gson;

  /**
   * Memoized, so the adapter factory and the presenter factory, which both hold this provider, get
   * the same list object from it.
   */
  private Provider<List<Object>> dataList;

  /**
   * Memoized adapter built from the shared list; the presenter factory and the activity injector
   * both read it.
   */
  private Provider<SelectContactAdapter> adapter;

  private Provider<SelectContactsPresenter> presenter;

  /**
   * Private, so instances come only from build(), after both inputs have been checked.
   */
  private SelectContactsComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, BookStructureView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  /**
   * Unlike the other components here, the view setter on this builder is named module.
   */
  public static Builder builder() {
    return new SelectContactsComponentBuilder();
  }

  /**
   * The suppressions cover the raw Provider cast on the model provider below.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(com.jess.arms.di.component.AppComponent appComponentParam, BookStructureView moduleParam) {
    // Providers are assigned in dependency order, because each factory call keeps the field
    // references it is given; the model needs these three, and the adapter needs the list.
    this.repositoryManager = new AppManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model = DoubleCheck.provider(SelectContactsModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentExtrasProvider(appComponentParam);
    // Created before the adapter, whose factory would otherwise receive a null provider.
    this.dataList = DoubleCheck.provider(SelectContactListFactory.create());
    this.adapter = DoubleCheck.provider(SelectContactAdapterFactory.create(dataList));
    // Wired last since it takes eight providers, including the list and adapter, and DoubleCheck
    // keeps it to one presenter per component.
    this.presenter = DoubleCheck.provider(SelectContactsPresenterFactory.create((Provider) model, module, errorHandler, application, imageLoader, appManager, dataList, adapter));
  }

  @Override
  public void inject(SelectContactsActivity selectContactsActivity) {
    // Delegates to the private injector and discards its return value.
    injectSelectContactsActivity(selectContactsActivity);
  }

  @CanIgnoreReturnValue
  private SelectContactsActivity injectSelectContactsActivity(SelectContactsActivity instance) {
    // presenter.get() creates the list, adapter, model and presenter on first use as needed.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    // The adapter provider is memoized, so the activity receives the same adapter instance that
    // any other get() on it returns within this component, including calls made by the presenter
    // factory.
    SelectContactsAdapterSetter.setAdapter(instance, adapter.get());
    return instance;
  }

  /**
   * Setters reject null with NullPointerException; build() reports a setter that was never called.
   */
  private static final class SelectContactsComponentBuilder implements Builder {
    private BookStructureView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public SelectContactsComponentBuilder module(BookStructureView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SelectContactsComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectContactsComponent build() {
      // Throws IllegalStateException naming BookStructureView if module was never set, before the
      // AppComponent is checked.
      Preconditions.checkBuilderRequirement(module, BookStructureView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new SelectContactsComponentImpl(appComponent, module);
    }
  }

  /**
   * Supplies the IRepositoryManager by asking the AppComponent on every get(); nothing is cached
   * here.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException here instead of reaching the
      // model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads Gson from the AppComponent on each call, with the same null check.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the Application; this provider feeds both the model and the presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the RxErrorHandler for the presenter; a null result throws.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the ImageLoader for the presenter; a null result throws.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager to the presenter, under the same null check.
   */
  private static class AppComponentExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppComponentExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
