/*
 * Builds the objects ManagerListActivity needs from two inputs, the app-wide AppComponent and a
 * ContactHeaderView, then sets a presenter and an adapter on the activity. The builder collects
 * both inputs and only then calls the private constructor. The constructor runs initialize once,
 * which assigns every provider field in dependency order. Values taken from AppComponent are
 * fetched again on every request. The model, item list, adapter and presenter are wrapped in
 * DoubleCheck, so each is created at most once per component instance, and the adapter and
 * presenter share one item list.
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
import com.talrivex.modulecontacts.contract.ContactHeaderView;
import com.talrivex.modulecontacts.di.module.ManagerListAdapterFactory;
import com.talrivex.modulecontacts.di.module.ManagerListItemsFactory;
import com.talrivex.modulecontacts.mvp.model.ManagerListModel;
import com.talrivex.modulecontacts.mvp.model.ManagerListModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ManagerListPresenter;
import com.talrivex.modulecontacts.mvp.presenter.ManagerListPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.ManagerListActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.ManagerListActivityAdapterInjector;
import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the providers that ManagerListActivity gets injected from.
public final class ManagerListComponentImpl implements ManagerListComponent {
  /**
   * Provider fields are written only inside initialize and never reassigned, so a component's
   * graph is fixed once it has been built.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ManagerListModel> modelProvider;

  private Provider<ContactHeaderView> viewInstance;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Every get() returns the same list object, so the adapter and the presenter, both built from
   * this provider, work on one shared list.
   */
  private Provider<List<Object>> listProvider;

  private Provider<ManagerListAdapter> adapterProvider;

  private Provider<ManagerListPresenter> presenterProvider;

  /**
   * Private, so the only way in is newBuilder().build(), which has already rejected null or
   * missing inputs.
   */
  private ManagerListComponentImpl(AppComponent appComponent, ContactHeaderView contactHeaderView) {

    initialize(appComponent, contactHeaderView);
  }

  /**
   * Returns a fresh builder on each call; components built from separate builders share none of
   * the memoized objects made in initialize.
   */
  public static ManagerListComponent.Builder newBuilder() {
    return new ManagerListComponentBuilder();
  }

  /**
   * Order matters here: each factory keeps the provider objects passed to it at this moment, so a
   * field must be assigned before any line that passes it on. Moving the listProvider line below
   * adapterProvider, for example, would hand the adapter factory a null. The unchecked suppression
   * covers the raw Provider cast on the presenter line.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final ContactHeaderView contactHeaderView) {
        // These wrap AppComponent without caching, so each get() asks appComponent again.
        this.repositoryManagerProvider = new CoreProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck builds the model on the first get() and returns that same instance on later
        // calls, including calls from other threads.
        this.modelProvider = DoubleCheck.provider(ManagerListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.viewInstance = InstanceFactory.create(contactHeaderView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ConfigProvider(appComponent);
        this.appManagerProvider = new ExtraProvider(appComponent);
        this.listProvider = DoubleCheck.provider(ManagerListItemsFactory.create());
        this.adapterProvider = DoubleCheck.provider(ManagerListAdapterFactory.create(listProvider));
        // The presenter is memoized like its inputs, so repeated injections receive the same
        // presenter.
        this.presenterProvider = DoubleCheck.provider(ManagerListPresenterFactory.create((Provider) modelProvider, viewInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider));
  }

  /**
   * Injecting a second activity with the same component hands it the same presenter and adapter,
   * because both providers are memoized.
   */
  @Override
  public void inject(ManagerListActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is set first. Because adapterProvider is memoized, the adapter set next is the
   * same object any earlier get() on it returned.
   */
  @CanIgnoreReturnValue
  private ManagerListActivity injectActivity(ManagerListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ManagerListActivityAdapterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * The setters may be called in any order, and calling one again overwrites the earlier value.
   * build() may run more than once, and each call makes an independent component.
   */
  private static final class ManagerListComponentBuilder implements ManagerListComponent.Builder {
    private ContactHeaderView viewModule;

    private AppComponent appComponent;

    @Override
    public ManagerListComponentBuilder module(ContactHeaderView viewModule) {
      // A null is rejected at once with a NullPointerException rather than at build().
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    @Override
    public ManagerListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ManagerListComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(viewModule, ContactHeaderView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ManagerListComponentImpl(appComponent,viewModule);
    }
  }

  /**
   * Supplies AppComponent's IRepositoryManager. The sibling classes below follow the same pattern
   * for Gson, Application, RxErrorHandler, ImageLoader and AppManager.
   */
  private static class CoreProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message, raised when the
      // value is first requested rather than when the component is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's ImageLoader, fetched anew on each get().
   */
  private static class ConfigProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's AppManager, fetched anew on each get().
   */
  private static class ExtraProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ExtraProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
