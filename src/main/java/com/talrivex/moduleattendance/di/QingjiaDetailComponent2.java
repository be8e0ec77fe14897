/*
 * Assembles the Dagger object graph that gives a QingjiaDetailActivity its presenter. A caller
 * gets a Builder from builder(), supplies an AppComponent and a QingjiaDetailView, and build()
 * creates the component, whose initialize() wires the providers in dependency order. The nested
 * provider classes read shared services such as Gson, the Application and the error handler from
 * the AppComponent on every request. The model and presenter are cached, so one component hands
 * out a single instance of each. inject() takes that presenter and stores it in the activity
 * through BaseActivity_MembersInjector.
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
import com.talrivex.moduleattendance.contract.QingjiaDetailView;
import com.talrivex.moduleattendance.mvp.model.QingjiaDetailModel;
import com.talrivex.moduleattendance.mvp.model.QingjiaDetailModelFactory;
import com.talrivex.moduleattendance.mvp.presenter.QingjiaDetailPresenter;
import com.talrivex.moduleattendance.mvp.presenter.QingjiaDetailPresenterFactory;
import com.talrivex.moduleattendance.mvp.ui.activity.QingjiaDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingjiaDetailComponent2 implements QingjiaDetailComponent {
  /**
   * All provider fields are assigned once in initialize() during construction and only read
   * afterwards, so none is null by the time inject() runs.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider qingjiaDetailModel;

  private Provider<QingjiaDetailView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<QingjiaDetailPresenter> qingjiaDetailPresenter;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * view or AppComponent.
   */
  private QingjiaDetailComponent2(AppComponent appComponentParam, QingjiaDetailView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  /**
   * Each call returns a fresh Builder with nothing set; both appComponent(...) and view(...) must
   * be called before build().
   */
  public static QingjiaDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final QingjiaDetailView viewParam) {
    // Order matters: each provider field must be assigned before it is passed to a factory below,
    // otherwise that factory would capture null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck.provider keeps the first model it builds, so every later get() on this component
    // returns that same QingjiaDetailModel; the three AppComponent lookups run only at that first
    // creation.
    this.qingjiaDetailModel = DoubleCheck.provider(QingjiaDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view that the Builder has already checked for null so it can be passed where a
    // Provider is expected; every get() returns that same object.
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The first get() builds the presenter, creating the model if needed and reading the other
    // services from the AppComponent; later gets, including from repeated inject() calls, return
    // that same presenter.
    this.qingjiaDetailPresenter = DoubleCheck.provider(QingjiaDetailPresenterFactory.create(qingjiaDetailModel, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(QingjiaDetailActivity activity) {
    injectQingjiaDetailActivity(activity);
  }

  @CanIgnoreReturnValue
  private QingjiaDetailActivity injectQingjiaDetailActivity(QingjiaDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, qingjiaDetailPresenter.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter throws NullPointerException on null at once, and
   * calling a setter again replaces the earlier value.
   */
  private static final class Builder implements QingjiaDetailComponent.Builder {
    private QingjiaDetailView view;

    private AppComponent appComponent;

    @Override
    public QingjiaDetailComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public QingjiaDetailComponent.Builder view(QingjiaDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public QingjiaDetailComponent build() {
      // Throws IllegalStateException if a required input was never set; view is checked first, so
      // with both missing the error names QingjiaDetailView.
      Preconditions.checkBuilderRequirement(view, QingjiaDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new QingjiaDetailComponent2(appComponent, view);
    }

    /**
     * Same effect as view(...) but returns the concrete Builder type.
     */
    public Builder setView(QingjiaDetailView view) {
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
   * Asks the AppComponent again on every get() without caching; a null result throws
   * NullPointerException with the message below instead of passing null on.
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

  /**
   * Same uncached lookup-and-null-check pattern, for Gson.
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
   * Same pattern, for the Application.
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
   * Same pattern, for the RxErrorHandler handed to the presenter.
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
   * Same pattern, for the ImageLoader.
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
   * Same pattern, for the AppManager.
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
}
