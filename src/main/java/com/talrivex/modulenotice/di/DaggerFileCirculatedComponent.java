/*
 * Builds the object graph for FileCirculatedFragment from an app-wide AppComponent and a
 * ListEmptyView handed to the builder. The builder checks that both inputs are present. The
 * constructor then runs initialize once, chaining providers so that each factory receives the
 * providers it depends on. inject later pulls the presenter and the adapter from those providers
 * and stores them on the fragment. Objects read from AppComponent are fetched again on every
 * get(), while the model, list, adapter and presenter are each created at most once per component
 * instance and then reused.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.ListEmptyView;
import com.talrivex.modulenotice.di2.FileCirculatedAdapterFactory;
import com.talrivex.modulenotice.di2.FileCirculatedListFactory;
import com.talrivex.modulenotice.mvp.model.FileCirculatedModel;
import com.talrivex.modulenotice.mvp.model.FileCirculatedModelFactory;
import com.talrivex.modulenotice.mvp.presenter.FileCirculatedPresenter;
import com.talrivex.modulenotice.mvp.presenter.FileCirculatedPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;
import com.talrivex.modulenotice.mvp.ui.fragment.FileCirculatedAdapterSetter;
import com.talrivex.modulenotice.mvp.ui.fragment.FileCirculatedFragment;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerFileCirculatedComponent implements FileCirculatedComponent {
  /**
   * Every provider field is assigned exactly once, inside initialize, before any injection can
   * run.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider<FileCirculatedModel> fileCirculatedModel;

  private Provider<ListEmptyView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * One list per component, because the same memoizing provider is given to both the adapter
   * factory and the presenter factory.
   */
  private Provider<List<FileCirculated>> fileCirculatedList;

  private Provider<FileCirculatedListAdapter> adapter;

  private Provider<FileCirculatedPresenter> presenter;

  /**
   * Private so instances only come from builder(), whose build() has already rejected missing or
   * null inputs.
   */
  private DaggerFileCirculatedComponent(com.jess.arms.di.component.AppComponent appComponentParam, ListEmptyView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  /**
   * Returns a fresh Builder with nothing set, so callers must supply both appComponent and module
   * before build.
   */
  public static FileCirculatedComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider field values as they are at the moment
   * it is created. A provider must therefore be assigned before any line that passes it on. Moving
   * the adapter assignment above the list assignment, for example, would hand the adapter factory
   * a null list provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final ListEmptyView viewParam) {

    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes the first get() build the model and every later get() return that same
    // cached instance.
    this.fileCirculatedModel = DoubleCheck.provider(FileCirculatedModelFactory.create(repositoryManager, gson, application));
    // Wraps the view given to the builder, so every get() returns that exact object.
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new RepositoryManagerProvider(appComponentParam);
    this.appManager = new ExtrasProvider(appComponentParam);
    // The list factory takes no inputs; the DoubleCheck wrapper keeps a single list for the life
    // of this component.
    this.fileCirculatedList = DoubleCheck.provider(FileCirculatedListFactory.getInstance());
    this.adapter = DoubleCheck.provider(FileCirculatedAdapterFactory.create(fileCirculatedList));
    // The presenter gets the same list and adapter providers that injection reads from, so any
    // list or adapter it obtains through them is the instance the fragment also receives.
    this.presenter = DoubleCheck.provider(FileCirculatedPresenterFactory.create((Provider) fileCirculatedModel, view, errorHandler, application, imageLoader, appManager, fileCirculatedList, adapter));
  }

  @Override
  public void inject(FileCirculatedFragment fragment) {

    injectFragment(fragment);
  }

  /**
   * The presenter is resolved first, which may also create the model, list and adapter. The
   * adapter.get() that follows then returns the cached adapter, not a second one.
   */
  @CanIgnoreReturnValue
  private FileCirculatedFragment injectFragment(FileCirculatedFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    FileCirculatedAdapterSetter.setAdapter(instance, adapter.get());
    return instance;
  }

  /**
   * Collects the two required inputs; the interface methods forward to the public setters, so both
   * routes apply the same null check.
   */
  private static final class Builder implements FileCirculatedComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ListEmptyView module;

    @Override
    public FileCirculatedComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      setAppComponent(appComponentParam);
      return this;
    }

    @Override
    public FileCirculatedComponent build() {
      // Throws IllegalStateException naming the missing type if either input was never set; the
      // module is checked before the AppComponent.
      Preconditions.checkBuilderRequirement(module, ListEmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerFileCirculatedComponent(appComponent, module);
    }

    @Override
    public FileCirculatedComponent.Builder module(ListEmptyView moduleParam) {
      setModule(moduleParam);
      return this;
    }

    public Builder setModule(ListEmptyView moduleParam) {
      // A null argument fails at once with NullPointerException; calling again simply replaces the
      // stored value.
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Returns AppComponent's repository manager, re-read on every get() with no caching, and throws
   * NullPointerException if AppComponent yields null.
   */
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached, null-checked pass-through to AppComponent's Gson.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached, null-checked pass-through to AppComponent's Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached, null-checked pass-through to AppComponent's RxErrorHandler.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's image loader, fetched again on each get() and rejected with
   * NullPointerException if null.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's app manager, fetched again on each get() and rejected with
   * NullPointerException if null.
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
