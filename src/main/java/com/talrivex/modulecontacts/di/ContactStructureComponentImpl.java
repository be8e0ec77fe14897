/*
 * Wires a ContactStructureActivity from an AppComponent and a BookContactView supplied to the
 * builder. One list is built per component and its provider is passed both to the adapter factory
 * and to the presenter. The adapter itself is cached as well, so the activity and its presenter
 * end up with the same adapter over the same list. App-wide services are fetched from the
 * AppComponent each time, while the model, list, adapter and presenter are each built once on
 * first use.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulecontacts.contract.BookContactView;
import com.talrivex.modulecontacts.di.module.ContactStructureAdapterFactory;
import com.talrivex.modulecontacts.di.module.ContactStructureListFactory;
import com.talrivex.modulecontacts.mvp.model.ContactStructureModel;
import com.talrivex.modulecontacts.mvp.model.ContactStructureModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ContactStructurePresenter;
import com.talrivex.modulecontacts.mvp.presenter.ContactStructurePresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactStructureActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactStructureAdapterSetter;
import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactStructureComponentImpl implements ContactStructureComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ContactStructureModel> contactStructureModelProvider;

  private Provider<BookContactView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<List<Object>> dataListProvider;

  private Provider<ContactStructureDataAdapter> adapterProvider;

  private Provider<ContactStructurePresenter> presenterProvider;

  /**
   * Private, so the builder is the only way in, and it has already checked both arguments.
   */
  private ContactStructureComponentImpl(AppComponent appComponentParam, BookContactView
      moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  /**
   * Each call starts a new builder with nothing set.
   */
  public static Builder builder() {
    return new ContactStructureBuilder();
  }

  /**
   * Providers are assigned in dependency order: dataListProvider before the adapter, and both
   * before the presenter. Each factory keeps the reference it is handed, so a field assigned later
   * would reach it as null.
   */
  private void initialize(final AppComponent appComponentParam, final BookContactView
      moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Cached: built on the first get(), then the same model is returned for this component.
    this.contactStructureModelProvider = DoubleCheck.provider(ContactStructureModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider));
    // Supplies the view given to the builder; the presenter is its only consumer here.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The single list for this component. Because it is cached, the adapter and the presenter both
    // receive this same List object.
    this.dataListProvider = DoubleCheck.provider(ContactStructureListFactory.create());
    // Cached, so the presenter and the activity's adapter field refer to one adapter built over
    // the shared list.
    this.adapterProvider = DoubleCheck.provider(ContactStructureAdapterFactory.create(dataListProvider));
    // Cached per component, so repeated injection through one component reuses this presenter,
    // together with its list and adapter.
    this.presenterProvider = DoubleCheck.provider(ContactStructurePresenterFactory.create(
        (Provider) contactStructureModelProvider, moduleProvider, rxErrorHandlerProvider
    , applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider
    , adapterProvider));
  }

  /**
   * Sets the presenter via the framework's base-activity injector, then the adapter via the
   * activity's setter. Both come from cached providers, so the activity gets the adapter the
   * presenter already holds.
   */
  @CanIgnoreReturnValue
  private ContactStructureActivity injectActivity(ContactStructureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ContactStructureAdapterSetter.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * The activity's presenter and adapter are set only by this call, so it must run before either
   * is used.
   */
  @Override
  public void inject(ContactStructureActivity activity) {
    injectActivity(activity);
  }

  /**
   * Holds the AppComponent and the view until build(). Setters may be called in any order, and a
   * repeated call replaces the value.
   */
  private static final class ContactStructureBuilder implements Builder {
    private AppComponent appComponent;

    private BookContactView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Goes through setAppComponent so that null is rejected here too.
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public ContactStructureComponent build() {
      // Throws IllegalStateException for any missing input. The view is checked first, so if both
      // are unset the error names BookContactView.
      Preconditions.checkBuilderRequirement(module, BookContactView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ContactStructureComponentImpl(appComponent, module);
    }

    @Override
    public Builder module(BookContactView view) {
      setModule(view);
      return this;
    }

    /**
     * Null is rejected immediately with NullPointerException, before build() is ever reached.
     */
    public ContactStructureBuilder setModule(BookContactView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ContactStructureBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the AppComponent without caching, and throws NullPointerException with
   * the message below if the component returns null.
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
