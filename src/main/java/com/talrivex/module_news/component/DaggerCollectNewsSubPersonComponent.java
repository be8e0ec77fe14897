/*
 * Implements CollectNewsSubPersonComponent, wiring a presenter and a PersonnChangesNewsAdapter
 * into CollectNewsSubPersonFragment. A builder must receive a non-null AppComponent and
 * CollectSubPersonView before build() runs initialize, which sets every provider once. The cached
 * NewsInfo list feeds both the adapter factory and the presenter, and the cached adapter goes both
 * to the presenter and to the fragment, so all three see one list and one adapter. Framework
 * services are read from the AppComponent on demand through provider classes that reject null; the
 * model, adapter and presenter are each created at most once per component.
 */
package com.talrivex.module_news.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.module_news.contract.CollectSubPersonView;
import com.talrivex.module_news.factory.PersonnChangesAdapterFactory;
import com.talrivex.module_news.factory.PersonnChangesListFactory;
import com.talrivex.module_news.mvp.model.CollectNewsSubPersonModel;
import com.talrivex.module_news.mvp.model.CollectNewsSubPersonModelFactory;
import com.talrivex.module_news.mvp.presenter.CollectNewsSubPersonPresenter;
import com.talrivex.module_news.mvp.presenter.CollectNewsSubPersonPresenter_Factory;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubPersonFragment;
import com.talrivex.module_news.mvp.ui.fragment.PersonFragmentAdapterInjector;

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
public final class DaggerCollectNewsSubPersonComponent implements CollectNewsSubPersonComponent {
  // Read by both adapterProvider and presenterProvider, so it must be assigned before either in
  // initialize.
  private Provider<List<NewsInfo>> newsInfoListProvider;

  private Provider<Application> applicationProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<CollectNewsSubPersonModel> modelProvider;

  private Provider<CollectSubPersonView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached, so the adapter set on the fragment is the same one passed to the presenter.
  private Provider<PersonnChangesNewsAdapter> adapterProvider;

  // Cached; every fragment injected through this component receives the same
  // CollectNewsSubPersonPresenter.
  private Provider<CollectNewsSubPersonPresenter> presenterProvider;

  // Reached only from Builder.build, after both inputs have passed the builder's checks.
  private DaggerCollectNewsSubPersonComponent(AppComponent appComponentParam,
      CollectSubPersonView moduleParam) {

    initialize(appComponentParam, moduleParam);

  }

  // Each call starts a builder with nothing set; both appComponent and module are required before
  // build.
  public static CollectNewsSubPersonComponent.Builder builder() {
    return new Builder();
  }

  // Fields stay null until set; because the setters reject null, build can only see null for an
  // input never supplied.
  private static final class Builder implements CollectNewsSubPersonComponent.Builder {
    private CollectSubPersonView module;

    private AppComponent appComponent;

    /**
     * Delegates to setAppComponent, so a null argument throws NullPointerException here rather
     * than at build.
     */
    @Override
    public CollectNewsSubPersonComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    /**
     * module is checked before appComponent, so with neither set the IllegalStateException names
     * CollectSubPersonView; each build creates a separate component with its own cached objects.
     */
    @Override
    public CollectNewsSubPersonComponent build() {
      Preconditions.checkBuilderRequirement(module, CollectSubPersonView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCollectNewsSubPersonComponent(appComponent,module);
    }

    @Override
    public CollectNewsSubPersonComponent.Builder module(CollectSubPersonView module) {
      this.setModule(module);
      return this;
    }

    /**
     * Calling it again replaces the earlier view; only the last one set reaches the component.
     */
    public Builder setModule(CollectSubPersonView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // The adapter follows the list it is built from, and the presenter, taking eight providers
  // including the list and adapter, is assigned last.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final CollectSubPersonView moduleParam) {
    // Scoped so that the adapter and the presenter are both given the same List of NewsInfo, built
    // by PersonnChangesListFactory.
    this.newsInfoListProvider = DoubleCheck.provider(PersonnChangesListFactory.getInstance());
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    // Needs repositoryManagerProvider, gsonProvider and applicationProvider assigned above; moving it
    // earlier would pass null providers.
    this.modelProvider = DoubleCheck.provider(CollectNewsSubPersonModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view so the presenter factory can take it as a Provider.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Relies on newsInfoListProvider already being assigned; moved earlier it would receive null.
    this.adapterProvider = DoubleCheck.provider(PersonnChangesAdapterFactory.create(newsInfoListProvider));
    // The presenter gets the same list and adapter providers used for the fragment; modelProvider
    // is passed as a raw Provider under the class-level suppressions.
    this.presenterProvider = DoubleCheck.provider(CollectNewsSubPersonPresenter_Factory.create((Provider) modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsInfoListProvider, adapterProvider));
  }

  // Delegates to injectFragment; every call reuses the cached presenter and adapter.
  @Override
  public void inject(CollectNewsSubPersonFragment fragment) {
    injectFragment(fragment);
  }

  // Sets the presenter through BaseFragment_MembersInjector, then the adapter through
  // PersonFragmentAdapterInjector; the returned fragment is the argument, ignored by inject.
  @CanIgnoreReturnValue
  private CollectNewsSubPersonFragment injectFragment(CollectNewsSubPersonFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    PersonFragmentAdapterInjector.injectAdapter(instance,adapterProvider.get());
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
