/*
 * Assembles the dependencies of GwdbListSubFragment from an app-level component and a
 * NoticeUserView, and injects both the presenter and the list adapter. initialize gives each
 * dependency a provider. The six app-level services come from AppComponent at every get, while the
 * model, list, adapter and presenter are DoubleCheck wrappers built once per component. Callers
 * use builder(), set both inputs, call build, then inject the fragment.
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
import com.talrivex.modulenotice.contract.NoticeUserView;
import com.talrivex.modulenotice.di2.GwdbListAdapterFactory;
import com.talrivex.modulenotice.di2.GwdbObjectListFactory;
import com.talrivex.modulenotice.mvp.model.GwdbListSubModel;
import com.talrivex.modulenotice.mvp.model.GwdbListSubModelFactory;
import com.talrivex.modulenotice.mvp.presenter.GwdbListSubPresenter;
import com.talrivex.modulenotice.mvp.presenter.GwdbListSubPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbListAdapterSetter;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbListSubFragment;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires GwdbListSubFragment to its presenter and adapter, which share one list; each is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGwdbListSubComponent implements GwdbListSubComponent {
  // Reads AppComponent on every get without keeping the result, as do the Gson, Application,
  // RxErrorHandler, ImageLoader and AppManager providers.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // The first get builds the model from the repository manager, Gson and Application; later gets
  // return it.
  private Provider<GwdbListSubModel> modelProvider;

  // Always returns the view given to the builder.
  private Provider<NoticeUserView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // A single List<Object> per component, passed as one object to both the adapter's factory and
  // the presenter's.
  private Provider<List<Object>> listProvider;

  private Provider<GwdbListAdapter> adapterProvider;

  private Provider<GwdbListSubPresenter> presenterProvider;

  // Only Builder.build calls this, after both arguments have passed its checks.
  private DaggerGwdbListSubComponent(AppComponent appComponentParam, NoticeUserView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static GwdbListSubComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final NoticeUserView viewParam) {
    // Factories capture the provider objects passed to create, so order matters: the list comes
    // before the adapter, and every input before the presenter. Otherwise a factory would capture
    // null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(GwdbListSubModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the ready view so it can stand where a provider is expected.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.listProvider = DoubleCheck.provider(GwdbObjectListFactory.getInstance());
    // The adapter is built around the same cached list that the presenter receives.
    this.adapterProvider = DoubleCheck.provider(GwdbListAdapterFactory.create(listProvider));
    // The raw cast drops the model provider's type argument to match the factory parameter; the
    // suppressed warnings cover it.
    this.presenterProvider = DoubleCheck.provider(GwdbListSubPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider));
  }

  @Override
  public void inject(GwdbListSubFragment instance) {
    injectGwdbListSubFragment(instance);
  }

  @CanIgnoreReturnValue
  private GwdbListSubFragment injectGwdbListSubFragment(GwdbListSubFragment instance) {
    // Getting the presenter first creates the list and adapter it needs. The next line returns
    // that same adapter, so the fragment and the presenter hold one instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    GwdbListAdapterSetter.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  // The setters throw NullPointerException on null at once. build throws IllegalStateException if
  // an input is missing, checking the view first.
  private static final class Builder implements GwdbListSubComponent.Builder {
    private AppComponent appComponent;

    private NoticeUserView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder gwdbListSubModule(NoticeUserView view) {
      // A second call replaces the earlier view; build keeps the last one.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GwdbListSubComponent build() {
      Preconditions.checkBuilderRequirement(view, NoticeUserView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGwdbListSubComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent stops here with NullPointerException instead of surfacing inside
      // the model or presenter. Every provider below checks the same way.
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
