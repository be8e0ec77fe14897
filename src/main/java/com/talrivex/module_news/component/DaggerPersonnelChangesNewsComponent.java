/*
 * Assembles the object graph for the personnel-changes news screen from an AppComponent and a
 * PersonnelChangesView, both handed in through the nested Builder. The constructor wires every
 * provider once in initialize. App-wide services are fetched from the AppComponent on each
 * request, while the model, the news list, the tab list, both adapters and the presenter are
 * memoized per component instance. inject then gives the activity the presenter and both adapters,
 * and each adapter was built from the same list provider that the presenter was given.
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
import com.talrivex.module_news.contract.PersonnelChangesView;
import com.talrivex.module_news.factory.NewsAdaptersEditTabFactory;
import com.talrivex.module_news.factory.NewsAdaptersEditTabListFactory;
import com.talrivex.module_news.factory.NewsAdaptersListFactory;
import com.talrivex.module_news.factory.NewsAdaptersPersonnChangesFactory;
import com.talrivex.module_news.mvp.model.PersonnelChangesNewsModel;
import com.talrivex.module_news.mvp.model.PersonnelChangesNewsModelFactory;
import com.talrivex.module_news.mvp.presenter.PersonnelChangesNewsPresenter;
import com.talrivex.module_news.mvp.presenter.PersonnelChangesNewsPresenter_Factory;
import com.talrivex.module_news.mvp.ui.activity.PersonnelChangesNewsActivity;
import com.talrivex.module_news.mvp.ui.activity.PersonnelChangesNewsFieldSetter;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonnelChangesNewsComponent implements PersonnelChangesNewsComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and every later get() on this
   * component returns that same object.
   */
  private Provider<PersonnelChangesNewsModel> model;

  private Provider<PersonnelChangesView> module;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  /**
   * This memoized provider goes to both the adapter factory and the presenter factory, so a get()
   * through either returns one shared list per component.
   */
  private Provider<List<NewsInfo>> newsInfoList;

  private Provider<PersonnChangesNewsAdapter> adapter;

  private Provider<List<Map<String, String>>> tabList;

  private Provider<EditNewsTabAdapter> editNewsTabAdapter;

  private Provider<PersonnelChangesNewsPresenter> presenter;

  /**
   * Private, so instances come only from builder().build(), which has already rejected missing
   * arguments.
   */
  private DaggerPersonnelChangesNewsComponent(AppComponent appComponentParam, PersonnelChangesView moduleParam) {

      initialize(appComponentParam, moduleParam);

  }

  public static PersonnelChangesNewsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields as they stand when it is called,
   * so a provider must be assigned before any line that passes it on. Moving the model line above
   * the repositoryManager line, for example, would hand the model factory a null provider.
   */
  private void initialize(final AppComponent appComponentParam, final PersonnelChangesView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.model = DoubleCheck.provider(PersonnelChangesNewsModelFactory.create(repositoryManager, gson, application));
    // Wraps the view given to the builder so the presenter factory can take it as a Provider;
    // every get() returns that same view object.
    this.module = InstanceFactory.create(moduleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.newsInfoList = DoubleCheck.provider(NewsAdaptersListFactory.getInstance());
    this.adapter = DoubleCheck.provider(NewsAdaptersPersonnChangesFactory.create(newsInfoList));
    // Wired like the news list: one memoized tab list, passed both to the edit-tab adapter factory
    // and to the presenter factory.
    this.tabList = DoubleCheck.provider(NewsAdaptersEditTabListFactory.getInstance());
    this.editNewsTabAdapter = DoubleCheck.provider(NewsAdaptersEditTabFactory.create(tabList));
    // Arguments are positional and must follow the order of the presenter factory's create
    // parameters. Nothing is built yet; the presenter and the model chain behind it are first
    // created on the first presenter.get() during injection.
    this.presenter = DoubleCheck.provider(PersonnelChangesNewsPresenter_Factory.create((Provider) model, module, rxErrorHandler, application, imageLoader, appManager, newsInfoList, adapter, tabList, editNewsTabAdapter));
  }

  @Override
  public void inject(PersonnelChangesNewsActivity activity) {
    injectPersonnelChangesNewsActivity(activity);
  }

  @CanIgnoreReturnValue
  private PersonnelChangesNewsActivity injectPersonnelChangesNewsActivity(PersonnelChangesNewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    PersonnelChangesNewsFieldSetter.setPersonnelAdapter(instance, adapter.get());
    PersonnelChangesNewsFieldSetter.setFilterAdapter(instance, editNewsTabAdapter.get());

    return instance;
  }

  /**
   * Collects the two required inputs. They can be set in either order, and calling a setter again
   * replaces the earlier value.
   */
  private static final class Builder implements PersonnelChangesNewsComponent.Builder {
    private PersonnelChangesView module;

    private AppComponent appComponent;

    @Override
    public PersonnelChangesNewsComponent.Builder appComponent(AppComponent appComponent) {
        setAppComponent(appComponent);
      return this;
    }

    @Override
    public PersonnelChangesNewsComponent build() {
        // Throws IllegalStateException when module or appComponent was never set, before any
        // provider is wired.
        Preconditions.checkBuilderRequirement(module, PersonnelChangesView.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonnelChangesNewsComponent(appComponent, module);
    }

    @Override
    public PersonnelChangesNewsComponent.Builder module(PersonnelChangesView module) {
        setModule(module);
      return this;
    }

    public Builder setModule(PersonnelChangesView module) {
        // A null argument fails here with NullPointerException, not later at build().
        this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not memoized: each get() asks the AppComponent again. The five other AppComponent-backed
   * providers below follow the same pattern.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message, so it never
      // flows into the model or the presenter.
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
