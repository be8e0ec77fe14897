/*
 * Builds the dependencies for SearchGroupActivity and injects them. The Builder collects a
 * ContactSearchInputView and an AppComponent, initialize wires providers in dependency order, and
 * inject pulls a presenter and an adapter into the activity. Model, list, adapter, RxPermissions
 * and presenter are memoized per component through DoubleCheck, so repeated inject calls on one
 * component reuse them. The nested providers instead ask AppComponent again on every get().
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
import com.talrivex.modulecontacts.contract.ContactSearchInputView;
import com.talrivex.modulecontacts.di.module.SearchGroupAdapterFactory;
import com.talrivex.modulecontacts.di.module.SearchGroupListFactory;
import com.talrivex.modulecontacts.di.module.SearchGroupRxPermissionsFactory;
import com.talrivex.modulecontacts.mvp.model.SearchGroupModel;
import com.talrivex.modulecontacts.mvp.model.SearchGroupModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SearchGroupPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SearchGroupPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchGroupActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchGroupAdapterSetter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchGroupComponent implements SearchGroupComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SearchGroupModel> searchGroupModelProvider;

  /**
   * Holds the ContactSearchInputView given to the Builder; every get() returns that same object,
   * and it feeds both the RxPermissions factory and the presenter factory.
   */
  private Provider<ContactSearchInputView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so the adapter factory and the presenter factory draw the same list instance from
   * it.
   */
  private Provider<List<Object>> listProvider;

  private Provider<SearchGroupAdapter> searchGroupAdapterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<SearchGroupPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that both inputs are set.
   */
  private DaggerSearchGroupComponent(Builder builder) {
    initialize(builder);
  }

  public static SearchGroupComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory call reads fields assigned above it. The model needs the
   * first three providers, and the presenter needs all nine. Moving an assignment below its first
   * use would pass a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // The first get() runs the model factory and later calls return the cached model, making it
    // one per component.
    this.searchGroupModelProvider =
        DoubleCheck.provider(SearchGroupModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.module =
            InstanceFactory.create(builder.module);
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ObservableProvider(builder.appComponent);
    this.appManagerProvider =
        new ConfigProvider(builder.appComponent);
    this.listProvider =
        DoubleCheck.provider(SearchGroupListFactory.create());
    this.searchGroupAdapterProvider =
        DoubleCheck.provider(SearchGroupAdapterFactory.create(listProvider));
    // Built from module, so it must follow the module assignment above.
    this.rxPermissionsProvider =
        DoubleCheck.provider(SearchGroupRxPermissionsFactory.create(module));
    this.presenterProvider =
        DoubleCheck.provider(SearchGroupPresenterFactory.create((Provider) searchGroupModelProvider, module, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, searchGroupAdapterProvider, rxPermissionsProvider));
  }

  @Override
  public void inject(SearchGroupActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private SearchGroupActivity injectActivity(SearchGroupActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The same instance any get() on searchGroupAdapterProvider returns, including through the
    // provider handed to the presenter factory, so activity and presenter share one adapter.
    SearchGroupAdapterSetter.setAdapter(instance, searchGroupAdapterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException at once on null, and a repeated call keeps the last
   * value. build() throws IllegalStateException naming the type if either input was never set.
   */
  private static final class Builder implements SearchGroupComponent.Builder {
    private ContactSearchInputView module;

    private AppComponent appComponent;

    @Override
    public Builder module(ContactSearchInputView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchGroupComponent build() {
      Preconditions.checkBuilderRequirement(module, ContactSearchInputView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() yields a fresh component, so memoized objects are never shared with
      // components from other builds.
      return new DaggerSearchGroupComponent(this);
    }
  }

  /**
   * Returns appComponent.repositoryManager() on each get() without caching it here. A null result
   * throws NullPointerException rather than reaching the model factory.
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
   * Same null-guarded pass-through for appComponent.gson(), consumed by the model factory.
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
   * Fetches the presenter's error handler from appComponent.rxErrorHandler() anew on each get().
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

  /**
   * Supplies appComponent.imageLoader(), which reaches the presenter through the
   * imageLoaderProvider field.
   */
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
