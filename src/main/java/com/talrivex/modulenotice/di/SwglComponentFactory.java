/*
 * Builds the object graph for SwglTongGuoActivity from an AppComponent and a NoticeAuditView, then
 * injects the presenter. The builder null-checks both inputs, build() calls the private
 * constructor, and initialize() links the providers. Six small pass-through providers read shared
 * objects from AppComponent, and the model and presenter providers combine them. Nothing is
 * created until the first inject, because each provider runs only on get(). Repeated inject calls
 * on one component share a presenter, while separate components each build their own.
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
import com.talrivex.modulenotice.contract.NoticeAuditView;
import com.talrivex.modulenotice.mvp.model.SwglTongGuoModel;
import com.talrivex.modulenotice.mvp.model.SwglTongGuoModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SwglTongGuoPresenter;
import com.talrivex.modulenotice.mvp.presenter.SwglTongGuoPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SwglTongGuoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires SwglTongGuoActivity to its presenter; the presenter is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwglComponentFactory implements SwglTongGuoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SwglTongGuoModel> modelProvider;

  private Provider<NoticeAuditView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SwglTongGuoPresenter> presenterProvider;

  // The constructor is private, so instances come only from Builder.build(), which has already
  // checked both arguments.
  private SwglComponentFactory(AppComponent appComponentParam, NoticeAuditView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static SwglTongGuoComponent.Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before any factory that takes it. The three AppComponent adapters
  // come before the model, and the model, view and remaining adapters come before the presenter.
  // Swapping that order would pass a still-null field into the factory.
  private void initialize(final AppComponent appComponentParam, final NoticeAuditView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck builds the model on the first get() and returns that same instance afterwards.
    this.modelProvider = DoubleCheck.provider(SwglTongGuoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view as a fixed provider, so every get() returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw Provider cast relies on the class-level rawtypes and unchecked suppression. It
    // passes the model provider without a compile-time match of its type argument.
    this.presenterProvider = DoubleCheck.provider(SwglTongGuoPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SwglTongGuoActivity instance) {
    injectSwglTongGuoActivity(instance);
  }

  @CanIgnoreReturnValue
  private SwglTongGuoActivity injectSwglTongGuoActivity(SwglTongGuoActivity instance) {
    // The first get() builds the presenter through its factory, and later injections through this
    // component reuse it. BaseActivity_MembersInjector then stores it in the activity's presenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Setters reject null at once with a NullPointerException. build() throws IllegalStateException
  // for any input that was never set.
  private static final class Builder implements SwglTongGuoComponent.Builder {
    private AppComponent appComponent;

    private NoticeAuditView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder swglTongGuoModule(NoticeAuditView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SwglTongGuoComponent build() {
      // The view is checked before appComponent, so when both are missing the error names
      // NoticeAuditView.
      Preconditions.checkBuilderRequirement(view, NoticeAuditView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SwglComponentFactory(appComponent, view);
    }
  }

  // Calls AppComponent.repositoryManager() on every get() and keeps no copy. A null result becomes
  // a NullPointerException carrying the message shown.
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

  // Both the model factory and the presenter factory receive this provider, so each of their get()
  // calls reaches AppComponent.application() afresh.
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

  // The last of the six pass-through providers. Like the others it asks AppComponent anew on each
  // get().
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
