/*
 * Wires QingJiaListActivity to its presenter using an AppComponent and a TotalUrlView. The
 * Builder's view and appComponent must both be set before build. The constructor then links the
 * providers in initialize, and nothing is built until inject requests the presenter. App-wide
 * services come fresh from the AppComponent on each get. The model and presenter are cached per
 * component instance, so repeated injections through one component share them.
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
import com.talrivex.moduleattendance.contract.TotalUrlView;
import com.talrivex.moduleattendance.mvp.model.QingJiaListModel;
import com.talrivex.moduleattendance.mvp.model.QingJiaListModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.QingJiaListPresenter;
import com.talrivex.moduleattendance.mvp.presenter.QingJiaListPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.QingJiaListActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerQingJiaListComponent implements QingJiaListComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  private Provider qingJiaListModel;

  /**
   * Returns the exact TotalUrlView given to the Builder on every get.
   */
  private Provider<TotalUrlView> qingJiaListModule;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<QingJiaListPresenter> qingJiaListPresenter;

  /**
   * Only the Builder calls this, after checking that both arguments are non-null.
   */
  private DaggerQingJiaListComponent(AppComponent appComponent, TotalUrlView module) {

    initialize(appComponent, module);
  }

  public static QingJiaListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the provider references passed at creation, so each field is assigned before it
   * is used as an argument; using a field before its assignment would pass null into the factory.
   */
  private void initialize(final AppComponent appComponent, final TotalUrlView module) {
    this.repositoryManager =
        new RepositoryManagerProvider(appComponent);

    this.gson =
        new GsonProvider(appComponent);

    this.application =
        new ApplicationProvider(appComponent);

    // DoubleCheck caches the model after its first creation for the life of this component.
    this.qingJiaListModel =
        DoubleCheck.provider(
            QingJiaListModelFactory.create(repositoryManager, gson, application));

    this.qingJiaListModule =
        InstanceFactory.create(module);

    this.errorHandler =
        new ErrorHandlerProvider(appComponent);

    this.imageLoader =
        new ImageLoaderProvider(appComponent);

    this.appManager =
        new AppManagerProvider(appComponent);

    // Six inputs; the first get also builds the model.
    this.qingJiaListPresenter =
        DoubleCheck.provider(
            QingJiaListPresenterFactory.create(
                qingJiaListModel,
                qingJiaListModule,
                errorHandler,
                application,
                imageLoader,
                appManager));
  }

  @Override
  public void inject(QingJiaListActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private QingJiaListActivity injectActivity(QingJiaListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, qingJiaListPresenter.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null. build throws IllegalStateException if view or
   * appComponent was never supplied.
   */
  private static final class Builder implements QingJiaListComponent.Builder {
    private TotalUrlView module;

    private AppComponent appComponent;

    @Override
    public QingJiaListComponent build() {
      Preconditions.checkBuilderRequirement(module, TotalUrlView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQingJiaListComponent(appComponent, module);
    }

    @Override
    public Builder view(TotalUrlView module) {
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
   * These providers call their AppComponent method on every get, cache nothing, and throw
   * NullPointerException with the given message when the method returns null.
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
