/*
 * Builds and injects the dependency graph for ServiceTeamListActivity. A Builder collects a
 * ContactEmptyView and an AppComponent, and initialize wires AppComponent-backed providers into a
 * memoized model, a memoized user list, an adapter built over that list and a presenter that
 * receives all of them. inject() sets both the presenter and the adapter on the activity. Because
 * list, adapter and presenter are each memoized, the activity and presenter share one adapter,
 * which is backed by the same List the presenter holds.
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
import com.talrivex.modulecontacts.contract.ContactEmptyView;
import com.talrivex.modulecontacts.di.module.ServiceTeamAdapterFactory;
import com.talrivex.modulecontacts.di.module.ServiceTeamUserListFactory;
import com.talrivex.modulecontacts.mvp.model.ServiceTeamListModel;
import com.talrivex.modulecontacts.mvp.model.ServiceTeamListModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.ServiceTeamListPresenter;
import com.talrivex.modulecontacts.mvp.presenter.ServiceTeamListPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.ServiceTeamAdapterSetter;
import com.talrivex.modulecontacts.mvp.ui.activity.ServiceTeamListActivity;
import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServiceTeamListComponentImpl implements ServiceTeamListComponent {
  /**
   * Wraps the view given to the builder; get() returns that same object each time.
   */
  private Provider<ContactEmptyView> moduleInstance;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ServiceTeamListModel> modelProvider;

  private Provider<List<User>> listProvider;

  private Provider<ServiceTeamAdapter> adapterProvider;

  private Provider<ServiceTeamListPresenter> presenterProvider;

  /**
   * Private so that instances come only from Builder.build(), after both arguments have been
   * checked.
   */
  private ServiceTeamListComponentImpl(AppComponent appComponentParam,
      ContactEmptyView moduleParam) {
    initialize(appComponentParam, moduleParam);

  }

  public static ServiceTeamListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order, since each factory captures the provider fields as
   * they are at creation. listProvider must exist before adapterProvider, and both before
   * presenterProvider, or a factory would be handed null.
   */
  private void initialize(final AppComponent appComponentParam, final ContactEmptyView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model is created lazily on the first get() and then reused for the life of this
    // component.
    this.modelProvider = DoubleCheck.provider(ServiceTeamListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(moduleParam);
    // These providers are not memoized; each get() calls the AppComponent method again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Memoized so that one List<User> instance is shared. The adapter and the presenter both get
    // it through this single provider, so changes the presenter makes to the list are seen by the
    // adapter.
    this.listProvider = DoubleCheck.provider(ServiceTeamUserListFactory.create());
    // The adapter is memoized and built from the shared listProvider, so the adapter injected into
    // the activity is the one the presenter receives.
    this.adapterProvider = DoubleCheck.provider(ServiceTeamAdapterFactory.create(listProvider));
    // The presenter takes eight providers, including the shared list and adapter; it is built
    // once, on its first get().
    this.presenterProvider = DoubleCheck.provider(ServiceTeamListPresenterFactory.create((Provider) modelProvider, moduleInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider));
  }

  @Override
  public void inject(ServiceTeamListActivity activity) {
    injectServiceTeamListActivity(activity);
  }

  @CanIgnoreReturnValue
  private ServiceTeamListActivity injectServiceTeamListActivity(ServiceTeamListActivity instance) {
    // The presenter is set first; its get() also builds the model, list and adapter it needs. The
    // following adapterProvider.get() then returns that already created adapter rather than a new
    // one.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ServiceTeamAdapterSetter.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately with a NullPointerException. build() throws
   * IllegalStateException if either setter was never called, so both must be called before
   * build().
   */
  private static final class Builder implements ServiceTeamListComponent.Builder {
    private ContactEmptyView module;

    private AppComponent appComponent;

    @Override
    public Builder module(ContactEmptyView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ServiceTeamListComponent build() {
      Preconditions.checkBuilderRequirement(module, ContactEmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ServiceTeamListComponentImpl(appComponent, module);
    }
  }

  /**
   * Forwards get() to the AppComponent's application() getter and throws NullPointerException if
   * that returns null. The remaining nested providers follow the same pattern for their own
   * getters.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
