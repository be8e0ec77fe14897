/*
 * Wires the dependencies of SearchMobileContactActivity from a PermissionView and an AppComponent
 * supplied through the Builder. initialize chains providers so each is built from ones assigned
 * before it. inject then sets a presenter and an adapter on the activity. The model,
 * RxPermissions, user list, adapter and presenter are each created at most once per component via
 * DoubleCheck. Values from AppComponent are re-fetched and null-checked on every get().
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
import com.talrivex.modulecontacts.contract.PermissionView;
import com.talrivex.modulecontacts.di.module.ProvidedUserListFactory;
import com.talrivex.modulecontacts.di.module.RxPermissionsFactory;
import com.talrivex.modulecontacts.di.module.SearchMobileContactAdapterFactory;
import com.talrivex.modulecontacts.mvp.model.SearchMobileContactModel;
import com.talrivex.modulecontacts.mvp.model.SearchMobileContactModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SearchMobileContactPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SearchMobileContactPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchMobileContactActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchMobileContactAdapterSetter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchMobileContactComponent implements SearchMobileContactComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SearchMobileContactModel> searchMobileContactModelProvider;

  /**
   * Wraps the PermissionView passed to the Builder; both RxPermissions and the presenter are built
   * from it.
   */
  private Provider<PermissionView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Memoized list of User shared by the adapter factory and the presenter factory, so both hold
   * the same list object.
   */
  private Provider<List<User>> listProvider;

  private Provider<SearchMobileContactAdapter> adapterProvider;

  private Provider<SearchMobileContactPresenter> presenterProvider;

  private DaggerSearchMobileContactComponent(Builder builder) {
    initialize(builder);
  }

  public static SearchMobileContactComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each memoized provider takes fields assigned earlier. rxPermissionsProvider needs module,
   * adapterProvider needs listProvider, and presenterProvider needs all nine before it. Reordering
   * would hand a null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // Memoized: the model factory runs on the first get() only, and later calls return that model.
    this.searchMobileContactModelProvider =
        DoubleCheck.provider(SearchMobileContactModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.module =
            InstanceFactory.create(builder.module);
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ObservableProvider(builder.appComponent);
    this.appManagerProvider =
        new ConfigProvider(builder.appComponent);
    // Depends on module being assigned just above.
    this.rxPermissionsProvider =
        DoubleCheck.provider(RxPermissionsFactory.create(module));
    this.listProvider =
        DoubleCheck.provider(ProvidedUserListFactory.create());
    this.adapterProvider =
        DoubleCheck.provider(SearchMobileContactAdapterFactory.create(listProvider));
    // Receives the same memoized list and adapter providers the activity's adapter comes from.
    this.presenterProvider =
        DoubleCheck.provider(SearchMobileContactPresenterFactory.create((Provider) searchMobileContactModelProvider, module, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, listProvider, adapterProvider));
  }

  @Override
  public void inject(SearchMobileContactActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private SearchMobileContactActivity injectActivity(SearchMobileContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Yields the one adapter this component holds, the same one reachable through the provider
    // given to the presenter factory.
    SearchMobileContactAdapterSetter.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null and keep the last value if called twice. build()
   * throws IllegalStateException naming PermissionView or AppComponent when either was never set.
   */
  private static final class Builder implements SearchMobileContactComponent.Builder {
    private PermissionView module;

    private AppComponent appComponent;

    @Override
    public Builder module(PermissionView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchMobileContactComponent build() {
      Preconditions.checkBuilderRequirement(module, PermissionView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() gives a separate component with its own memoized objects.
      return new DaggerSearchMobileContactComponent(this);
    }
  }

  /**
   * Returns appComponent.repositoryManager() per get(), with no caching here, and throws
   * NullPointerException if it is null.
   */
  private static class ImageLoaderProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Null-guarded pass-through of appComponent.gson() for the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson instance = appComponent.gson();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application instance = appComponent.application();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Supplies appComponent.rxErrorHandler() to the presenter, re-fetched on every get().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  private static class ObservableProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader instance = appComponent.imageLoader();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Supplies appComponent.appManager(), null-guarded the same way.
   */
  private static class ConfigProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager instance = appComponent.appManager();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }
}
