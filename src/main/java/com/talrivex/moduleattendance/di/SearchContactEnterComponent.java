/*
 * Assembles the Dagger object graph that supplies a SearchContactEnterActivity with its presenter
 * and a SearchContactEnterAdapter. The Builder from builder() needs an AppComponent and a
 * ContactView, and build() creates the component, whose initialize() wires the providers so that
 * each exists before the factory that takes it. Shared services are fetched from the AppComponent
 * on each request, while the model, data list, adapter and presenter are cached per component. The
 * one cached list feeds both the adapter and the presenter, and inject() sets the presenter and
 * that same adapter on the activity.
 */
package com.talrivex.moduleattendance.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.contract.ContactView;
import com.talrivex.moduleattendance.di.provider.SearchContactEnterAdapterFactory;
import com.talrivex.moduleattendance.di.provider.SearchContactEnterListFactory;
import com.talrivex.moduleattendance.mvp.model.SearchContactEnterModel;
import com.talrivex.moduleattendance.mvp.model.SearchContactEnterModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.SearchContactEnterPresenter;
import com.talrivex.moduleattendance.mvp.presenter.SearchContactEnterPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.SearchContactEnterActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.SearchContactEnterAdapterInjector;
import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchContactEnterComponent implements SearchContactEnterSubcomponent {
  /**
   * These fields are filled once by initialize() during construction and never reassigned.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider searchContactEnterModel;

  private Provider<ContactView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached list shared by the adapter and the presenter; each get() returns the same List object,
   * so items placed in it through the presenter are what the adapter holds.
   */
  private Provider<List<Object>> dataListProvider;

  /**
   * Cached, so the adapter injected into the activity is the same instance that the presenter's
   * provider yields.
   */
  private Provider<SearchContactEnterAdapter> searchContactEnterAdapter;

  private Provider<SearchContactEnterPresenter> searchContactEnterPresenter;

  /**
   * Private; instances come only from Builder.build(), after both inputs have been validated.
   */
  private SearchContactEnterComponent(AppComponent appComponentParam, ContactView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  /**
   * Returns a fresh Builder; view(...) and appComponent(...) must both be set before build().
   */
  public static SearchContactEnterSubcomponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final ContactView viewParam) {
    // Order matters: providers are assigned before the factories that take them, or those
    // factories would capture null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Built once, on first get(), from the repository manager, Gson and Application providers,
    // then reused for the life of this component.
    this.searchContactEnterModel = DoubleCheck.provider(SearchContactEnterModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the non-null ContactView as a Provider whose every get() returns that same object.
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The list factory takes no inputs; DoubleCheck keeps the first list it yields, so the adapter
    // and the presenter never receive two different lists.
    this.dataListProvider = DoubleCheck.provider(SearchContactEnterListFactory.getInstance());
    // Has to come after dataListProvider is assigned, since the adapter factory is given that
    // provider.
    this.searchContactEnterAdapter = DoubleCheck.provider(SearchContactEnterAdapterFactory.create(dataListProvider));
    // Assigned last because it takes eight providers, among them the shared list and adapter.
    this.searchContactEnterPresenter = DoubleCheck.provider(SearchContactEnterPresenterFactory.create(searchContactEnterModel, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider, searchContactEnterAdapter));
  }

  @Override
  public void inject(SearchContactEnterActivity activity) {
    injectSearchContactEnterActivity(activity);
  }

  @CanIgnoreReturnValue
  private SearchContactEnterActivity injectSearchContactEnterActivity(
      SearchContactEnterActivity instance) {
    // Presenter first, then adapter; both come from cached providers, so the order of these two
    // gets does not change which adapter instance the activity receives.
    BaseActivity_MembersInjector.injectMPresenter(instance, searchContactEnterPresenter.get());
    SearchContactEnterAdapterInjector.injectAdapter(instance, searchContactEnterAdapter.get());
    return instance;
  }

  /**
   * Holds the two required inputs; each setter throws NullPointerException on null, and a later
   * call replaces the earlier value.
   */
  private static final class Builder implements SearchContactEnterSubcomponent.Builder {
    private ContactView view;

    private AppComponent appComponent;

    @Override
    public SearchContactEnterSubcomponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchContactEnterSubcomponent.Builder view(ContactView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SearchContactEnterSubcomponent build() {
      // Throws IllegalStateException if either input is unset; view is checked first, so with both
      // missing the error names ContactView.
      Preconditions.checkBuilderRequirement(view, ContactView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SearchContactEnterComponent(appComponent, view);
    }

    /**
     * Same effect as view(...) but returns the concrete Builder type.
     */
    public Builder setView(ContactView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Same effect as appComponent(...) but returns the concrete Builder type.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads the repository manager from the AppComponent on every get() without caching; a null
   * result throws NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same uncached lookup-and-null-check pattern, for Gson.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson instance = appComponent.gson();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same pattern, for the Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application instance = appComponent.application();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same pattern, for the RxErrorHandler.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same pattern, for the ImageLoader.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader instance = appComponent.imageLoader();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  /**
   * Same pattern, for the AppManager.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager instance = appComponent.appManager();
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }
}
