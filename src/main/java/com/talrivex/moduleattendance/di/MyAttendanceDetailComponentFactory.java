/*
 * Wires the day-detail attendance screen. A builder collects the AppComponent and a
 * ScanResultView, and the private constructor links providers for the services, the model, a
 * shared item list, an adapter over that list and the presenter. inject writes both the presenter
 * and the adapter into the activity. Model, list, adapter and presenter are memoised per component
 * instance, so the activity's adapter and the presenter's adapter are the same object over the
 * same list. Creation starts when inject first calls presenter.get().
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
import com.talrivex.moduleattendance.contract.ScanResultView;
import com.talrivex.moduleattendance.di.provider.AttendanceDetailAdapterFactory;
import com.talrivex.moduleattendance.di.provider.AttendanceDetailListFactory;
import com.talrivex.moduleattendance.mvp.model.MyAttendanceDetailModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.MyAttendanceDetailPresenter;
import com.talrivex.moduleattendance.mvp.presenter.MyAttendanceDetailPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.MyAttendanceDetailActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.MyAttendanceDetailAdapterInjector;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

import java.util.List;
import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of a day's attendance detail (MyAttendanceDetailActivity): builds the model and the presenter once for this component and injects the
 * presenter into the activity.
 */
public final class MyAttendanceDetailComponentFactory implements MyAttendanceDetailComponent {
  /**
   * Reads the repository manager from AppComponent on each get; it feeds the model factory.
   */
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Untyped memoised model provider, given as this one provider to the presenter factory so the
   * component holds a single model.
   */
  private Provider model;

  /**
   * Returns the ScanResultView passed to view() on every get.
   */
  private Provider<ScanResultView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * Memoised list shared by the adapter and the presenter; both receive this same provider, so
   * they see one list object.
   */
  private Provider<List<Object>> detailList;

  /**
   * Memoised adapter built from detailList; injected into the activity and also given to the
   * presenter, so both hold the same adapter.
   */
  private Provider<MyAttendanceDetailAdapter> detailAdapter;

  /**
   * The first get builds the presenter, which also creates the list and adapter if not yet built;
   * later gets return the cached presenter.
   */
  private Provider<MyAttendanceDetailPresenter> presenter;

  /**
   * Reached only through Builder.build(), which has checked both inputs.
   */
  private MyAttendanceDetailComponentFactory(AppComponent appComponent, ScanResultView viewParam) {
    initialize(appComponent, viewParam);
  }

  /**
   * Callers set appComponent and view, then call build; a missing input makes build throw.
   */
  public static MyAttendanceDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order matters: services and model first, then the list, then the adapter that wraps
   * the list, and last the presenter, which takes all of them; moving the adapter before the list
   * would hand its factory a null provider.
   */
  private void initialize(final AppComponent appComponent, final ScanResultView viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponent);
    this.gson = new GsonProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    // DoubleCheck runs the model factory once, on first get, and caches the result thread-safely.
    this.model = DoubleCheck.provider(MyAttendanceDetailModelFactory.create(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new RxErrorHandlerProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // Wrapping in DoubleCheck turns the list factory into one list per component, so later adapter
    // and presenter lookups get the same instance.
    this.detailList = DoubleCheck.provider(AttendanceDetailListFactory.getInstance());

    // Receives the memoised list provider, so the adapter's list is the one the presenter
    // receives.
    this.detailAdapter = DoubleCheck.provider(AttendanceDetailAdapterFactory.create(detailList));

    // Takes the same list and adapter providers as the activity injection, keeping presenter,
    // adapter and activity on shared instances.
    this.presenter = DoubleCheck.provider(MyAttendanceDetailPresenterFactory.create(model, view, errorHandler, application, imageLoader, appManager, detailList, detailAdapter));
  }

  @Override
  public void inject(MyAttendanceDetailActivity activity) {
    injectMyAttendanceDetailActivity(activity);
  }

  @CanIgnoreReturnValue
  private MyAttendanceDetailActivity injectMyAttendanceDetailActivity(MyAttendanceDetailActivity instance) {
    // Presenter first: its get creates the list and adapter, so the adapter get on the next line
    // returns the cached adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    // Places the same adapter instance the presenter received into the activity.
    MyAttendanceDetailAdapterInjector.injectAdapter(instance, detailAdapter.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null; a repeated call keeps the later value.
   */
  private static final class Builder implements MyAttendanceDetailComponent.Builder {
    private AppComponent appComponent;

    private ScanResultView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ScanResultView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyAttendanceDetailComponent build() {
      // A setter never called makes this throw IllegalStateException naming the type, e.g.
      // ScanResultView when view() was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ScanResultView.class);
      return new MyAttendanceDetailComponentFactory(appComponent, view);
    }
  }

  /**
   * Does not cache: each get asks AppComponent again, and a null result throws
   * NullPointerException with the message below.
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

  /**
   * Same pattern for Gson, used by the model.
   */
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

  /**
   * Same pattern for the Application, used by model and presenter.
   */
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

  /**
   * Same pattern for the RxErrorHandler handed to the presenter.
   */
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

  /**
   * Same pattern for the ImageLoader handed to the presenter.
   */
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

  /**
   * Same pattern for the AppManager handed to the presenter.
   */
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
