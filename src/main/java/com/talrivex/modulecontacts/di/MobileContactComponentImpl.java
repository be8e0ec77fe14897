/*
 * Builds the objects MobileContactActivity needs from the app-wide AppComponent and a
 * PermissionTipView, then sets a presenter and an adapter on the activity. The builder must
 * receive both inputs before build() calls the private constructor. The constructor runs
 * initialize once to assign every provider field in dependency order. AppComponent values are
 * fetched on each request. The model, contact list, adapter, RxPermissions and presenter are
 * memoized with DoubleCheck, giving one of each per component. The presenter and adapter share the
 * list, and the presenter also receives the permissions object built from the view.
 */
package com.talrivex.modulecontacts.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.talrivex.modulecontacts.di.module.MobileContactAdapterFactory;
import com.talrivex.modulecontacts.di.module.MobileContactListFactory;
import com.talrivex.modulecontacts.di.module.MobileContactRxPermissionsFactory;
import com.talrivex.modulecontacts.mvp.model.MobileContactModel;
import com.talrivex.modulecontacts.mvp.model.MobileContactModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.MobileContactPresenter;
import com.talrivex.modulecontacts.mvp.presenter.MobileContactPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.MobileContactActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.MobileContactActivityAdapterInjector;
import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the providers that MobileContactActivity gets injected from.
public final class MobileContactComponentImpl implements MobileContactComponent {
  /**
   * Provider fields are written only in initialize and never reassigned afterwards.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MobileContactModel> modelProvider;

  private Provider<PermissionTipView> viewInstance;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One list object per component, handed to both the adapter factory and the presenter factory,
   * so they operate on the same contents.
   */
  private Provider<List<Object>> listProvider;

  private Provider<MobileContactAdapter> adapterProvider;

  /**
   * Built from viewInstance, so it exists only once the view has been supplied. Memoization keeps
   * a single RxPermissions per component.
   */
  private Provider<RxPermissions> permissionProvider;

  private Provider<MobileContactPresenter> presenterProvider;

  /**
   * Reachable only through the builder, whose build() has already checked both arguments for
   * presence.
   */
  private MobileContactComponentImpl(AppComponent appComponent, PermissionTipView permissionTipView) {

    initialize(appComponent, permissionTipView);
  }

  /**
   * Each call yields a new builder, and each built component gets its own set of memoized objects.
   */
  public static MobileContactComponent.Builder newBuilder() {
    return new MobileContactComponentBuilder();
  }

  /**
   * Each factory stores the provider references it receives when called, so assignment order must
   * follow dependencies: viewInstance before permissionProvider, listProvider before
   * adapterProvider, and everything before presenterProvider. Otherwise a factory would capture
   * null. The suppression covers the raw Provider cast of modelProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PermissionTipView permissionTipView) {
        // No caching at this level: every get() calls back into appComponent.
        this.repositoryManagerProvider = new CoreProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The first get() creates the model and later calls reuse it, under DoubleCheck's
        // thread-safe locking.
        this.modelProvider = DoubleCheck.provider(MobileContactModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Every get() on this returns the same PermissionTipView that was passed to the builder.
        this.viewInstance = InstanceFactory.create(permissionTipView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ConfigProvider(appComponent);
        this.appManagerProvider = new ExtraProvider(appComponent);
        this.listProvider = DoubleCheck.provider(MobileContactListFactory.create());
        this.adapterProvider = DoubleCheck.provider(MobileContactAdapterFactory.create(listProvider));
        this.permissionProvider = DoubleCheck.provider(MobileContactRxPermissionsFactory.create(viewInstance));
        // The presenter takes nine providers, the last being the memoized permissions, and is
        // itself memoized.
        this.presenterProvider = DoubleCheck.provider(MobileContactPresenterFactory.create((Provider) modelProvider, viewInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider, permissionProvider));
  }

  /**
   * Injecting further activities through the same component reuses the existing presenter and
   * adapter instead of making new ones.
   */
  @Override
  public void inject(MobileContactActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets the presenter before the adapter. Since adapterProvider is memoized, the adapter set here
   * matches any adapter already handed out by that provider.
   */
  @CanIgnoreReturnValue
  private MobileContactActivity injectActivity(MobileContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MobileContactActivityAdapterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Setters accept any order, and repeated calls replace the stored value. Calling build() twice
   * produces two unrelated components.
   */
  private static final class MobileContactComponentBuilder implements MobileContactComponent.Builder {
    private PermissionTipView viewModule;

    private AppComponent appComponent;

    @Override
    public MobileContactComponentBuilder module(PermissionTipView viewModule) {
      // Fails immediately with a NullPointerException on null instead of waiting for build().
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    @Override
    public MobileContactComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MobileContactComponent build() {
      // If module or appComponent was never set, this throws IllegalStateException naming that
      // type.
      Preconditions.checkBuilderRequirement(viewModule, PermissionTipView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MobileContactComponentImpl(appComponent,viewModule);
    }
  }

  /**
   * Returns AppComponent's IRepositoryManager. The classes that follow do the same for Gson,
   * Application, RxErrorHandler, ImageLoader and AppManager.
   */
  private static class CoreProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from AppComponent into a NullPointerException with this message, raised on
      // first use of the value.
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's ImageLoader, asking again on every get().
   */
  private static class ConfigProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent's AppManager, asking again on every get().
   */
  private static class ExtraProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ExtraProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
