/*
 * Wires together the objects for the send-error-record screen. A Builder collects a ListEmptyView
 * and an AppComponent. initialize then builds providers that read shared services from the
 * AppComponent and combine them into a model, a record list, an adapter and a presenter.
 * DoubleCheck wrapping makes each of those four a single instance per component, so the adapter
 * handed to the activity is the one held by the presenter, and both use the same list. inject
 * pushes the presenter and adapter into a SendErrorRecordActivity; build must run first, with both
 * inputs set.
 */
package com.talrivex.modulemine.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.mvp.contract.ListEmptyView;
import com.talrivex.modulemine.di.factory.SendErrorRecordAdapterProvider;
import com.talrivex.modulemine.di.factory.UserErrorRecordListProvider;
import com.talrivex.modulemine.mvp.model.SendErrorRecordModel;
import com.talrivex.modulemine.mvp.model.SendErrorRecordModelFactory;
import com.talrivex.modulemine.mvp.presenter.SendErrorRecordPresenter;
import com.talrivex.modulemine.mvp.presenter.SendErrorRecordPresenterFactory;
import com.talrivex.modulemine.mvp.ui.activity.SendErrorRecordActivity;
import com.talrivex.modulemine.mvp.ui.activity.SendErrorRecordActivity_MembersInjector;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSendErrorRecordComponent implements SendErrorRecordComponent {
  /**
   * Despite its name, this yields the AppComponent's IRepositoryManager, which the model factory
   * needs; the AppManager comes through cacheProvider.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SendErrorRecordModel> sendErrorRecordModelProvider;

  /**
   * Wraps the ListEmptyView given to Builder.module; every get() returns that same instance.
   */
  private Provider<ListEmptyView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> cacheProvider;

  /**
   * Feeds both the adapter provider and the presenter provider; because it is cached, both receive
   * one list object.
   */
  private Provider<List<UserErrorRecord>> userErrorRecordListProvider;

  private Provider<SendErrorRecordAdapter> sendErrorRecordAdapterProvider;

  private Provider<SendErrorRecordPresenter> presenterProvider;

  private DaggerSendErrorRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static SendErrorRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields as they stand when it is
   * created, so a field must be assigned before any later line passes it on. Moving the list line
   * below the adapter line, for example, would hand the adapter factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck defers creation to the first get() and returns that same model on every later
    // call; no model is built during initialize.
    this.sendErrorRecordModelProvider = DoubleCheck.provider(SendErrorRecordModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.view = InstanceFactory.create(builder.viewModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // The list factory returns a fresh empty ArrayList on every get(); only this DoubleCheck
    // wrapper makes one list shared by the adapter and presenter.
    this.userErrorRecordListProvider = DoubleCheck.provider(UserErrorRecordListProvider.getInstance());
    this.sendErrorRecordAdapterProvider = DoubleCheck.provider(SendErrorRecordAdapterProvider.create(userErrorRecordListProvider));
    // The presenter receives the cached list and adapter providers, so it and the activity end up
    // with the same list and adapter objects.
    this.presenterProvider = DoubleCheck.provider(SendErrorRecordPresenterFactory.create((Provider) sendErrorRecordModelProvider, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, cacheProvider, userErrorRecordListProvider, sendErrorRecordAdapterProvider));
  }

  /**
   * Both values come from cached providers, so injecting a second activity through this same
   * component hands it the presenter and adapter already given to the first.
   */
  @CanIgnoreReturnValue
  private SendErrorRecordActivity injectSendErrorRecordActivity(SendErrorRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    SendErrorRecordActivity_MembersInjector.injectSetRecordAdapter(instance, sendErrorRecordAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(SendErrorRecordActivity activity) {
    injectSendErrorRecordActivity(activity);
  }

  /**
   * Collects the two required inputs; the setters may be called in any order, and each throws
   * NullPointerException at once if given null.
   */
  private static final class Builder implements SendErrorRecordComponent.Builder {
    private ListEmptyView viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder module(ListEmptyView module) {
      this.viewModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SendErrorRecordComponent build() {
      // Throws IllegalStateException naming the missing type if module or appComponent was never
      // called, so a half-configured component cannot be built.
      Preconditions.checkBuilderRequirement(viewModule, ListEmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSendErrorRecordComponent(this);
    }
  }

  /**
   * Each provider class below queries the AppComponent on every get() instead of storing the
   * result. Each throws NullPointerException with the given message if the AppComponent returns
   * null.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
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

  /**
   * Despite the name, this returns the AppComponent's AppManager.
   */
  private static class CacheProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
