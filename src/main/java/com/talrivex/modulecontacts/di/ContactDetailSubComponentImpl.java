/*
 * Wires a ContactDetailSubFragment. The builder collects an AppComponent and a ContactTabView, and
 * the constructor turns them into a graph of providers once. App-wide services are read from the
 * AppComponent on every request. The model, RxPermissions, presenter and user list are each built
 * on first use and then reused for the life of this component. inject() then gives the fragment
 * its presenter and its user list.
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
import com.talrivex.modulecontacts.contract.ContactTabView;
import com.talrivex.modulecontacts.di.module.EmptyUserListFactory;
import com.talrivex.modulecontacts.di.module.FragmentRxPermissionsFactory;
import com.talrivex.modulecontacts.mvp.model.ContactDetailSubModel;
import com.talrivex.modulecontacts.mvp.model.ContactDetailSubModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ContactDetailSubPresenter;
import com.talrivex.modulecontacts.mvp.presenter.ContactDetailSubPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactDetailFieldSetter;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactDetailSubFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactDetailSubComponentImpl implements ContactDetailSubComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ContactDetailSubModel> contactDetailSubModelProvider;

  private Provider<ContactTabView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<ContactDetailSubPresenter> presenterProvider;

  private Provider<List<User>> usersProvider;

  /**
   * Private, so instances only come from the builder, which has already checked that both
   * arguments are set and non-null.
   */
  private ContactDetailSubComponentImpl(AppComponent appComponentParam, ContactTabView
      subModuleParam) {

    initialize(appComponentParam, subModuleParam);
  }

  /**
   * Each call returns a new, empty builder, so state set on one builder never leaks into another.
   */
  public static Builder builder() {
    return new ContactDetailSubBuilder();
  }

  /**
   * Builds the provider graph once per component. Order matters: each provider field is assigned
   * before it is handed to a factory, because the factory keeps the reference it receives at that
   * moment, and a field not yet assigned would pass null.
   */
  private void initialize(final AppComponent appComponentParam, final ContactTabView
      subModuleParam) {
    // The AppComponent-backed providers are not cached, so each get() asks the AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes the model a single instance per component. It is built on the first get()
    // and the same object is returned afterwards.
    this.contactDetailSubModelProvider = DoubleCheck.provider(ContactDetailSubModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder so it can be supplied as a Provider; the RxPermissions
    // and the presenter both receive this same view.
    this.moduleProvider = InstanceFactory.create(subModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Cached like the model, so the presenter receives one RxPermissions built from the view held
    // by moduleProvider.
    this.rxPermissionsProvider = DoubleCheck.provider(FragmentRxPermissionsFactory.create(moduleProvider));
    // The presenter is cached too. Injecting two fragments through the same component gives both
    // of them the same presenter.
    this.presenterProvider = DoubleCheck.provider(ContactDetailSubPresenterFactory.create(
        (Provider) contactDetailSubModelProvider, moduleProvider, rxErrorHandlerProvider
    , applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider));
    // Cached per component, so every fragment injected through this component receives the same
    // List instance.
    this.usersProvider = DoubleCheck.provider(EmptyUserListFactory.create());
  }

  /**
   * Sets the presenter through the framework's base-fragment injector, then the user list through
   * the fragment's setter, and returns the same fragment so a caller may chain or ignore the
   * result.
   */
  @CanIgnoreReturnValue
  private ContactDetailSubFragment injectFragment(ContactDetailSubFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ContactDetailFieldSetter.setUsers(instance, usersProvider.get());
    return instance;
  }

  /**
   * The fragment's presenter and user list are set only by this call, so it must run before the
   * fragment uses either of them.
   */
  @Override
  public void inject(ContactDetailSubFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Holds the two inputs until build(). They may be set in any order, and setting one again
   * replaces the earlier value.
   */
  private static final class ContactDetailSubBuilder implements Builder {
    private AppComponent appComponent;

    private ContactTabView subModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Delegates so that the null check in setAppComponent covers both ways of setting the
      // component.
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public ContactDetailSubComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. The view is
      // checked first, so if both inputs are missing the message names ContactTabView.
      Preconditions.checkBuilderRequirement(subModule, ContactTabView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContactDetailSubComponentImpl(appComponent, subModule);
    }

    @Override
    public Builder subModule(ContactTabView view) {
      setModule(view);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException, so a null view fails here instead of at
     * build().
     */
    public ContactDetailSubBuilder setModule(ContactTabView subModule) {
      this.subModule = Preconditions.checkNotNull(subModule);
      return this;
    }

    public ContactDetailSubBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds the AppComponent and forwards every get() to it without caching. A null from the
   * component becomes a NullPointerException carrying the message below.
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
   * Same forwarding as AppManagerProvider, using imageLoader().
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
   * Same forwarding, using application(); the model and the presenter both use it.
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
   * Same forwarding, using gson(); only the model factory uses it.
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
   * Same forwarding, using repositoryManager(); only the model factory uses it.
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
