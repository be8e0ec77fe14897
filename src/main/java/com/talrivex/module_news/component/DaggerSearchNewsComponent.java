/*
 * Assembles the object graph for the news search screen from an AppComponent and a SearchNewsView
 * supplied through the nested Builder. initialize wires all providers once. Services from the
 * AppComponent are looked up on every request. The model, the search-history list, the result
 * list, their two adapters and the presenter are memoized, so one component yields one of each.
 * inject passes the presenter and both adapters to the activity, and each adapter was built from
 * the same list provider the presenter holds.
 */
package com.talrivex.module_news.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.module_news.contract.SearchNewsView;
import com.talrivex.module_news.factory.SearchHistoryAdapterFactory;
import com.talrivex.module_news.factory.SearchHistoryListFactory;
import com.talrivex.module_news.factory.SearchNewsAdapterFactory;
import com.talrivex.module_news.factory.SearchNewsListFactory;
import com.talrivex.module_news.mvp.model.SearchNewsModel;
import com.talrivex.module_news.mvp.model.SearchNewsModelFactory;
import com.talrivex.module_news.mvp.presenter.SearchNewsPresenter;
import com.talrivex.module_news.mvp.presenter.SearchNewsPresenter_Factory;
import com.talrivex.module_news.mvp.ui.activity.SearchNewsActivity;
import com.talrivex.module_news.mvp.ui.activity.SearchNewsFieldSetter;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchNewsComponent implements SearchNewsComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * DoubleCheck makes the model single per component: it is created on the first get() and reused
   * afterwards.
   */
  private Provider<SearchNewsModel> model;

  private Provider<SearchNewsView> module;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * The same memoized history list provider reaches both the history adapter factory and the
   * presenter factory, so both work with one list object.
   */
  private Provider<List<String>> searchHistoryList;

  private Provider<SearchHistoryAdapter> searchHistoryAdapter;

  /**
   * Kept apart from the history list. Search results flow through this list to the news adapter,
   * while typed queries use the String list above.
   */
  private Provider<List<NewsInfo>> newsInfoList;

  private Provider<NewsListAdapter> newsListAdapter;

  private Provider<SearchNewsPresenter> presenter;

  /**
   * Reachable only through builder().build(), which checks both arguments before calling this.
   */
  private DaggerSearchNewsComponent(AppComponent appComponentParam, SearchNewsView moduleParam) {

      initialize(appComponentParam, moduleParam);

  }

  public static SearchNewsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads provider fields that earlier lines assigned, because the factories keep the
   * provider references they receive. A field still unassigned at that point would be passed as
   * null, so new providers must be added above their first use.
   */
  private void initialize(final AppComponent appComponentParam, final SearchNewsView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model = DoubleCheck.provider(SearchNewsModelFactory.create(repositoryManager, gson, application));
    // Turns the view instance from the builder into a Provider for the presenter factory; each
    // get() yields that one view.
    this.module = InstanceFactory.create(moduleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.searchHistoryList = DoubleCheck.provider(SearchHistoryListFactory.getInstance());
    this.searchHistoryAdapter = DoubleCheck.provider(SearchHistoryAdapterFactory.create(searchHistoryList));
    this.newsInfoList = DoubleCheck.provider(SearchNewsListFactory.getInstance());
    this.newsListAdapter = DoubleCheck.provider(SearchNewsAdapterFactory.create(newsInfoList));
    // The ten providers are positional and must match the order of the presenter factory's
    // parameters. The two list and adapter pairs must not be swapped, since searchHistoryList and
    // newsInfoList have different element types.
    this.presenter = DoubleCheck.provider(SearchNewsPresenter_Factory.create((Provider) model, module, rxErrorHandler, application, imageLoader, appManager, searchHistoryList, searchHistoryAdapter, newsInfoList, newsListAdapter));
  }

  @Override
  public void inject(SearchNewsActivity activity) {
    injectSearchNewsActivity(activity);
  }

  @CanIgnoreReturnValue
  private SearchNewsActivity injectSearchNewsActivity(SearchNewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    SearchNewsFieldSetter.setHistoryAdapter(instance, searchHistoryAdapter.get());
    SearchNewsFieldSetter.setNewsAdapter(instance, newsListAdapter.get());

    return instance;
  }

  /**
   * Holds the two required inputs until build(). The interface methods only delegate to the public
   * setters, so both routes share the null checks.
   */
  private static final class Builder implements SearchNewsComponent.Builder {
    private SearchNewsView module;

    private AppComponent appComponent;

    @Override
    public SearchNewsComponent.Builder appComponent(AppComponent appComponent) {
        setAppComponent(appComponent);
      return this;
    }

    @Override
    public SearchNewsComponent build() {
        // build() fails with IllegalStateException if either input is missing, so a
        // half-configured component is never created.
        Preconditions.checkBuilderRequirement(module, SearchNewsView.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchNewsComponent(appComponent, module);
    }

    @Override
    public SearchNewsComponent.Builder module(SearchNewsView module) {
        setModule(module);
      return this;
    }

    public Builder setModule(SearchNewsView module) {
        // Rejects null immediately with NullPointerException, so the error points at the caller
        // that passed it.
        this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up the repository manager on every get() instead of caching it. Caching happens one
   * level up, in the model's DoubleCheck, and the other AppComponent providers below work the same
   * way.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null result from the AppComponent into a NullPointerException carrying this
      // message.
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
