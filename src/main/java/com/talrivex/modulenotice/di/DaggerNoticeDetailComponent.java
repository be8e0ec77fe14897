/*
 * Assembles the dependencies of NoticeDetailActivity from an AppComponent and a NoticeDetailView2.
 * initialize adapts the AppComponent services into uncached providers. It then creates cached
 * providers for the detail model, an RxPermissions built from the view, one contact list, a
 * ReadedMemberAdapter over that list, and a presenter that receives all of these. The activity is
 * given the presenter and the same adapter instance the presenter holds, so adapter and presenter
 * share one contact list for the lifetime of the component.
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
import com.talrivex.modulenotice.contract.NoticeDetailView2;
import com.talrivex.modulenotice.di2.ContactListFactory2;
import com.talrivex.modulenotice.di2.ReadedMemberAdapterFactory;
import com.talrivex.modulenotice.di2.ReadedMemberRxPermissionsFactory;
import com.talrivex.modulenotice.mvp.model.NoticeDetailModel;
import com.talrivex.modulenotice.mvp.model.NoticeDetailModelFactory;
import com.talrivex.modulenotice.mvp.presenter.NoticeDetailPresenter;
import com.talrivex.modulenotice.mvp.presenter.NoticeDetailPresenterFactory;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailActivity;
import com.talrivex.modulenotice.mvp.ui.activity.NoticeDetailAdapterInjector;
import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires NoticeDetailActivity to its presenter and receiver list; each is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNoticeDetailComponent implements NoticeDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<NoticeDetailModel> noticeDetailModelProvider;

  private Provider<NoticeDetailView2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached RxPermissions derived from the view; the presenter is its only consumer here.
  private Provider<RxPermissions> rxPermissionsProvider;

  // Cached contact list handed to both the adapter factory and the presenter factory.
  private Provider<List<NoticeDetailInfo.ContactListBean>> contactListProvider;

  private Provider<ReadedMemberAdapter> adapterProvider;

  private Provider<NoticeDetailPresenter> noticeDetailPresenterProvider;

  private DaggerNoticeDetailComponent(AppComponent appComponentParam, NoticeDetailView2 viewParam) {
    initialize(appComponentParam, viewParam);
  }

  // Returns a new Builder per call; components built separately keep separate caches.
  public static NoticeDetailComponent.Builder builder() {
    return new Builder();
  }

  // Order is required, since each factory is handed the provider field as it stands. The view
  // provider must exist before RxPermissions is built from it, the list before the adapter, and
  // every one of them before the presenter.
  private void initialize(final AppComponent appComponentParam, final NoticeDetailView2 viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Model created on first get() and then reused by this component.
    this.noticeDetailModelProvider = DoubleCheck.provider(NoticeDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Provider over the checked view; each get() returns that same object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // ReadedMemberRxPermissionsFactory receives the view provider, so RxPermissions is derived
    // from the injected view; DoubleCheck keeps one per component.
    this.rxPermissionsProvider = DoubleCheck.provider(ReadedMemberRxPermissionsFactory.create(viewProvider));
    // ContactListFactory2 takes no inputs; DoubleCheck makes its list a single shared instance per
    // component.
    this.contactListProvider = DoubleCheck.provider(ContactListFactory2.getInstance());
    // Adapter is created over the cached list, the same object the presenter receives.
    this.adapterProvider = DoubleCheck.provider(ReadedMemberAdapterFactory.create(contactListProvider));
    // The presenter takes nine providers, ending with permissions, list and adapter. The raw cast
    // on the model provider is covered by the class-level suppression.
    this.noticeDetailPresenterProvider = DoubleCheck.provider(NoticeDetailPresenterFactory.create((Provider) noticeDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, contactListProvider, adapterProvider));
  }

  @Override
  public void inject(NoticeDetailActivity activity) {
    injectNoticeDetailActivity(activity);
  }

  @CanIgnoreReturnValue
  private NoticeDetailActivity injectNoticeDetailActivity(NoticeDetailActivity instance) {
    // Whichever get() runs first creates the shared adapter and list, so the activity and
    // presenter end up with the same instances regardless of order.
    BaseActivity_MembersInjector.injectMPresenter(instance, noticeDetailPresenterProvider.get());
    // NoticeDetailAdapterInjector gives the activity the cached ReadedMemberAdapter.
    NoticeDetailAdapterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Setters throw NullPointerException on null immediately; build() can be called again to make
  // another component with fresh caches.
  private static final class Builder implements NoticeDetailComponent.Builder {
    private AppComponent appComponent;

    /**
     * Named module but holds the NoticeDetailView2 view.
     */
    private NoticeDetailView2 module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(NoticeDetailView2 view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NoticeDetailComponent build() {
      // View is checked first, so with neither input set the IllegalStateException refers to
      // NoticeDetailView2.
      Preconditions.checkBuilderRequirement(module, NoticeDetailView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNoticeDetailComponent(appComponent, module);
    }
  }

  // Uncached bridge to repositoryManager(): each get() calls the AppComponent again and throws
  // NullPointerException with this message if the result is null.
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

  // Same pattern for application(); both the model and presenter factories take this provider.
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
