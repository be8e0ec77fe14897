/*
 * Assembles the objects SearchContactActivity depends on from the app-wide AppComponent and a
 * VoiceInputView, then sets a presenter and an adapter on the activity through its injector and
 * setter helpers. The builder holds the two inputs until build() calls the private constructor.
 * The constructor runs initialize once to set each provider field in dependency order.
 * AppComponent values are fetched per request. The model, result list, adapter, RxPermissions and
 * presenter are memoized through DoubleCheck, one each per component, with the list shared between
 * adapter and presenter.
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
import com.talrivex.modulecontacts.contract.VoiceInputView;
import com.talrivex.modulecontacts.di.module.SearchContactAdapterFactory;
import com.talrivex.modulecontacts.di.module.SearchContactListFactory;
import com.talrivex.modulecontacts.di.module.SearchContactRxPermissionsFactory;
import com.talrivex.modulecontacts.mvp.model.SearchContactModel;
import com.talrivex.modulecontacts.mvp.model.SearchContactModelFactory;
import com.talrivex.modulecontacts.mvp.presenter.SearchContactPresenter;
import com.talrivex.modulecontacts.mvp.presenter.SearchContactPresenterFactory;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchContactActivity;
import com.talrivex.modulecontacts.mvp.ui.activity.SearchContactAdapterSetter;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Wires the providers that SearchContactActivity gets injected from.
public final class SearchContactComponentImpl implements SearchContactComponent {
  /**
   * These are assigned once in initialize and left unchanged for the component's lifetime.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SearchContactModel> modelProvider;

  private Provider<VoiceInputView> viewInstance;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so the adapter and the presenter, both created from this provider, hold the very
   * same list object.
   */
  private Provider<List<Object>> listProvider;

  private Provider<SearchContactAdapter> adapterProvider;

  /**
   * Created from the VoiceInputView provider and memoized, so one RxPermissions serves the whole
   * component.
   */
  private Provider<RxPermissions> permissionProvider;

  private Provider<SearchContactPresenter> presenterProvider;

  /**
   * Private, so construction always goes through the builder's checks.
   */
  private SearchContactComponentImpl(AppComponent appComponent, VoiceInputView voiceInputView) {

    initialize(appComponent, voiceInputView);
  }

  /**
   * A new builder per call; separate builds never share memoized objects.
   */
  public static SearchContactComponent.Builder newBuilder() {
    return new SearchContactComponentBuilder();
  }

  /**
   * Factories keep the provider references given to them at call time, so each field must be set
   * before it is passed on. viewInstance precedes permissionProvider, listProvider precedes
   * adapterProvider, and the presenter line comes last. Reordering would pass a null provider. The
   * suppression is for the raw Provider cast of modelProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final VoiceInputView voiceInputView) {
        // Uncached: each get() goes back to appComponent.
        this.repositoryManagerProvider = new CoreProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model is created on the first get() and then reused, with DoubleCheck guarding
        // concurrent first calls.
        this.modelProvider = DoubleCheck.provider(SearchContactModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always returns the same VoiceInputView instance that was given to the builder.
        this.viewInstance = InstanceFactory.create(voiceInputView);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ConfigProvider(appComponent);
        this.appManagerProvider = new ExtraProvider(appComponent);
        this.listProvider = DoubleCheck.provider(SearchContactListFactory.create());
        this.adapterProvider = DoubleCheck.provider(SearchContactAdapterFactory.create(listProvider));
        this.permissionProvider = DoubleCheck.provider(SearchContactRxPermissionsFactory.create(viewInstance));
        // Memoized like its inputs, so the presenter is created once and then reused.
        this.presenterProvider = DoubleCheck.provider(SearchContactPresenterFactory.create((Provider) modelProvider, viewInstance, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider, permissionProvider));
  }

  /**
   * A second activity injected through this component receives the same presenter and adapter
   * instances.
   */
  @Override
  public void inject(SearchContactActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is assigned first, then the adapter through SearchContactAdapterSetter. The
   * memoized adapterProvider guarantees the adapter matches any one already supplied.
   */
  @CanIgnoreReturnValue
  private SearchContactActivity injectActivity(SearchContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    SearchContactAdapterSetter.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Either setter may come first, and repeating one overwrites it. Each build() call creates a
   * separate component.
   */
  private static final class SearchContactComponentBuilder implements SearchContactComponent.Builder {
    private VoiceInputView module;

    private AppComponent appComponent;

    @Override
    public SearchContactComponentBuilder module(VoiceInputView module) {
      // A null here throws NullPointerException immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SearchContactComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchContactComponent build() {
      // Throws IllegalStateException naming the type when module or appComponent was never
      // provided.
      Preconditions.checkBuilderRequirement(module, VoiceInputView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SearchContactComponentImpl(appComponent,module);
    }
  }

  /**
   * Returns AppComponent's IRepositoryManager. The following classes use the same pattern for
   * Gson, Application, RxErrorHandler, ImageLoader and AppManager.
   */
  private static class CoreProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent surfaces as a NullPointerException with this message when the
      // value is first needed.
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
   * Returns AppComponent's ImageLoader on every get(), with no caching.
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
   * Returns AppComponent's AppManager on every get(), with no caching.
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
