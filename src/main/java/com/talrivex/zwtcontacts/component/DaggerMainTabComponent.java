/*
 * Builds the dependency graph for the main-tab screen and injects its presenter into
 * MainTabActivity. The builder takes a PlainView and an AppComponent, and both are required. The
 * private constructor then runs initialize once to turn them into providers. App-wide objects come
 * from the AppComponent through small adapter providers, while the model and presenter are wrapped
 * in DoubleCheck so one component creates each at most once; inject only hands that presenter to
 * the activity.
 */
package com.talrivex.zwtcontacts.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.zwtcontacts.contract.MainTabContract;
import com.talrivex.zwtcontacts.contract.PlainView;
import com.talrivex.zwtcontacts.mvp.model.MainTabModel;
import com.talrivex.zwtcontacts.mvp.model.MainTabModelFactory;
import com.talrivex.zwtcontacts.mvp.presenter.MainTabPresenter;
import com.talrivex.zwtcontacts.mvp.presenter.MainTabPresenterFactory;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerMainTabComponent implements MainTabComponent {
  // All provider fields are set once by initialize, called from the constructor, and are not
  // reassigned afterwards.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MainTabContract.Model> mainTabModelProvider;

  private Provider<PlainView> mainTabModuleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MainTabPresenter> mainTabPresenterProvider;

  private DaggerMainTabComponent(AppComponent appComponentParam, PlainView mainTabModuleParam) {
    this.initialize(appComponentParam, mainTabModuleParam);
  }

  // The only way to create the component, because the constructor is private.
  public static MainTabComponent.Builder builder() {
    return new MainTabComponentImplBuilder();
  }

  private MainTabActivity injectMainTabActivity(MainTabActivity instance) {
    // The presenter provider caches its result, so every activity injected by this same component
    // receives the same presenter object.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainTabPresenterProvider.get());
    return instance;
  }

  private void initialize(final AppComponent appComponentParam, final PlainView mainTabModuleParam) {
      // The three AppComponent-backed providers come first because the model factory reads them
      // when it is created.
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      // The raw cast lets the cached model provider serve the contract's Model type, and the class
      // annotation silences the unchecked warning. The model itself is made on the first presenter
      // get and reused after that.
      this.mainTabModelProvider = (Provider) DoubleCheck.provider(MainTabModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
      // Wraps the view from the builder, and every get returns that same instance.
      this.mainTabModuleProvider = InstanceFactory.create(mainTabModuleParam);
      this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
      this.appManagerProvider = new AppManagerProvider(appComponentParam);
      // Must stay after the six assignments it reads, because the field values are passed now, not
      // looked up later. Moving it up would hand null providers to the factory.
      this.mainTabPresenterProvider = DoubleCheck.provider(MainTabPresenterFactory.create(mainTabModelProvider, mainTabModuleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MainTabActivity activity) {
    injectMainTabActivity(activity);
  }

  // The setters reject null at once, and build then fails if either value was never set.
  private static final class MainTabComponentImplBuilder implements MainTabComponent.Builder {
    private PlainView mainTabModule;

    private AppComponent appComponent;

    @Override
    public MainTabComponent.Builder view(PlainView mainTabView) {
      this.mainTabModule = Preconditions.checkNotNull(mainTabView);
      return this;
    }

    @Override
    public MainTabComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainTabComponent build() {
      // Throws IllegalStateException when the view was never supplied; the next line does the same
      // for the AppComponent.
      Preconditions.checkBuilderRequirement(mainTabModule, PlainView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainTabComponent(appComponent, mainTabModule);
    }
  }

  // Each of the six adapter providers below calls its AppComponent method again on every get,
  // without caching. Each throws a NullPointerException with the given message if that method
  // returns null.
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
