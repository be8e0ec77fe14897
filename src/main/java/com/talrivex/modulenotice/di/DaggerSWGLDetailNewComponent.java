/*
 * Assembles the dependencies of SWGLDetailNewActivity from an AppComponent and a
 * NoticeCollectView. Builder gathers and null-checks the inputs. The constructor's initialize then
 * turns the AppComponent accessors into uncached providers and chains them through the model
 * factory into the presenter factory. The model and presenter are DoubleCheck-cached, so all
 * inject calls on one component share one presenter, and inject sets only that presenter on the
 * activity.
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
import com.talrivex.modulenotice.contract.NoticeCollectView;
import com.talrivex.modulenotice.mvp.model.SWGLDetailNewModel;
import com.talrivex.modulenotice.mvp.model.SWGLDetailNewModelFactory;
import com.talrivex.modulenotice.mvp.presenter.SWGLDetailNewPresenter;
import com.talrivex.modulenotice.mvp.presenter.SWGLDetailNewPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLDetailNewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires SWGLDetailNewActivity to its presenter; the presenter is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSWGLDetailNewComponent implements SWGLDetailNewComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Cached model, created on its first get() and reused afterwards.
  private Provider<SWGLDetailNewModel> modelProvider;

  private Provider<NoticeCollectView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached presenter shared by every activity injected through this component instance.
  private Provider<SWGLDetailNewPresenter> presenterProvider;

  // Reached only through Builder.build(), after its null checks.
  private DaggerSWGLDetailNewComponent(AppComponent appComponentParam, NoticeCollectView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static SWGLDetailNewComponent.Builder builder() {
    return new Builder();
  }

  // Each factory is given the provider fields as they are at that point. The AppComponent
  // providers and viewProvider are therefore assigned before the model and presenter factories
  // that take them.
  private void initialize(final AppComponent appComponentParam, final NoticeCollectView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(SWGLDetailNewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory makes the view available as a Provider; get() always yields that same view.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Six providers go to the presenter; the raw cast on modelProvider relies on the class-level
    // unchecked and rawtypes suppression.
    this.presenterProvider = DoubleCheck.provider(SWGLDetailNewPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SWGLDetailNewActivity instance) {
    // A second activity injected through the same component receives the same presenter object.
    injectSWGLDetailNewActivity(instance);
  }

  @CanIgnoreReturnValue
  private SWGLDetailNewActivity injectSWGLDetailNewActivity(SWGLDetailNewActivity instance) {
    // The first get() constructs the model and presenter, pulling the AppComponent's services at
    // that moment; later calls return the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Setters reject null with NullPointerException right away; repeated build() calls each make an
  // independent component.
  private static final class Builder implements SWGLDetailNewComponent.Builder {
    private AppComponent appComponent;

    private NoticeCollectView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(NoticeCollectView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SWGLDetailNewComponent build() {
      // View is checked before the AppComponent, so if both are missing the IllegalStateException
      // names NoticeCollectView.
      Preconditions.checkBuilderRequirement(view, NoticeCollectView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSWGLDetailNewComponent(appComponent, view);
    }
  }

  // Uncached: every get() asks the AppComponent for its repository manager again and throws
  // NullPointerException with this message if it returns null.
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

  // Same pattern for application(); both the model and the presenter factory use it.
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

  // Same pattern for appManager(), used only by the presenter factory.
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
