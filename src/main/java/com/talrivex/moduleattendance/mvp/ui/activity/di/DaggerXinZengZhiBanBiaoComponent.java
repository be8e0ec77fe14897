/*
 * Builds and injects the presenter for XinZengZhiBanBiaoActivityActivity. The builder collects a
 * view and an AppComponent. initialize then wires small provider adapters that read each shared
 * object from the AppComponent on demand. It also sets up a model factory fed by the repository
 * manager, Gson and application, and a presenter factory fed by the model, the view and four
 * AppComponent objects. Model and presenter are wrapped in DoubleCheck, so one component instance
 * hands out a single model and a single presenter, created lazily on the first inject call.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.moduleattendance.mvp.presenter.XinZengZhiBanBiaoActivityPresenter;
import com.talrivex.moduleattendance.mvp.presenter.XinZengZhiBanBiaoActivityPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.XinZengZhiBanBiaoActivityActivity;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoView;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.XinZengZhiBanBiaoActivityModel;
import com.talrivex.moduleattendance.mvp.ui.activity.mvp.model.XinZengZhiBanBiaoModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerXinZengZhiBanBiaoComponent implements XinZengZhiBanBiaoComponent {
  private Provider<Application> applicationProvider;

  private Provider<XinZengZhiBanBiaoActivityModel> modelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Returns the exact view instance given to the builder on every get; it never creates a view.
   */
  private Provider<ZhiBanBiaoView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized by DoubleCheck: the first get builds the presenter and later inject calls on this
   * component receive the same one.
   */
  private Provider<XinZengZhiBanBiaoActivityPresenter> presenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already verified both arguments
   * are present.
   */
  private DaggerXinZengZhiBanBiaoComponent(AppComponent appComponentBuilder, ZhiBanBiaoView viewBuilder) {

    initialize(appComponentBuilder,viewBuilder);
  }

  public static XinZengZhiBanBiaoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider fields as they are at the moment
   * of its create call, so the repository, Gson and application providers must exist before the
   * model factory, and the model, view and remaining providers before the presenter factory;
   * moving a line down would hand a null provider to a factory.
   */
  private void initialize(final AppComponent appComponentBuilder, final ZhiBanBiaoView viewBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentBuilder);
    this.gsonProvider = new GsonProvider(appComponentBuilder);
    this.applicationProvider = new ApplicationProvider(appComponentBuilder);
    // Wrapping in DoubleCheck makes the model a single cached instance, so the presenter and any
    // later get share it.
    this.modelProvider = DoubleCheck.provider(XinZengZhiBanBiaoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewBuilder);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentBuilder);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentBuilder);
    this.appManagerProvider = new AppManagerProvider(appComponentBuilder);
    this.presenterProvider = DoubleCheck.provider(XinZengZhiBanBiaoActivityPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Each call injects into the given activity, but every call on the same component sets the same
   * cached presenter.
   */
  @Override
  public void inject(XinZengZhiBanBiaoActivityActivity activity) {
    injectMembers(activity);
  }

  @CanIgnoreReturnValue
  private XinZengZhiBanBiaoActivityActivity injectMembers(XinZengZhiBanBiaoActivityActivity instance) {
    // The first get here is when the model and presenter are actually constructed and the
    // AppComponent objects are fetched, not at build time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Collects the two required inputs; each setter throws NullPointerException on a null argument,
   * and build refuses to proceed if a setter was never called.
   */
  private static final class Builder implements XinZengZhiBanBiaoComponent.Builder {
    private ZhiBanBiaoView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ZhiBanBiaoView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public XinZengZhiBanBiaoComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when view or
      // appComponent was never set.
      Preconditions.checkBuilderRequirement(view, ZhiBanBiaoView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerXinZengZhiBanBiaoComponent(appComponent,view);
    }
  }

  /**
   * This and the provider classes below call the matching AppComponent accessor on every get,
   * cache nothing themselves, and throw NullPointerException with the shown message if the
   * accessor returns null.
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
}
