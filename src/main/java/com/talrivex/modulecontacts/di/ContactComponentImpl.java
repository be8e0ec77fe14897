/*
 * Builds the object graph for the contact list fragment and injects it. A builder collects a
 * ContactMainView and an AppComponent, and build checks both before calling the private
 * constructor. initialize then turns these into a set of Provider objects. App-wide services are
 * fetched from the AppComponent on each request, while the model, item list, adapter and presenter
 * are wrapped in DoubleCheck, so each is created once per component instance. The item list
 * provider goes to both the adapter factory and the presenter factory, so the two share one list
 * object; inject must follow build and gives the fragment its presenter and list adapter.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.chad.library.adapter.base.entity.IExpandable;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulecontacts.contract.ContactMainView;
import com.talrivex.modulecontacts.di.module.ContactListAdapterFactory;
import com.talrivex.modulecontacts.mvp.model.ContactModel;
import com.talrivex.modulecontacts.mvp.model.ContactModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ContactPresenter;
import com.talrivex.modulecontacts.mvp.presenter.ContactPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactFragment;
import com.talrivex.modulecontacts.mvp.ui.fragment.ContactFragmentFieldSetter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactComponentImpl implements ContactFragmentComponent {
  /**
   * This field and the other app-level providers (gson, application, errorHandler, imageLoader,
   * appManager) are thin wrappers that ask the AppComponent again on every get; nothing is cached
   * at this level.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Memoized by DoubleCheck: the first get builds the model from the repository manager, Gson and
   * Application providers, and every later get returns that same model.
   */
  private Provider<ContactModel> model;

  private Provider<ContactMainView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * One list instance per component, handed to both the adapter and the presenter, so a change
   * made to it through either one is seen by the other.
   */
  private Provider<List<IExpandable>> adapterData;

  private Provider<ContactListAdapter> adapter;

  private Provider<ContactPresenter> presenter;

  private ContactComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, ContactMainView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static ContactFragmentComponent.Builder builder() {
    return new ContactComponentBuilder();
  }

  /**
   * Order matters because each factory captures the provider fields as they stand when it is
   * created, and a field still unassigned would be passed as null. That is why adapterData is set
   * before adapter, and every input is set before presenter; the DoubleCheck-wrapped objects are
   * built only on their first get.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final ContactMainView moduleParam) {
    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model =
        DoubleCheck.provider(ContactModelFactory.create(repositoryManager, gson, application));
    // Every get returns exactly the view object given to the builder.
    this.view = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new ExtrasProvider(appComponentParam);
    this.adapterData =
        DoubleCheck.provider(com.talrivex.modulecontacts.di.module.ContactListItemsFactory.create());
    this.adapter =
        DoubleCheck.provider(
            ContactListAdapterFactory.create(com.talrivex.modulecontacts.di.ContactComponentImpl.this.adapterData));
    this.presenter =
        DoubleCheck.provider(
            ContactPresenterFactory.create(
                (Provider) model, view, errorHandler, application, imageLoader, appManager, adapterData, adapter));
  }

  @Override
  public void inject(ContactFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * presenter.get() creates the presenter on first use, pulling in whatever model, list and
   * adapter its factory requests. Because these providers are memoized, the adapter set on the
   * fragment next is the same instance any other caller of this provider receives. A second
   * fragment injected through the same component would get the same presenter and adapter.
   */
  @CanIgnoreReturnValue
  private ContactFragment injectFragment(ContactFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    ContactFragmentFieldSetter.setListAdapter(instance, com.talrivex.modulecontacts.di.ContactComponentImpl.this.adapter.get());
    return instance;
  }

  /**
   * Both setters reject null at once with a NullPointerException, and calling a setter twice keeps
   * the last value. build throws an exception naming the type if either setter was never called.
   */
  private static final class ContactComponentBuilder implements ContactFragmentComponent.Builder {
    private ContactMainView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public ContactComponentBuilder contactModule(ContactMainView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ContactComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ContactFragmentComponent build() {
      Preconditions.checkBuilderRequirement(module, ContactMainView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new ContactComponentImpl(appComponent, module);
    }
  }

  /**
   * Reads the repository manager from the AppComponent on each get; if the AppComponent returns
   * null, a NullPointerException is thrown with the message below. The providers that follow work
   * the same way for their own service.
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
   * Supplies the AppManager from the AppComponent with the same null check as the providers above.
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
