/*
 * Builds the dependency graph for the report-fill screen and injects ReportFillActivity with a
 * presenter and an adapter. The builder requires a MainTabView and an AppComponent, and initialize
 * then wires the providers once. Besides the model, presenter and AppComponent-backed providers,
 * it caches one list of ReportMultipleItem and one ReportInfoAdapter built over that list. It
 * hands both to the presenter as well, so within one component the presenter and the activity work
 * on the same list and adapter objects.
 */
package com.talrivex.zwtcontacts.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.zwtcontacts.contract.MainTabView;
import com.talrivex.zwtcontacts.contract.ReportFillContract;
import com.talrivex.zwtcontacts.report.di.ReportInfoAdapterFactory;
import com.talrivex.zwtcontacts.report.di.ReportMultipleItemListFactory;
import com.talrivex.zwtcontacts.mvp.model.ReportFillModel;
import com.talrivex.zwtcontacts.mvp.model.ReportFillModelFactory;
import com.talrivex.zwtcontacts.mvp.presenter.ReportFillPresenter;
import com.talrivex.zwtcontacts.mvp.presenter.ReportFillPresenterFactory;
import com.talrivex.zwtcontacts.mvp.ui.activity.ReportFillActivity;
import com.talrivex.zwtcontacts.mvp.ui.activity.ReportFillAdapterBinder;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerReportFillComponent implements ReportFillComponent {
  // Set once by initialize. The order there follows dependencies, because each factory receives
  // the provider fields as they stand at that moment.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ReportFillContract.Model> reportFillModelProvider;

  private Provider<MainTabView> reportFillModuleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<List<ReportMultipleItem>> reportItemsProvider;

  private Provider<ReportInfoAdapter> reportInfoAdapterProvider;

  private Provider<ReportFillPresenter> reportFillPresenterProvider;

  private DaggerReportFillComponent(AppComponent appComponentParam, MainTabView reportFillModuleParam) {
    this.initialize(appComponentParam, reportFillModuleParam);
  }

  // The only way to create the component, because the constructor is private.
  public static ReportFillComponent.Builder builder() {
    return new ReportFillComponentImplBuilder();
  }

  private ReportFillActivity injectReportFillActivity(ReportFillActivity instance) {
    // The presenter is injected first. Then ReportFillAdapterBinder gives the activity the cached
    // adapter, which is the same instance the presenter was built with.
    BaseActivity_MembersInjector.injectMPresenter(instance, reportFillPresenterProvider.get());
    ReportFillAdapterBinder.bindAdapter(instance, reportInfoAdapterProvider.get());
    return instance;
  }

  private void initialize(final AppComponent appComponentParam, final MainTabView reportFillModuleParam) {
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      // The raw cast lets the cached model provider fit the contract's Model type. The model is
      // made on the first presenter get and reused after that.
      this.reportFillModelProvider = (Provider) DoubleCheck.provider(ReportFillModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
      // Holds the builder's view and returns that same instance on every get.
      this.reportFillModuleProvider = InstanceFactory.create(reportFillModuleParam);
      this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
      this.appManagerProvider = new AppManagerProvider(appComponentParam);
      // Cached, so every get after the first returns the same list, and both the adapter and the
      // presenter receive it.
      this.reportItemsProvider = DoubleCheck.provider(ReportMultipleItemListFactory.create());
      // Built over the cached list provider and cached itself, so one adapter exists per
      // component.
      this.reportInfoAdapterProvider = DoubleCheck.provider(ReportInfoAdapterFactory.create(reportItemsProvider));
      // Assigned last because it reads all eight provider fields above. Placing it earlier would
      // pass null providers to the factory.
      this.reportFillPresenterProvider = DoubleCheck.provider(ReportFillPresenterFactory.create(reportFillModelProvider, reportFillModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, reportItemsProvider, reportInfoAdapterProvider));
  }

  @Override
  public void inject(ReportFillActivity activity) {
    injectReportFillActivity(activity);
  }

  // The setters fail fast on null, and build fails if either value was skipped.
  private static final class ReportFillComponentImplBuilder implements ReportFillComponent.Builder {
    private MainTabView reportFillModule;

    private AppComponent appComponent;

    @Override
    public ReportFillComponent.Builder view(MainTabView reportFillView) {
      this.reportFillModule = Preconditions.checkNotNull(reportFillView);
      return this;
    }

    @Override
    public ReportFillComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReportFillComponent build() {
      // Both checks throw IllegalStateException for a value that was never set, so a component
      // never holds a missing view or AppComponent.
      Preconditions.checkBuilderRequirement(reportFillModule, MainTabView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReportFillComponent(appComponent, reportFillModule);
    }
  }

  // Each of the six adapter providers below passes every get to the AppComponent with no caching.
  // Each throws a NullPointerException with the given message when that method returns null.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public AppManager get() {
      AppManager provided = appComponent.appManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public Application get() {
      Application provided = appComponent.application();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public Gson get() {
      Gson provided = appComponent.gson();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
