/*
 * Implements CollectNewsSubGovComponent, wiring a presenter and a NewsListAdapter into
 * CollectNewsSubGovFragment. After builder() receives a non-null AppComponent and
 * CollectSubGovView, build() runs initialize once to set every provider. One List of NewsInfo from
 * NewsListFactory is cached and given both to the adapter factory and to the presenter, and the
 * cached adapter goes both to the presenter and to the fragment. Framework services come from the
 * AppComponent through provider classes that reject null, while the model, adapter and presenter
 * are each cached per component.
 */
package com.talrivex.module_news.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.module_news.contract.CollectSubGovView;
import com.talrivex.module_news.factory.NewsListAdapterFactory;
import com.talrivex.module_news.factory.NewsListFactory;
import com.talrivex.module_news.mvp.model.CollectNewsSubGovModel;
import com.talrivex.module_news.mvp.model.CollectNewsSubGovModelFactory;
import com.talrivex.module_news.mvp.presenter.CollectNewsSubGovPresenter;
import com.talrivex.module_news.mvp.presenter.CollectNewsSubGovPresenter_Factory;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubGovFragment;
import com.talrivex.module_news.mvp.ui.fragment.GovFragmentAdapterInjector;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCollectNewsSubGovComponent implements CollectNewsSubGovComponent {
  // Cached per component, so the adapter factory and the presenter read the same List instance.
  private Provider<List<NewsInfo>> newsInfoListProvider;

  private Provider<Application> applicationProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<CollectNewsSubGovModel> modelProvider;

  private Provider<CollectSubGovView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached, so the adapter set on the fragment is the same object handed to the presenter.
  private Provider<NewsListAdapter> adapterProvider;

  // Cached; every fragment injected through this component gets the same presenter.
  private Provider<CollectNewsSubGovPresenter> presenterProvider;

  // Called only by Builder.build once both inputs are non-null.
  private DaggerCollectNewsSubGovComponent(AppComponent appComponentParam,
      CollectSubGovView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  // Each call returns an empty builder; set both appComponent and module before build.
  public static CollectNewsSubGovComponent.Builder builder() {
    return new Builder();
  }

  // Fields stay null until set; the setters reject null, so build only sees null for an input
  // never supplied.
  private static final class Builder implements CollectNewsSubGovComponent.Builder {
    private CollectSubGovView module;

    private AppComponent appComponent;

    /**
     * Goes through setAppComponent, so null fails immediately with NullPointerException.
     */
    @Override
    public CollectNewsSubGovComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    /**
     * module is checked before appComponent, so with neither set the IllegalStateException names
     * CollectSubGovView; each build yields a separate component with its own cached list, adapter
     * and presenter.
     */
    @Override
    public CollectNewsSubGovComponent build() {
      Preconditions.checkBuilderRequirement(module, CollectSubGovView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCollectNewsSubGovComponent(appComponent,module);
    }

    @Override
    public CollectNewsSubGovComponent.Builder module(CollectSubGovView module) {
      this.setModule(module);
      return this;
    }

    /**
     * A second call replaces the first view; only the last one reaches the component.
     */
    public Builder setModule(CollectSubGovView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // The list provider is assigned first because both the adapter and the presenter factories take
  // it, and the presenter, which needs eight providers, is assigned last.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final CollectSubGovView moduleParam) {
    this.newsInfoListProvider = DoubleCheck.provider(NewsListFactory.getInstance());
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    // Needs repositoryManagerProvider, gsonProvider and applicationProvider assigned above; moving it
    // earlier would pass null providers.
    this.modelProvider = DoubleCheck.provider(CollectNewsSubGovModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view as a Provider for the presenter factory.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Relies on newsInfoListProvider being assigned above; placed earlier it would hand the
    // factory null.
    this.adapterProvider = DoubleCheck.provider(NewsListAdapterFactory.create(newsInfoListProvider));
    // Besides model, view and framework services, the presenter receives the same list and adapter
    // providers the fragment is fed from; modelProvider goes in raw under the class-level
    // suppressions.
    this.presenterProvider = DoubleCheck.provider(CollectNewsSubGovPresenter_Factory.create((Provider) modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsInfoListProvider, adapterProvider));
  }

  // Delegates to injectFragment; repeated calls reuse the cached presenter and adapter.
  @Override
  public void inject(CollectNewsSubGovFragment fragment) {
    injectFragment(fragment);
  }

  // Sets the presenter through BaseFragment_MembersInjector, then the adapter through
  // GovFragmentAdapterInjector; the returned fragment is the argument, unused by inject.
  @CanIgnoreReturnValue
  private CollectNewsSubGovFragment injectFragment(CollectNewsSubGovFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    GovFragmentAdapterInjector.injectAdapter(instance,adapterProvider.get());
    return instance;
  }

  // Reads the repository manager from the AppComponent on each get(), caching nothing; a null
  // result throws NullPointerException with the given message.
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

  // Same per-get() lookup with null check, for Gson.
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

  // Same per-get() lookup with null check, for the Application.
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

  // Same pattern for the RxErrorHandler.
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

  // Same pattern for the ImageLoader.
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

  // Same pattern for the AppManager, read fresh on each get().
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
