/*
 * Assembles SelectBookActivity's presenter from a BookListView and an AppComponent given to the
 * Builder. initialize links the providers in order, and inject sets only the presenter, with no
 * adapter. The model and presenter are memoized per component by DoubleCheck. The nested providers
 * read AppComponent on every get() and throw if it returns null.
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
import com.talrivex.modulecontacts.contract.BookListView;
import com.talrivex.modulecontacts.mvp.model.SelectBookModel;
import com.talrivex.modulecontacts.mvp.model.SelectBookModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SelectBookPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SelectBookPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectBookActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectBookComponent implements SelectBookComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SelectBookModel> selectBookModelProvider;

  /**
   * Wraps the BookListView given to selectBookModule; it reaches the presenter factory as the view
   * argument.
   */
  private Provider<BookListView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SelectBookPresenter> presenterProvider;

  private DaggerSelectBookComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the builder as SelectBookComponentBuilder, whose view setter is named selectBookModule
   * rather than module.
   */
  public static SelectBookComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because presenterProvider takes all six providers assigned before it,
   * including the memoized model. Any of them still null at that point would be passed on as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // The first get() builds the model from the repository, Gson and application providers; later
    // get() calls return the cached model.
    this.selectBookModelProvider =
        DoubleCheck.provider(SelectBookModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.module =
            InstanceFactory.create(builder.module);
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ObservableProvider(builder.appComponent);
    this.appManagerProvider =
        new ConfigProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(SelectBookPresenterFactory.create((Provider) selectBookModelProvider, module, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SelectBookActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private SelectBookActivity injectActivity(SelectBookActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null. build() throws IllegalStateException naming
   * BookListView or AppComponent if either was never set.
   */
  private static final class Builder implements SelectBookComponentBuilder {
    private BookListView module;

    private AppComponent appComponent;

    @Override
    public Builder selectBookModule(BookListView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectBookComponent build() {
      Preconditions.checkBuilderRequirement(module, BookListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new component per build(), so its cached model and presenter belong to that build alone.
      return new DaggerSelectBookComponent(this);
    }
  }

  /**
   * Returns appComponent.repositoryManager() fresh on every get(); null triggers a
   * NullPointerException.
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
   * Null-guarded pass-through of appComponent.gson() to the model factory.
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
   * Fetches the presenter's error handler from appComponent.rxErrorHandler() on each get().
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
   * Supplies appComponent.imageLoader() to the presenter, null-guarded like the others.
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
