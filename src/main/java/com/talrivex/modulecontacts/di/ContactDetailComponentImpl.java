/*
 * Builds the object graph for the contact detail activity and injects its presenter. The builder
 * requires a ContactDetailView and an AppComponent, and build passes them to the private
 * constructor. initialize wraps each app-level service in a provider that queries the AppComponent
 * on every get, and wraps the model and presenter in DoubleCheck so each exists once per component
 * instance. inject must run after build; it triggers creation of the presenter and stores it on
 * the activity.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.contract.ContactDetailView;
import com.talrivex.modulecontacts.mvp.model.ContactDetailModel;
import com.talrivex.modulecontacts.mvp.model.ContactDetailModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ContactDetailPresenter;
import com.talrivex.modulecontacts.mvp.presenter.ContactDetailPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactDetailComponentImpl implements ContactDetailComponent {
  /**
   * These app-level providers hold no instance; each get calls the AppComponent again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Memoized: created on the first get from the repository manager, Gson and Application
   * providers, then reused for every later get.
   */
  private Provider<ContactDetailModel> model;

  private Provider<ContactDetailView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * Memoized, so every inject through this component sets the same presenter object.
   */
  private Provider<ContactDetailPresenter> presenter;

  private ContactDetailComponentImpl(
      com.jess.arms.di.component.AppComponent appComponentParam, ContactDetailView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static ContactDetailComponent.Builder builder() {
    return new ContactDetailComponentBuilder();
  }

  /**
   * Fields must be assigned in this order because each factory stores the provider objects it
   * receives at creation time. If the presenter line ran before model or view were set, the
   * factory would hold null providers and fail when the presenter is first requested.
   */
  private void initialize(
      final com.jess.arms.di.component.AppComponent appComponentParam, final ContactDetailView moduleParam) {
    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model =
        DoubleCheck.provider(
            ContactDetailModelFactory.create(repositoryManager, gson, application));
    // Returns the same view object the builder received on every get.
    this.view = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new ExtrasProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            ContactDetailPresenterFactory.create(
                (Provider) model, view, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ContactDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenter.get() builds the presenter and, through its factory, the memoized model.
   * Later calls, including injections of other activities through this component, reuse both
   * objects.
   */
  @CanIgnoreReturnValue
  private ContactDetailActivity injectActivity(ContactDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * The setters throw NullPointerException on null, and a repeated call replaces the earlier
   * value. build throws an exception naming the missing type if either setter was skipped, so no
   * component is built with a null input.
   */
  private static final class ContactDetailComponentBuilder
      implements ContactDetailComponent.Builder {
    private ContactDetailView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public ContactDetailComponentBuilder contactDetailModule(ContactDetailView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ContactDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ContactDetailComponent build() {
      Preconditions.checkBuilderRequirement(module, ContactDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new ContactDetailComponentImpl(appComponent, module);
    }
  }

  /**
   * Fetches the repository manager on every get; a null from the AppComponent becomes a
   * NullPointerException carrying the message below. The following providers apply the same rule
   * to their services.
   */
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from the AppComponent, with the same null check as the other
   * providers.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
