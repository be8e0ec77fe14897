/*
 * Builds and injects the object graph for the fragment that picks contacts by tag. A builder takes
 * a role view and the AppComponent, the constructor turns AppComponent services into providers,
 * and inject() passes the fragment a presenter. The model and presenter are each wrapped in
 * DoubleCheck, so repeated injections from one component share them. The providers a factory needs
 * must be assigned before that factory is created, since it keeps the provider references it
 * receives.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.contract.ContactRoleView;
import com.talrivex.modulecontacts.mvp.model.SelectContactByTagModel;
import com.talrivex.modulecontacts.mvp.model.SelectContactByTagModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactByTagPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SelectContactByTagPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.fragment.SelectContactByTagFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class SelectContactByTagComponentImpl implements SelectContactByTagComponent {
  /**
   * Holds the role view given to the builder; get() always returns that object.
   */
  private Provider<ContactRoleView> module;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<Application> application;

  /**
   * Created lazily on first get() from repository manager, Gson and Application, then reused.
   */
  private Provider<SelectContactByTagModel> model;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * Created lazily from the model and five other providers, then reused for every later injection.
   */
  private Provider<SelectContactByTagPresenter> presenter;

  private Provider<Gson> gson;

  /**
   * Reachable only through Builder.build(), which guarantees both arguments are non-null.
   */
  private SelectContactByTagComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, ContactRoleView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  /**
   * The returned builder needs viewModule and appComponent set before build().
   */
  public static SelectContactByTagComponent.SelectContactByTagComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The suppressions cover the raw Provider cast on the model provider passed to the presenter
   * factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(com.jess.arms.di.component.AppComponent appComponentParam, ContactRoleView moduleParam) {
    // The three model inputs are assigned first because the model factory copies these field
    // references when it is created, and an unassigned field would be null.
    this.repositoryManager = new AppManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model = DoubleCheck.provider(SelectContactByTagModelFactory.create(repositoryManager, gson, application));
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentExtrasProvider(appComponentParam);
    // Assigned last because it consumes every provider above; DoubleCheck locks so that concurrent
    // first calls still build one presenter.
    this.presenter = DoubleCheck.provider(SelectContactByTagPresenterFactory.create((Provider) model, module, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(SelectContactByTagFragment selectContactByTagFragment) {
    // Delegates to the private injector and ignores the instance it returns.
    injectSelectContactByTagFragment(selectContactByTagFragment);
  }

  @CanIgnoreReturnValue
  private SelectContactByTagFragment injectSelectContactByTagFragment(SelectContactByTagFragment instance) {
    // The first call here triggers creation of the model and presenter; later injections from this
    // component reuse them.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null, and build() throws IllegalStateException when
   * a setter was skipped.
   */
  private static final class Builder implements SelectContactByTagComponent.SelectContactByTagComponentBuilder {
    private ContactRoleView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder viewModule(ContactRoleView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectContactByTagComponent build() {
      // Checks the view first; if both inputs are missing, the error names ContactRoleView.
      Preconditions.checkBuilderRequirement(module, ContactRoleView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new SelectContactByTagComponentImpl(appComponent, module);
    }
  }

  /**
   * Supplies the IRepositoryManager, querying the AppComponent anew on every get() without
   * caching.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException with this message instead of
      // reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads Gson from the AppComponent each call, with the same null check.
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
   * Reads the Application from the AppComponent; one provider feeds both the model and the
   * presenter.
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
   * Supplies the AppManager, the final presenter input, under the same null check.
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
