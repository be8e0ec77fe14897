/*
 * Builds and injects the object graph for the fragment that picks contacts by common use. A
 * builder collects a view and the app-wide AppComponent, then the constructor wires providers that
 * read shared services from that AppComponent. inject() then hands the fragment its presenter. The
 * model and presenter are memoized with DoubleCheck, so one component yields one model and one
 * presenter however often inject runs. The model's providers must exist before the presenter's,
 * because each factory captures the providers it is given when it is created.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.contract.ContactSelectView;
import com.talrivex.modulecontacts.mvp.model.SelectContactByCommonUseModel;
import com.talrivex.modulecontacts.mvp.model.SelectContactByCommonUseModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactByCommonUsePresenter;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactByCommonUsePresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByCommonUseFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class SelectContactByCommonUseComponentImpl implements SelectContactByCommonUseComponent {
  /**
   * Wraps the view passed to the builder; every get() returns that same object.
   */
  private Provider<ContactSelectView> module;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<Application> application;

  /**
   * Memoized: the first get() builds the model from the repository manager, Gson and Application,
   * and later calls return that instance.
   */
  private Provider<SelectContactByCommonUseModel> model;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * Memoized presenter, built on first injection from the model, view, error handler, Application,
   * image loader and AppManager.
   */
  private Provider<SelectContactByCommonUsePresenter> presenter;

  private Provider<Gson> gson;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected any missing
   * input.
   */
  private SelectContactByCommonUseComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, ContactSelectView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  /**
   * Callers must set both viewModule and appComponent before build(), or build() throws.
   */
  public static SelectContactByCommonUseComponent.SelectContactByCommonUseComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The suppressions cover the raw Provider cast applied to the model provider below.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(com.jess.arms.di.component.AppComponent appComponentParam, ContactSelectView moduleParam) {
    // Order matters: each factory captures the provider fields as they stand at that moment, so
    // the three inputs of the model are assigned before the model factory is called; moving them
    // after it would hand that factory nulls.
    this.repositoryManager = new AppManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model = DoubleCheck.provider(SelectContactByCommonUseModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentExtrasProvider(appComponentParam);
    // Wired last because it depends on every provider above; DoubleCheck keeps a single presenter
    // per component even when get() is called from several threads.
    this.presenter = DoubleCheck.provider(SelectContactByCommonUsePresenterFactory.create((Provider) model, module, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(SelectContactByCommonUseFragment selectContactByCommonUseFragment) {
    // Delegates to the private injector and discards the instance it returns.
    injectSelectContactByCommonUseFragment(selectContactByCommonUseFragment);
  }

  @CanIgnoreReturnValue
  private SelectContactByCommonUseFragment injectSelectContactByCommonUseFragment(
      SelectContactByCommonUseFragment instance) {
    // The first presenter.get() creates the model and then the presenter; a second injection from
    // the same component receives that same presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException, so a null seen in build() can only
   * mean a setter was never called.
   */
  private static final class Builder implements SelectContactByCommonUseComponent.SelectContactByCommonUseComponentBuilder {
    private ContactSelectView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder viewModule(ContactSelectView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectContactByCommonUseComponent build() {
      // Throws IllegalStateException naming the missing type if viewModule was never called; the
      // AppComponent is checked the same way next.
      Preconditions.checkBuilderRequirement(module, ContactSelectView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new SelectContactByCommonUseComponentImpl(appComponent, module);
    }
  }

  /**
   * Supplies the IRepositoryManager by asking the AppComponent on every get(); nothing is cached
   * here, so any reuse comes from the memoized model that consumes it.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent fails here with NullPointerException and never reaches the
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
   * Reads the Application from the AppComponent; both the model and the presenter draw from this
   * one provider.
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
   * Reads the RxErrorHandler from the AppComponent for the presenter; a null result throws.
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
   * Reads the ImageLoader from the AppComponent for the presenter; a null result throws.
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
   * Supplies the AppManager, the last presenter input, with the same null check.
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
