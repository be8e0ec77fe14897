/*
 * Assembles the Dagger object graph that supplies a QingjiaListSubFragment with a presenter and a
 * QingjiaListAdapter. Builder collects an AppComponent and a VehicleStateView, build() creates the
 * component, and initialize() assigns every provider before any factory that needs it. Services
 * come from the AppComponent on each request, while the model, data list, adapter and presenter
 * are each cached for the life of the component. The single cached list backs both the adapter and
 * the presenter, and inject() puts the presenter and that same adapter into the fragment.
 */
package com.talrivex.moduleattendance.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.contract.VehicleStateView;
import com.talrivex.moduleattendance.di.provider.QingjiaAdapterFactory;
import com.talrivex.moduleattendance.di.provider.QingjiaObjectListFactory;
import com.talrivex.moduleattendance.mvp.model.QingjiaListSubModel;
import com.talrivex.moduleattendance.mvp.model.QingjiaListSubModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.QingjiaListSubPresenter;
import com.talrivex.moduleattendance.mvp.presenter.QingjiaListSubPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;
import com.talrivex.moduleattendance.mvp.ui.fragment.QingjiaListSubFragment;
import com.talrivex.moduleattendance.mvp.ui.fragment.QingjiaListSubFragmentInjector;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingjiaListSubComponent implements AttendanceComponent6 {
  /**
   * Every provider field is assigned once in initialize() during construction and only read
   * afterwards.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider qingjiaListSubModel;

  private Provider<VehicleStateView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached list handed to both the adapter factory and the presenter factory; any get() returns
   * the same List object, so changes made through one side are seen by the other.
   */
  private Provider<List<Object>> dataListProvider;

  /**
   * Cached, so the adapter the presenter can reach and the one injected into the fragment are the
   * same instance.
   */
  private Provider<QingjiaListAdapter> qingjiaListAdapter;

  private Provider<QingjiaListSubPresenter> qingjiaListSubPresenter;

  /**
   * Private, so the only way in is Builder.build() after both inputs have been checked.
   */
  private QingjiaListSubComponent(AppComponent appComponentParam, VehicleStateView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  /**
   * Returns a new, empty Builder; view(...) and appComponent(...) are both required before
   * build().
   */
  public static AttendanceComponent6.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final VehicleStateView viewParam) {
    // Order matters: each field must be assigned before it is passed to a factory below, or that
    // factory would receive null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model is built once, on the first get(), from the repository manager, Gson and
    // Application providers, and that instance is reused from then on.
    this.qingjiaListSubModel = DoubleCheck.provider(QingjiaListSubModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Gives the non-null view a Provider form; every get() returns that same object.
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The list comes from a factory with no inputs, so it depends on nothing else in the graph;
    // DoubleCheck keeps the first list it returns.
    this.dataListProvider = DoubleCheck.provider(QingjiaObjectListFactory.getInstance());
    // Must follow the dataListProvider assignment because the adapter factory takes that provider;
    // the adapter is created once, on first get().
    this.qingjiaListAdapter = DoubleCheck.provider(QingjiaAdapterFactory.create(dataListProvider));
    // Takes eight providers, including the shared list and adapter; assigned last because it
    // depends on every field above it.
    this.qingjiaListSubPresenter = DoubleCheck.provider(QingjiaListSubPresenterFactory.create(qingjiaListSubModel, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider, qingjiaListAdapter));
  }

  @Override
  public void inject(QingjiaListSubFragment fragment) {
    injectQingjiaListSubFragment(fragment);
  }

  @CanIgnoreReturnValue
  private QingjiaListSubFragment injectQingjiaListSubFragment(QingjiaListSubFragment instance) {
    // Both values come from cached providers, so whichever of the presenter or the adapter is
    // created first, the adapter set on the fragment is the one the presenter's provider yields.
    BaseFragment_MembersInjector.injectMPresenter(instance, qingjiaListSubPresenter.get());
    QingjiaListSubFragmentInjector.injectAdapter(instance, qingjiaListAdapter.get());
    return instance;
  }

  /**
   * Holds the two required inputs; setters throw NullPointerException on null, and setting a value
   * again replaces the earlier one.
   */
  private static final class Builder implements AttendanceComponent6.Builder {
    private VehicleStateView view;

    private AppComponent appComponent;

    @Override
    public AttendanceComponent6.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AttendanceComponent6 build() {
      // Throws IllegalStateException if view or appComponent is missing; view is checked first, so
      // with both unset the message names VehicleStateView.
      Preconditions.checkBuilderRequirement(view, VehicleStateView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new QingjiaListSubComponent(appComponent, view);
    }

    @Override
    public AttendanceComponent6.Builder view(VehicleStateView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Same effect as view(...) but returns the concrete Builder type.
     */
    public Builder setView(VehicleStateView view) {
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
   * Reads the AppManager from the AppComponent on every get() with no caching; null throws
   * NullPointerException with the message below.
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

  /**
   * Same uncached lookup-and-null-check pattern, for the ImageLoader.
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
   * Same pattern, for the Application, which both the model and the presenter use.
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
   * Same pattern, for Gson, read only when the model is first built.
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
   * Same pattern, for the repository manager, read only when the model is first built.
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
}
