/*
 * Assembles the file circulation detail screen from an app-level component and a read view, then
 * injects it. initialize builds one provider per dependency. The six app-level services are read
 * from AppComponent on every get. The model, permissions, contact list, adapter and presenter sit
 * in DoubleCheck wrappers, so each is built once per component. Callers use builder(), set both
 * inputs, call build, then pass the activity to inject.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulenotice.contract.FileCirculatedReadView;
import com.talrivex.modulenotice.di2.FileReaderMemberListFactory;
import com.talrivex.modulenotice.di2.FileReaderMemberAdapterFactory;
import com.talrivex.modulenotice.di2.FilePermissionFactory;
import com.talrivex.modulenotice.mvp.model.FilecirculDetailModel;
import com.talrivex.modulenotice.mvp.model.FilecirculDetailModelFactory;
import com.talrivex.modulenotice.mvp.presenter.FilecirculDetailPresenter;
import com.talrivex.modulenotice.mvp.presenter.FilecirculDetailPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.FilecirculDetailActivity;
import com.talrivex.modulenotice.mvp.ui.activity.FilecirculDetailAdapterInjector;
import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires FilecirculDetailActivity to its presenter and reader list; each is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFilecirculDetailComponent implements FilecirculDetailComponent {
  // Like the other AppComponent-backed providers below, this one asks the app component on every
  // get and keeps nothing.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Holds a DoubleCheck, so the first get builds the model and later gets return that same object.
  // Locking ensures concurrent first calls still see one instance.
  private Provider<FilecirculDetailModel> modelProvider;

  // Always yields the view given to the builder.
  private Provider<FileCirculatedReadView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  // A single list object, passed both to the adapter's factory and to the presenter's.
  private Provider<List<FilecirculDetailInfo.ContactListBean>> contactListProvider;

  private Provider<FileReaderMemberAdapter> adapterProvider;

  private Provider<FilecirculDetailPresenter> presenterProvider;

  // Reached only from Builder.build, which has already checked that neither argument is missing.
  private DaggerFilecirculDetailComponent(AppComponent appComponentParam, FileCirculatedReadView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FilecirculDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final FileCirculatedReadView viewParam) {
    // Factories capture the provider objects passed to create, so every provider must be assigned
    // before any factory that takes it. Moved later, a factory would capture null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(FilecirculDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the ready-made view so it can be passed where a provider is expected.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // RxPermissions is built from the view and cached, so the presenter works with one instance
    // per component.
    this.rxPermissionsProvider = DoubleCheck.provider(FilePermissionFactory.create(viewProvider));
    this.contactListProvider = DoubleCheck.provider(FileReaderMemberListFactory.getInstance());
    this.adapterProvider = DoubleCheck.provider(FileReaderMemberAdapterFactory.create(contactListProvider));
    // The raw cast erases the model provider's type argument so it fits the factory's parameter;
    // the suppressed warnings cover this. The adapter passed here is the same cached one that
    // inject later hands the activity.
    this.presenterProvider = DoubleCheck.provider(FilecirculDetailPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, contactListProvider, adapterProvider));
  }

  @Override
  public void inject(FilecirculDetailActivity activity) {
    injectFilecirculDetailActivity(activity);
  }

  @CanIgnoreReturnValue
  private FilecirculDetailActivity injectFilecirculDetailActivity(FilecirculDetailActivity instance) {
    // Getting the presenter first builds everything it depends on, including the adapter. The next
    // line then receives that same cached adapter, so the activity and the presenter share it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    FilecirculDetailAdapterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // The setters reject null at once with NullPointerException. build throws IllegalStateException
  // if either input is missing, checking the view first.
  private static final class Builder implements FilecirculDetailComponent.Builder {
    private AppComponent appComponent;

    private FileCirculatedReadView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(FileCirculatedReadView view) {
      // Calling this again replaces the earlier view; build uses the last one set.
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FilecirculDetailComponent build() {
      Preconditions.checkBuilderRequirement(module, FileCirculatedReadView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFilecirculDetailComponent(appComponent, module);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component fails here with NullPointerException instead of reaching the
      // model or presenter. The other providers below check the same way.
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
