/*
 * Supplies SwglDetailSubFragment with its presenter. The builder records an AppComponent and a
 * NoticeSelectListView, and initialize() wraps them as providers. App-wide services are looked up
 * on the AppComponent each time, while the model and presenter are created lazily, once per
 * component. inject() then writes the cached presenter into the fragment's base-class field. The
 * private constructor means components come only from builder().build(), which requires both
 * inputs.
 */
package com.talrivex.modulenotice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulenotice.contract.NoticeSelectListView;
import com.talrivex.modulenotice.mvp.model.SwglDetailSubModel;
import com.talrivex.modulenotice.mvp.model.SwglDetailSubModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SwglDetailSubPresenter;
import com.talrivex.modulenotice.mvp.presenter.SwglDetailSubPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.fragment.SwglDetailSubFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires SwglDetailSubFragment to its presenter; the presenter is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeFragmentComponent implements SwglDetailSubComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Cached by DoubleCheck and constructed from the repository manager, Gson and application on
  // first request.
  private Provider<SwglDetailSubModel> modelProvider;

  // Always yields the NoticeSelectListView given to the builder.
  private Provider<NoticeSelectListView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // One presenter per component, built on the first get() and returned unchanged afterwards.
  private Provider<SwglDetailSubPresenter> presenterProvider;

  private NoticeFragmentComponent(AppComponent appComponentParam, NoticeSelectListView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static SwglDetailSubComponent.Builder builder() {
    return new Builder();
  }

  // Every create() call here reads the provider fields at that instant, so a provider has to be
  // assigned above any line that uses it. The presenter depends on six providers, so it comes
  // last.
  private void initialize(final AppComponent appComponentParam, final NoticeSelectListView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(SwglDetailSubModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw Provider cast on modelProvider only affects generic typing; the object passed is
    // still the cached model provider.
    this.presenterProvider = DoubleCheck.provider(SwglDetailSubPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SwglDetailSubFragment instance) {
    // Delegates to the private method, which returns the fragment for chaining; that result is
    // ignored here.
    injectSwglDetailSubFragment(instance);
  }

  @CanIgnoreReturnValue
  private SwglDetailSubFragment injectSwglDetailSubFragment(SwglDetailSubFragment instance) {
    // Uses the fragment-side injector rather than the activity one. Fragments injected by the same
    // component receive the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Holds the two required inputs until build(); setters reject null with NullPointerException.
  private static final class Builder implements SwglDetailSubComponent.Builder {
    private AppComponent appComponent;

    private NoticeSelectListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the view that initialize() will wrap in viewProvider.
     */
    @Override
    public Builder swglDetailSubModule(NoticeSelectListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SwglDetailSubComponent build() {
      // Checks the view before the AppComponent, so a builder missing both reports
      // NoticeSelectListView in its IllegalStateException.
      Preconditions.checkBuilderRequirement(view, NoticeSelectListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NoticeFragmentComponent(appComponent, view);
    }
  }

  // Bridges appComponent.repositoryManager() to Provider without caching: every get() repeats the
  // call, and a null return becomes a NullPointerException with the text below. The following five
  // classes apply the same pattern to Gson, Application, RxErrorHandler, ImageLoader and
  // AppManager.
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
