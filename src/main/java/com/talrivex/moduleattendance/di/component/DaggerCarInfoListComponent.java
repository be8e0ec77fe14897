/*
 * Builds the dependency graph of the vehicle status fragment from an AppComponent and a
 * VehicleButtonView supplied through the Builder. App-wide objects are fetched from the
 * AppComponent on each request. The model, a list of VechicleInfoBean, an adapter made over that
 * list and the presenter are DoubleCheck providers, each created once per component on first use.
 * The presenter receives the list and the adapter too. inject puts the presenter and that same
 * adapter into the fragment. Calls go builder(), both setters, build(), then inject.
 */
package com.talrivex.moduleattendance.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.contract.VehicleButtonView;
import com.talrivex.moduleattendance.di.provider.VehicleInfoListFactory;
import com.talrivex.moduleattendance.di.provider.VehicleListAdapterFactory;
import com.talrivex.moduleattendance.mvp.model.CarInfoListModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.CarInfoListPresenter;
import com.talrivex.moduleattendance.mvp.presenter.CarInfoListPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;
import com.talrivex.moduleattendance.mvp.ui.fragment.CarInfoListFragment;
import com.talrivex.moduleattendance.mvp.ui.fragment.CarInfoListFragmentInjector;

import java.util.List;
import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the vehicle status board (CarInfoListFragment): builds the model and the presenter once for this component and injects the
 * presenter into the fragment.
 */
public final class DaggerCarInfoListComponent implements CarInfoListComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * This raw Provider holds the memoized model that the presenter factory receives.
   */
  private Provider model;

  private Provider<VehicleButtonView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * The memoized vehicle list goes to both the adapter factory and the presenter factory. They
   * share one List object, so a change made through either reference is visible through the other.
   */
  private Provider<List<VechicleInfoBean>> vehicleList;

  /**
   * The memoized adapter is given to the presenter and, in inject, to the fragment. Both hold the
   * same instance.
   */
  private Provider<VehiclleListAdapter> vehicleAdapter;

  private Provider<CarInfoListPresenter> presenter;

  /**
   * The constructor is private, so it is reached only through Builder.build(), once both inputs
   * have passed the null checks.
   */
  private DaggerCarInfoListComponent(AppComponent appComponent, VehicleButtonView viewParam) {
    initialize(appComponent, viewParam);
  }

  public static CarInfoListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment is required. vehicleList comes before vehicleAdapter, and both come
   * before presenter, since each factory takes the earlier fields. Swapping them would pass null
   * providers. Nothing is instantiated until the first get.
   */
  private void initialize(final AppComponent appComponent, final VehicleButtonView viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.model = DoubleCheck.provider(CarInfoListModelFactory.create(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // getInstance takes no arguments. DoubleCheck makes sure the list it supplies exists only once
    // per component.
    this.vehicleList = DoubleCheck.provider(VehicleInfoListFactory.getInstance());

    this.vehicleAdapter = DoubleCheck.provider(VehicleListAdapterFactory.create(vehicleList));

    // The presenter factory receives the same vehicleList and vehicleAdapter providers that the
    // fragment injection draws on below.
    this.presenter = DoubleCheck.provider(CarInfoListPresenterFactory.create(model, view, errorHandler, application, imageLoader, appManager, vehicleList, vehicleAdapter));
  }

  @Override
  public void inject(CarInfoListFragment fragment) {
    injectCarInfoListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private CarInfoListFragment injectCarInfoListFragment(CarInfoListFragment instance) {
    // Both providers are memoized. The adapter placed on the fragment in the next line is
    // therefore the same instance the presenter was given, and a later inject reuses the same
    // presenter and adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    CarInfoListFragmentInjector.injectAdapter(instance, vehicleAdapter.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null right away. build() throws IllegalStateException if
   * the AppComponent or the view was never set. Repeated setter calls keep the last value.
   */
  private static final class Builder implements CarInfoListComponent.Builder {
    private AppComponent appComponent;

    private VehicleButtonView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(VehicleButtonView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CarInfoListComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, VehicleButtonView.class);
      return new DaggerCarInfoListComponent(appComponent, view);
    }
  }

  /**
   * Delegates to the AppComponent on every get without caching. A null return becomes a
   * NullPointerException with the given message. The following provider classes apply the same
   * pattern to their own types.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
