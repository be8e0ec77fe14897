/*
 * Wires NoticeListNewActivity to its presenter, using an AppComponent and a NoticeTabView supplied
 * through the builder. initialize() links providers so that the model draws on the AppComponent's
 * repository manager, Gson and Application. The presenter draws on that model, the view and
 * further AppComponent services. The model and presenter are created lazily and then held for the
 * life of this component. AppComponent lookups happen anew on each request.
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
import com.talrivex.modulenotice.contract.NoticeTabView;
import com.talrivex.modulenotice.mvp.model.NoticeListNewModel;
import com.talrivex.modulenotice.mvp.model.NoticeListNewModelFactory;
import com.talrivex.modulenotice.mvp.presenter.NoticeListNewPresenter;
import com.talrivex.modulenotice.mvp.presenter.NoticeListNewPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeListNewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Provider cast in initialize() is the source of the unchecked and rawtypes warnings
 * suppressed here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNoticeListNewComponent implements NoticeListNewComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Held by DoubleCheck: the model is built on the first get() and that one instance is returned
  // afterwards by this component.
  private Provider<NoticeListNewModel> noticeListNewModelProvider;

  // Returns the builder's view object on every get(). It is the only per-screen input the
  // presenter factory receives.
  private Provider<NoticeTabView> noticeListNewModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached per component, so repeated inject() calls on one component instance set the same
  // presenter object.
  private Provider<NoticeListNewPresenter> noticeListNewPresenterProvider;

  private DaggerNoticeListNewComponent(AppComponent appComponentParam,
      NoticeTabView noticeListNewModuleParam) {

    initialize(appComponentParam, noticeListNewModuleParam);

  }

  public static NoticeListNewComponent.Builder builder() {
    return new Builder();
  }

  // Fields are filled in dependency order because each factory captures the provider fields as
  // they are when it is created. If the presenter line were moved above the model or view lines,
  // the factory would receive null providers.
  private void initialize(final AppComponent appComponentParam,
      final NoticeTabView noticeListNewModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Only a lazy, memoizing wrapper is stored here. The model factory runs on the first request
    // and not during component construction.
    this.noticeListNewModelProvider = DoubleCheck.provider(NoticeListNewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.noticeListNewModule = InstanceFactory.create(noticeListNewModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The model provider is passed as a raw Provider. The presenter and its model come into being
    // only on the first get(), which inject() triggers.
    this.noticeListNewPresenterProvider = DoubleCheck.provider(NoticeListNewPresenterFactory.create((Provider) noticeListNewModelProvider, noticeListNewModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NoticeListNewActivity activity) {
    injectNoticeListNewActivity(activity);
  }

  // The first call builds the model and presenter, and later calls reuse them. Either way the
  // presenter is assigned through the base activity's members injector.
  @CanIgnoreReturnValue
  private NoticeListNewActivity injectNoticeListNewActivity(NoticeListNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, noticeListNewPresenterProvider.get());
    return instance;
  }

  // Collects the two required inputs. Setters can be called in any order and repeated, and the
  // last value wins.
  private static final class Builder implements NoticeListNewComponent.Builder {
    private AppComponent appComponent;

    private NoticeTabView noticeListNewModule;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException immediately instead of surfacing later at
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(NoticeTabView view) {
      this.noticeListNewModule = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NoticeListNewComponent build() {
      // An unset input makes build() throw IllegalStateException naming that type. The view is
      // checked before the AppComponent, so it is the one reported when both are absent.
      Preconditions.checkBuilderRequirement(noticeListNewModule, NoticeTabView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNoticeListNewComponent(appComponent, noticeListNewModule);
    }
  }

  // Uncached bridge to the AppComponent: every get() calls repositoryManager() again and throws
  // NullPointerException with the message below on a null result.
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

  // Used by both the model and presenter factories, and looked up from the AppComponent afresh on
  // each get(), like the other bridges.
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

  // This and the following two bridges feed only the presenter, each with the same null check.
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
