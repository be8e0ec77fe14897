/*
 * Assembles the dependencies of NoticeListActivity from the two inputs the builder collects: an
 * AppComponent and a GwdbListView. initialize() turns them into a chain of providers. App-wide
 * services are read from the AppComponent on every request, while the model and presenter are
 * wrapped in DoubleCheck so that one component instance creates each of them only once. inject()
 * pulls the presenter through that chain and hands it to the activity, so build() must run first.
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
import com.talrivex.modulenotice.contract.GwdbListView;
import com.talrivex.modulenotice.mvp.model.NoticeListModel;
import com.talrivex.modulenotice.mvp.model.NoticeListModelFactory;
import com.talrivex.modulenotice.mvp.presenter.NoticeListPresenter;
import com.talrivex.modulenotice.mvp.presenter.NoticeListPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The warnings silenced here come from the raw Provider cast used when the presenter factory is
 * created in initialize().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNoticeListComponent implements NoticeListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Cached: the first get() builds the model from the repository manager, Gson and Application
  // providers, and later calls return that same model.
  private Provider<NoticeListModel> noticeListModelProvider;

  // Wraps the view given to the builder. Each get() returns that same object, which the presenter
  // factory receives.
  private Provider<GwdbListView> noticeListModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Also cached, so activities injected through the same component instance share one presenter,
  // and with it one model.
  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private DaggerNoticeListComponent(AppComponent appComponentParam,
      GwdbListView noticeListModuleParam) {

    initialize(appComponentParam, noticeListModuleParam);

  }

  public static NoticeListComponent.Builder builder() {
    return new Builder();
  }

  // The order of assignments matters. Each factory keeps the provider values passed to it at that
  // moment, so the AppComponent-backed providers must be set before the model, and the model and
  // view providers before the presenter. Otherwise a factory would be handed null instead of a
  // provider.
  private void initialize(final AppComponent appComponentParam,
      final GwdbListView noticeListModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // No model is built yet. DoubleCheck defers the factory until the first get() and keeps its
    // result for this component.
    this.noticeListModelProvider = DoubleCheck.provider(NoticeListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.noticeListModule = InstanceFactory.create(noticeListModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw cast passes the model provider without its generic type. The presenter, and through
    // it the model, is created only when inject() first asks for it.
    this.noticeListPresenterProvider = DoubleCheck.provider(NoticeListPresenterFactory.create((Provider) noticeListModelProvider, noticeListModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NoticeListActivity activity) {
    injectNoticeListActivity(activity);
  }

  @CanIgnoreReturnValue
  private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
    // get() on the cached provider builds or reuses the presenter, reading AppComponent services
    // at that moment. The base activity's members injector then assigns the presenter to the
    // activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, noticeListPresenterProvider.get());
    return instance;
  }

  // Both setters must be called, in either order, before build(). Calling one again replaces the
  // earlier value.
  private static final class Builder implements NoticeListComponent.Builder {
    private AppComponent appComponent;

    private GwdbListView noticeListModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException, so a bad argument fails at this call
      // rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(GwdbListView view) {
      this.noticeListModule = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NoticeListComponent build() {
      // Throws IllegalStateException naming the unset type. The view is checked first, so if
      // neither setter was called, the view is the one reported.
      Preconditions.checkBuilderRequirement(noticeListModule, GwdbListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNoticeListComponent(appComponent, noticeListModule);
    }
  }

  // Reads the repository manager from the AppComponent on every get() without caching. It throws
  // NullPointerException with the message below if the AppComponent returns null.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager instance = appComponent.repositoryManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson instance = appComponent.gson();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application instance = appComponent.application();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  // The error handler, image loader and app manager providers below follow the same uncached,
  // null-checked lookup, and only the presenter factory uses them.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler instance = appComponent.rxErrorHandler();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader instance = appComponent.imageLoader();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager instance = appComponent.appManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }
}
