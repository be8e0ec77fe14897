/*
 * Assembles the objects PlayCardTodayFragment needs from an AppComponent and an AttendanceView,
 * then sets the fragment's presenter and record adapter. The Builder's view and appComponent must
 * both be called before build. initialize only connects providers; real objects appear when inject
 * first asks for the presenter. Services from the AppComponent are looked up on every request. The
 * model, record list, adapter, permissions and presenter are cached once per component, so the
 * fragment's adapter is the very one the presenter received, backed by the same list.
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
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardTodayFragment;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardTodayFragmentInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPlayCardTodayComponent implements PlayCardTodayComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider playCardTodayModel;

  /**
   * Provider over the view passed to the Builder; every get yields that exact instance.
   */
  private Provider<AttendanceView> playCardModule;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * Cached once per component and fed to both the adapter and the presenter, so they share one
   * list.
   */
  private Provider<List<PlayCardRecord>> recordList;

  private Provider<PlayCardRecordAdapter> recordAdapter;

  private Provider<RxPermissions> rxPermissions;

  private Provider<PlayCardTodayPresenter> playCardTodayPresenter;

  /**
   * Reachable only through the Builder, which guarantees non-null arguments.
   */
  private DaggerPlayCardTodayComponent(AppComponent appComponent, AttendanceView module) {

    initialize(appComponent, module);
  }

  public static PlayCardTodayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the providers it is given when created, so fields must be assigned in
   * dependency order. A field used as an argument before its own assignment would still be null
   * and break the graph on the first get.
   */
  private void initialize(final AppComponent appComponent, final AttendanceView module) {
    this.repositoryManager =
        new RepositoryManagerProvider(appComponent);

    this.gson =
        new GsonProvider(appComponent);

    this.application =
        new ApplicationProvider(appComponent);

    // Wrapped in DoubleCheck, so one model instance serves this component for its whole life.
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

    // A dependency-free factory, so it comes from getInstance instead of create.
    this.recordList =
        DoubleCheck.provider(PlayCardRecordListFactory.getInstance());

    this.recordAdapter =
        DoubleCheck.provider(
            PlayCardAdapterFactory.create(recordList));

    // Built from the AttendanceView, so permissions follow the view handed to the Builder.
    this.rxPermissions =
        DoubleCheck.provider(
            PlayCardPermissionsFactory.create(
                playCardModule));

    // Nine inputs; the first get cascades into creating the model, list, adapter and permissions.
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
  public void inject(PlayCardTodayFragment fragment) {
    injectFragment(fragment);
  }

  @CanIgnoreReturnValue
  private PlayCardTodayFragment injectFragment(PlayCardTodayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, playCardTodayPresenter.get());
    PlayCardTodayFragmentInjector.injectRecordAdapter(instance, recordAdapter.get());
    return instance;
  }

  /**
   * view and appComponent throw NullPointerException on null. build throws IllegalStateException
   * when either was never set.
   */
  private static final class Builder implements PlayCardTodayComponent.Builder {
    private AttendanceView module;

    private AppComponent appComponent;

    @Override
    public PlayCardTodayComponent build() {
      Preconditions.checkBuilderRequirement(module, AttendanceView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlayCardTodayComponent(appComponent, module);
    }

    @Override
    public Builder view(AttendanceView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Providers in this group delegate to the AppComponent on every get without caching. A null
   * result raises NullPointerException with the stated message.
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
