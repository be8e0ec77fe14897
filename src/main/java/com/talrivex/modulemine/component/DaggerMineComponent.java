/*
 * Builds MineFragment's presenter from three sources: the AppComponent's shared services, a
 * DynamicUrlView from the caller, and three extra objects. The extra objects are an RxPermissions
 * made from that view, a list of FuncModuleInfo, and a FuncModuleAdapter made over that list.
 * Builder.build checks both inputs, and initialize links the providers in dependency order without
 * creating anything. On the first inject, MinePresenterFactory receives the model, view, services,
 * permissions, list and adapter, and the resulting presenter is set into the fragment. Each
 * DoubleCheck-wrapped value is made once per component, so the presenter and the adapter are
 * handed the very same list object.
 */
package com.talrivex.modulemine.component;

import android.app.Application;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulemine.di.factory.EmptyFuncModuleListFactory;
import com.talrivex.modulemine.di.factory.FuncModuleAdapterModuleFactory;
import com.talrivex.modulemine.di.factory.RxPermissionsFactory;
import com.talrivex.modulemine.mvp.contract.DynamicUrlView;
import com.talrivex.modulemine.mvp.model.MineModel;
import com.talrivex.modulemine.mvp.model.MineModel_Factory;
import com.talrivex.modulemine.mvp.presenter.MinePresenter;
import com.talrivex.modulemine.mvp.presenter.MinePresenterFactory;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.modulemine.mvp.ui.fragment.MineFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Covers the raw (Provider) cast of modelProvider passed to MinePresenterFactory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMineComponent {
  // Forwards to the AppComponent on each get and caches nothing, like the other app-level
  // providers.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Built once on first use from the repository manager, Gson and Application, then reused.
  private Provider<MineModel> modelProvider;

  private Provider<DynamicUrlView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Made once, on first use, from the view given to the builder, so it depends on viewProvider
  // being assigned first.
  private Provider<RxPermissions> rxPermissionsProvider;

  // Holds one list instance per component, shared by the adapter provider and the presenter
  // provider. A change made to that list object through one holder is seen through the other.
  private Provider<List<FuncModuleInfo>> funcModulesProvider;

  // Built once over the shared list from funcModulesProvider.
  private Provider<FuncModuleAdapter> funcModuleAdapterProvider;

  private Provider<MinePresenter> presenterProvider;

  // Private, so the only way in is Builder.build, after its null checks.
  private DaggerMineComponent(AppComponent appComponentParam, DynamicUrlView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The order is fixed by dependencies: viewProvider comes before rxPermissionsProvider,
  // funcModulesProvider comes before funcModuleAdapterProvider, and all of them come before
  // presenterProvider. Moving a line above the provider it reads would hand a null field to that
  // factory.
  private void initialize(final AppComponent appComponentParam, final DynamicUrlView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider = DoubleCheck.provider(MineModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(viewProvider));
    this.funcModulesProvider = DoubleCheck.provider(EmptyFuncModuleListFactory.create());
    this.funcModuleAdapterProvider = DoubleCheck.provider(FuncModuleAdapterModuleFactory.create(funcModulesProvider));
    // Example: inject on fragment A and then on fragment B yields one presenter both times. That
    // presenter was built with one model, one RxPermissions, one list and one adapter.
    this.presenterProvider = DoubleCheck.provider(MinePresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, funcModulesProvider, funcModuleAdapterProvider));
  }

  // Sets the fragment's presenter in place and ignores the returned instance.
  public void inject(MineFragment target) {
    injectTarget(target);
  }

  @CanIgnoreReturnValue
  private MineFragment injectTarget(MineFragment instance) {
    // The first call creates the full chain in dependency order: model, RxPermissions, list,
    // adapter, then presenter. A null from an AppComponent method surfaces here as a
    // NullPointerException.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Both setters must be called before build, and each setter rejects null immediately with a
  // NullPointerException.
  public static final class Builder {
    private DynamicUrlView view;

    private AppComponent appComponent;

    public Builder view(DynamicUrlView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming DynamicUrlView or AppComponent if that value was never
     * set.
     */
    public DaggerMineComponent build() {
      Preconditions.checkBuilderRequirement(view, DynamicUrlView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each call asks the AppComponent again and throws NullPointerException with this message if
      // it gets null. The nested providers below repeat this for their own types.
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
