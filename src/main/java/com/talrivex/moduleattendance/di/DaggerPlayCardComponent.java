/*
 * Builds the dependency graph for PlayCardFragment from an AppComponent and an AttendanceView,
 * then sets the fragment's presenter and record adapter. The Builder must receive both inputs
 * before build; the constructor then wires every provider in initialize, and no object is created
 * until inject asks the presenter provider for a value. App-wide services are fetched from the
 * AppComponent again on each get. The model, record list, adapter, permissions and presenter are
 * each made once per component instance and reused, so the presenter and the fragment hold the
 * same adapter over the same list.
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
import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.di.provider.PlayCardAdapterFactory;
import com.talrivex.moduleattendance.di.provider.PlayCardPermissionsFactory;
import com.talrivex.moduleattendance.di.provider.PlayCardRecordListFactory;
import com.talrivex.moduleattendance.mvp.model.PlayCardTodayModel;
import com.talrivex.moduleattendance.mvp.model.PlayCardTodayModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.PlayCardTodayPresenter;
import com.talrivex.moduleattendance.mvp.presenter.PlayCardTodayPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardFragment;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardFragmentInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPlayCardComponent implements PlayCardComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider playCardTodayModel;

  /**
   * Wraps the view given to the Builder; every get returns that same object.
   */
  private Provider<AttendanceView> playCardModule;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * One list per component, passed both to the adapter factory and to the presenter factory, so
   * both work on a single list object.
   */
  private Provider<List<PlayCardRecord>> recordList;

  private Provider<PlayCardRecordAdapter> recordAdapter;

  private Provider<RxPermissions> rxPermissions;

  private Provider<PlayCardTodayPresenter> playCardTodayPresenter;

  /**
   * Private, so instances come only from the Builder, which has already checked that both
   * arguments are non-null.
   */
  private DaggerPlayCardComponent(AppComponent appComponent, AttendanceView module) {

    initialize(appComponent, module);
  }

  public static PlayCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory keeps the provider objects passed to it at creation, so every
   * field must be assigned before it appears as an argument below. Moving the record list after
   * the adapter, for example, would hand the adapter factory a null provider.
   */
  private void initialize(final AppComponent appComponent, final AttendanceView module) {
    this.repositoryManager =
        new RepositoryManagerProvider(appComponent);

    this.gson =
        new GsonProvider(appComponent);

    this.application =
        new ApplicationProvider(appComponent);

    // DoubleCheck makes the first get build the model and every later get return the cached one
    // for the life of this component.
    this.playCardTodayModel =
        DoubleCheck.provider(
            PlayCardTodayModelFactory.create(repositoryManager, gson, application));

    this.playCardModule =
        InstanceFactory.create(module);

    this.errorHandler =
        new ErrorHandlerProvider(appComponent);

    this.imageLoader =
        new ImageLoaderProvider(appComponent);

    this.appManager =
        new AppManagerProvider(appComponent);

    // This factory takes no inputs, so it is obtained through getInstance rather than create.
    this.recordList =
        DoubleCheck.provider(PlayCardRecordListFactory.getInstance());

    this.recordAdapter =
        DoubleCheck.provider(
            PlayCardAdapterFactory.create(recordList));

    // Permissions are derived from the AttendanceView, so they are tied to the view supplied to
    // the Builder.
    this.rxPermissions =
        DoubleCheck.provider(
            PlayCardPermissionsFactory.create(
                playCardModule));

    // The first get on this provider also builds the model, list, adapter and permissions, because
    // all of them are its inputs.
    this.playCardTodayPresenter =
        DoubleCheck.provider(
            PlayCardTodayPresenterFactory.create(
                playCardTodayModel,
                playCardModule,
                errorHandler,
                application,
                imageLoader,
                appManager,
                recordList,
                recordAdapter,
                rxPermissions));
  }

  @Override
  public void inject(PlayCardFragment fragment) {
    injectFragment(fragment);
  }

  @CanIgnoreReturnValue
  private PlayCardFragment injectFragment(PlayCardFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, playCardTodayPresenter.get());
    PlayCardFragmentInjector.injectRecordAdapter(instance, recordAdapter.get());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException. build throws IllegalStateException if
   * either setter was never called.
   */
  private static final class Builder implements PlayCardComponent.Builder {
    private AttendanceView module;

    private AppComponent appComponent;

    @Override
    public PlayCardComponent build() {
      Preconditions.checkBuilderRequirement(module, AttendanceView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlayCardComponent(appComponent, module);
    }

    @Override
    public Builder setModule(AttendanceView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each AppComponent-backed provider here calls its AppComponent method on every get and does not
   * cache. If that method returns null, it throws NullPointerException with the given message.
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
}
