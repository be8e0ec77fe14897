/*
 * Builds the graph that injects a presenter into SendSmsPhoneActivity, using an AppComponent and a
 * FileCirculatedListView supplied through a NoticeComponent builder. build() checks both inputs
 * and the constructor calls initialize once, which links providers in dependency order. inject
 * then fetches the presenter and sets it on the activity. The model and presenter are memoized per
 * component instance, while the AppComponent-backed providers ask AppComponent again on each
 * get().
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.talrivex.modulenotice.contract.FileCirculatedListView;
import com.talrivex.modulenotice.mvp.model.SendSmsPhoneModel;
import com.talrivex.modulenotice.mvp.model.SendSmsPhoneModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SendSmsPhonePresenter;
import com.talrivex.modulenotice.mvp.presenter.SendSmsPhonePresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SendSmsPhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerSendSmsPhoneComponent implements NoticeComponent {
  /**
   * All provider fields are set once in initialize and never reassigned.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Cached per component; every presenter built here shares this one model.
   */
  private Provider<SendSmsPhoneModel> sendSmsPhoneModel;

  private Provider<FileCirculatedListView> view;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<SendSmsPhonePresenter> presenter;

  /**
   * Reachable only through the builder, which has already enforced that both arguments are
   * non-null.
   */
  private DaggerSendSmsPhoneComponent(com.jess.arms.di.component.AppComponent appComponentParam, FileCirculatedListView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  /**
   * Each call starts an empty Builder; both setters must be called before build succeeds.
   */
  public static NoticeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory reads the provider fields at the moment it is created, so every dependency must
   * already be assigned. Creating the presenter before the model line, for instance, would pass a
   * null model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final FileCirculatedListView viewParam) {

    this.repositoryManager = new AppLifecyclesProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    // The first get() constructs the model from the repository manager, Gson and Application;
    // later calls reuse that object.
    this.sendSmsPhoneModel = DoubleCheck.provider(SendSmsPhoneModelFactory.create(repositoryManager, gson, application));
    // Every get() hands back the exact view that was given to the builder.
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new RepositoryManagerProvider(appComponentParam);
    this.appManager = new ExtrasProvider(appComponentParam);
    // Memoized, so repeated inject calls on this component set the same presenter instance.
    this.presenter = DoubleCheck.provider(SendSmsPhonePresenterFactory.create((Provider) sendSmsPhoneModel, view, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(SendSmsPhoneActivity activity) {

    injectActivity(activity);
  }

  /**
   * Resolving the presenter here is what first triggers creation of the model and presenter if
   * they do not exist yet.
   */
  @CanIgnoreReturnValue
  private SendSmsPhoneActivity injectActivity(SendSmsPhoneActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Holds the two mandatory inputs until build; the interface methods delegate to the setters so
   * the null checks always apply.
   */
  private static final class Builder implements NoticeComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private FileCirculatedListView module;

    @Override
    public NoticeComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      setAppComponent(appComponentParam);
      return this;
    }

    @Override
    public NoticeComponent build() {
      // A missing module or AppComponent raises IllegalStateException naming the type; the module
      // is checked first.
      Preconditions.checkBuilderRequirement(module, FileCirculatedListView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerSendSmsPhoneComponent(appComponent, module);
    }

    @Override
    public NoticeComponent.Builder module(FileCirculatedListView moduleParam) {
      setModule(moduleParam);
      return this;
    }

    public Builder setModule(FileCirculatedListView moduleParam) {
      // Null is rejected right away with NullPointerException; a repeat call overwrites the
      // previous value.
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Gives back AppComponent's repository manager on each get(), without caching, failing if it is
   * null.
   */
  private static class AppLifecyclesProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecyclesProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent's Gson, checking for null on each call.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent's Application, checking for null on each call.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent's RxErrorHandler, checking for null on each call.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's image loader each time get() is called, with a non-null check.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's app manager each time get() is called, with a non-null check.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
