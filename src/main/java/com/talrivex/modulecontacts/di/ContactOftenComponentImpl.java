/*
 * Wires a ContactOftenFragment from an AppComponent and a ContactProgressView supplied to the
 * builder. App-wide services come straight from the AppComponent on each request. The model and
 * the presenter are built on first use and then reused for as long as this component lives.
 * inject() sets only the fragment's presenter, so that presenter is the only thing this component
 * gives the fragment.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulecontacts.contract.ContactProgressView;
import com.talrivex.modulecontacts.mvp.model.ContactOftenModel;
import com.talrivex.modulecontacts.mvp.model.ContactOftenModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ContactOftenPresenter;
import com.talrivex.modulecontacts.mvp.presenter.ContactOftenPresenter_Factory;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactOftenFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactOftenComponentImpl implements ContactOftenComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ContactOftenModel> contactOftenModelProvider;

  private Provider<ContactProgressView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ContactOftenPresenter> presenterProvider;

  /**
   * Private, so only the builder creates instances, after confirming that both arguments are
   * present.
   */
  private ContactOftenComponentImpl(AppComponent appComponentParam, ContactProgressView
      moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  /**
   * Returns a fresh builder on each call; builders share no state.
   */
  public static Builder builder() {
    return new ContactOftenBuilder();
  }

  /**
   * Assigns each provider before passing it to a factory. A factory keeps the reference it is
   * handed, so a field still unassigned at that point would be passed as null.
   */
  private void initialize(final AppComponent appComponentParam, final ContactProgressView
      moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Wrapped in DoubleCheck: built on the first get() and then the same model is returned for
    // this component.
    this.contactOftenModelProvider = DoubleCheck.provider(ContactOftenModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    // Supplies the exact view given to the builder; the presenter factory is the only consumer.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Cached per component, so repeated inject() calls on one component give each fragment the
    // same presenter, model and view.
    this.presenterProvider = DoubleCheck.provider(ContactOftenPresenter_Factory.create(
        (Provider) contactOftenModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider
        , imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets the presenter via the framework's base-fragment injector. Returning the instance allows
   * chaining, and the annotation lets callers ignore it.
   */
  @CanIgnoreReturnValue
  private ContactOftenFragment injectFragment(ContactOftenFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Until this is called the fragment has no presenter from this component.
   */
  @Override
  public void inject(ContactOftenFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Collects the AppComponent and the view. Order of the calls is free; a repeated call replaces
   * the earlier value.
   */
  private static final class ContactOftenBuilder implements Builder {
    private AppComponent appComponent;

    private ContactProgressView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Routes through setAppComponent so the null check applies here as well.
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public ContactOftenComponent build() {
      // Throws IllegalStateException for a missing input, checking the view before the
      // AppComponent, so with both missing the error names ContactProgressView.
      Preconditions.checkBuilderRequirement(module, ContactProgressView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContactOftenComponentImpl(appComponent, module);
    }

    @Override
    public Builder module(ContactProgressView view) {
      setModule(view);
      return this;
    }

    /**
     * A null argument throws NullPointerException immediately rather than being caught later by
     * build().
     */
    public ContactOftenBuilder setModule(ContactProgressView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ContactOftenBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to the AppComponent with no caching, turning a null result into a
   * NullPointerException with the message below.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, using imageLoader().
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, using rxErrorHandler().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, using application(); the model and the presenter both draw on it.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, using gson(), for the model only.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding, using repositoryManager(), for the model only.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
