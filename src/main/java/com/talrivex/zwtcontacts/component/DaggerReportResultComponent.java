/*
 * Builds the object graph for the report result screen, then fills a ReportResultActivity with its
 * presenter and its list adapter. The Builder collects an AppComponent and a MainHeadView, and the
 * constructor runs initialize, which chains the providers together. App-wide services come through
 * small wrapper classes that call the AppComponent on every get. The model, question list, adapter
 * and presenter are each wrapped in DoubleCheck, so each is created at most once per component.
 * build must come before inject, and the first get on the presenter provider creates the
 * presenter.
 */
package com.talrivex.zwtcontacts.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.zwtcontacts.contract.MainHeadView;
import com.talrivex.zwtcontacts.contract.ReportResultContract;
import com.talrivex.zwtcontacts.mvp.model.ReportResultModel;
import com.talrivex.zwtcontacts.mvp.presenter.ReportResultPresenter;
import com.talrivex.zwtcontacts.mvp.presenter.ReportResultPresenterFactory;
import com.talrivex.zwtcontacts.mvp.model.ReportResultModelFactory;
import com.talrivex.zwtcontacts.mvp.ui.activity.ReportResultActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.ReportResultAdapterBinder;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;
import com.talrivex.zwtcontacts.report.di.ReportQuestionListFactory;
import com.talrivex.zwtcontacts.report.di.ReportResultAdapterFactory;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerReportResultComponent implements ReportResultComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ReportResultContract.Model> reportResultModelProvider;

  /**
   * Wraps the MainHeadView given to the Builder and returns that same instance on every get.
   */
  private Provider<MainHeadView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized list given to both the adapter factory and the presenter factory, so both receive the
   * same list instance from this component.
   */
  private Provider<List<ReportInfo.QuestionListBean>> questionListProvider;

  /**
   * Memoized, so the adapter passed into the presenter and the one bound onto the activity in
   * injectMembers are the same object.
   */
  private Provider<ReportResultAdapter> reportResultAdapterProvider;

  private Provider<ReportResultPresenter> reportResultPresenterProvider;

  /**
   * Only reached through Builder.build, which has already checked that both arguments are
   * non-null.
   */
  private DaggerReportResultComponent(AppComponent appComponentParam, MainHeadView moduleParam) {
    initialize(appComponentParam, moduleParam);

  }

  public static ReportResultComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters, because each factory captures the provider fields passed to it at
   * create time. A field used as an argument must already be set, so moving the question list
   * assignment below the adapter assignment would hand a null provider to the adapter factory.
   */
  private void initialize(final AppComponent appComponentParam,
      final MainHeadView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The raw cast lets the memoized model provider be stored in a field typed by the contract's
    // Model interface.
    this.reportResultModelProvider = (Provider) DoubleCheck.provider(ReportResultModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.questionListProvider = DoubleCheck.provider(ReportQuestionListFactory.create());
    this.reportResultAdapterProvider = DoubleCheck.provider(ReportResultAdapterFactory.create(questionListProvider));
    this.reportResultPresenterProvider = DoubleCheck.provider(ReportResultPresenterFactory.create(reportResultModelProvider, module, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, questionListProvider, reportResultAdapterProvider));
  }

  /**
   * Calling inject again on the same component sets the same presenter and adapter, since both
   * providers are memoized.
   */
  @Override
  public void inject(ReportResultActivity activity) {
    injectMembers(activity);
  }

  private ReportResultActivity injectMembers(ReportResultActivity instance) {
    // The first get on this memoized provider builds the presenter, and every later call returns
    // that same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, reportResultPresenterProvider.get());
    // Gets the memoized adapter, which is the same instance the presenter received when it was
    // built.
    ReportResultAdapterBinder.bindAdapter(instance, reportResultAdapterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build. Each rejects null at once with a
   * NullPointerException, and a second call replaces the earlier value.
   */
  private static final class Builder implements ReportResultComponent.Builder {
    private MainHeadView module;

    private AppComponent appComponent;

    @Override
    public Builder module(MainHeadView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReportResultComponent build() {
      // Throws an IllegalStateException naming the missing type if its setter was never called.
      Preconditions.checkBuilderRequirement(module, MainHeadView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReportResultComponent(appComponent, module);
    }
  }

  /**
   * Asks the AppComponent on every get without caching, and throws a NullPointerException with the
   * message below if it returns null. The other five wrapper classes follow the same pattern for
   * their own service.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader imageLoader = appComponent.imageLoader();
      Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager appManager = appComponent.appManager();
      Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }
}
