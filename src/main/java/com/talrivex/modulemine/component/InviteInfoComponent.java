/*
 * Wires an InviteInfoFragment: from the app-wide AppComponent and one VisitorView it builds an
 * InviteInfoModel, a list of VisitorItemBean, an InviteInfoAdapter over that list and an
 * InviteInfoPresenter, then injects presenter and adapter into the fragment. Builder checks both
 * inputs, and the private constructor runs initialize once to connect the providers. Every
 * DoubleCheck provider caches its first result for the life of this component. As a result the
 * presenter, the adapter and the fragment all hold the same list and the same adapter object.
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
import com.talrivex.modulemine.di.factory.InviteInfoAdapterFactory;
import com.talrivex.modulemine.di.factory.VisitorItemListFactory;
import com.talrivex.modulemine.mvp.contract.VisitorView;
import com.talrivex.modulemine.mvp.model.InviteInfoModel;
import com.talrivex.modulemine.mvp.model.InviteInfoModelFactory;
import com.talrivex.modulemine.mvp.presenter.InviteInfoPresenter;
import com.talrivex.modulemine.mvp.presenter.InviteInfoPresenterFactory;
import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;
import com.talrivex.modulemine.mvp.ui.fragment.InviteInfoAdapterInjector;
import com.talrivex.modulemine.mvp.ui.fragment.InviteInfoFragment;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteInfoComponent implements ModuleFragmentComponent {
  private Provider<AppManager> appScopeProvider;

  private Provider<VisitorView> module;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<InviteInfoModel> inviteInfoModelProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * One cached list, shared by the adapter and the presenter.
   */
  private Provider<List<VisitorItemBean>> visitorItemsProvider;

  /**
   * One cached adapter, given both to the presenter and to the fragment.
   */
  private Provider<InviteInfoAdapter> inviteInfoAdapterProvider;

  private Provider<InviteInfoPresenter> inviteInfoPresenterProvider;

  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Reached only through Builder.build, after both arguments have been checked.
   */
  private InviteInfoComponent(AppComponent appComponent, VisitorView view) {
    initialize(appComponent, view);
  }

  public static ModuleFragmentComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final VisitorView view) {

    this.appManagerProvider = new appManagerProvider(appComponent);

    this.gsonProvider = new gsonProvider(appComponent);

    this.applicationProvider = new applicationProvider(appComponent);

    // Memoized: built once on the first presenter request from the repository manager, Gson and
    // Application.
    this.inviteInfoModelProvider =
        DoubleCheck.provider(
            InviteInfoModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Wraps the view; every get returns the same VisitorView.
    this.module = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new rxErrorHandlerProvider(appComponent);

    this.imageLoaderProvider = new imageLoaderProvider(appComponent);

    this.appScopeProvider = new appScopeProvider(appComponent);

    // Created once, so the adapter below and the presenter receive the same list object.
    this.visitorItemsProvider = DoubleCheck.provider(VisitorItemListFactory.create());

    this.inviteInfoAdapterProvider =
        DoubleCheck.provider(InviteInfoAdapterFactory.create(visitorItemsProvider));

    // The presenter gets the adapter provider and the list provider, so it reaches the exact
    // adapter and list the fragment is given. The raw cast on the model provider is why initialize
    // suppresses unchecked warnings.
    this.inviteInfoPresenterProvider =
        DoubleCheck.provider(
            InviteInfoPresenterFactory.create(
                (Provider) inviteInfoModelProvider,
                module,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appScopeProvider,
                inviteInfoAdapterProvider,
                visitorItemsProvider));
  }

  @CanIgnoreReturnValue
  private InviteInfoFragment injectInviteInfoFragment(InviteInfoFragment instance) {
    // First get builds model, list, adapter and presenter; the adapter get on the next line
    // returns the already cached adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, inviteInfoPresenterProvider.get());

    // Stores the same adapter instance the presenter already holds.
    InviteInfoAdapterInjector.injectAdapter(instance, inviteInfoAdapterProvider.get());

    return instance;
  }

  @Override
  public void inject(InviteInfoFragment fragment) {
    injectInviteInfoFragment(fragment);
  }

  /**
   * Setters reject null immediately with NullPointerException and return this for chaining.
   */
  private static final class Builder implements ModuleFragmentComponentBuilder {
    private AppComponent appComponent;

    private VisitorView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder visitorView(VisitorView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ModuleFragmentComponent build() {
      // Throws IllegalStateException if the view or AppComponent was never set.
      Preconditions.checkBuilderRequirement(module, VisitorView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InviteInfoComponent(appComponent, module);
    }
  }

  /**
   * Forwards each get to AppComponent.appManager() without caching and throws NullPointerException
   * on a null result; the nested providers below follow the same pattern for their own
   * AppComponent method.
   */
  private static class appScopeProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    appScopeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class rxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    rxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class applicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    applicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  private static class imageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    imageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies AppComponent.repositoryManager(); used only as the model factory's first input.
   */
  private static class appManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    appManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies AppComponent's Gson; used only by the model factory.
   */
  private static class gsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    gsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
