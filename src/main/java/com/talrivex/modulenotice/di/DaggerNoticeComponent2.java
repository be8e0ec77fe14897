/*
 * Assembles the dependencies of NoticeFragment from an AppComponent and a NoticeListView2.
 * initialize adapts the AppComponent services into uncached providers. It then builds cached
 * providers for the notice model, one notice List, a NoticeListAdapter created over that list, and
 * a presenter that receives all of them. Because the list and adapter are held once per component,
 * injectNoticeFragment gives the fragment the same adapter object the presenter holds, and both
 * work on one list.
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
import com.talrivex.modulenotice.contract.NoticeListView2;
import com.talrivex.modulenotice.di2.NoticeListAdapterFactory;
import com.talrivex.modulenotice.di2.NoticeListFactory;
import com.talrivex.modulenotice.mvp.model.NoticeModel;
import com.talrivex.modulenotice.mvp.model.NoticeModelFactory;
import com.talrivex.modulenotice.mvp.presenter.NoticePresenter;
import com.talrivex.modulenotice.mvp.presenter.NoticePresenterFactory;
import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;
import com.talrivex.modulenotice.mvp.ui.fragment.NoticeAdapterSetter;
import com.talrivex.modulenotice.mvp.ui.fragment.NoticeFragment;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires NoticeFragment to its presenter and list adapter; each is cached per component. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNoticeComponent2 implements NoticeComponent2 {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<NoticeModel> noticeModelProvider;

  private Provider<NoticeListView2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  // Cached list shared by the adapter factory and the presenter factory within one component.
  private Provider<List<Notice>> noticesProvider;

  // Cached adapter; the presenter and the fragment receive this single instance.
  private Provider<NoticeListAdapter> adapterProvider;

  private Provider<NoticePresenter> noticePresenterProvider;

  private DaggerNoticeComponent2(AppComponent appComponentParam, NoticeListView2 viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static NoticeComponent2.NoticeComponentBuilder builder() {
    return new Builder();
  }

  // Providers must be assigned before any factory that takes them, because each factory is passed
  // the field value at that moment. Hence the list precedes the adapter, and both precede the
  // presenter.
  private void initialize(final AppComponent appComponentParam, final NoticeListView2 viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Model made on first get() and reused for the component's lifetime.
    this.noticeModelProvider = DoubleCheck.provider(NoticeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // NoticeListFactory takes no inputs; DoubleCheck turns its result into one list per component
    // rather than a new list per request.
    this.noticesProvider = DoubleCheck.provider(NoticeListFactory.getInstance());
    // The adapter is built over the cached list, so it sees the same list object the presenter is
    // given.
    this.adapterProvider = DoubleCheck.provider(NoticeListAdapterFactory.create(noticesProvider));
    // The raw cast on noticeModelProvider is permitted by the class-level warning suppression. The
    // presenter takes eight providers, with list and adapter last.
    this.noticePresenterProvider = DoubleCheck.provider(NoticePresenterFactory.create((Provider) noticeModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, noticesProvider, adapterProvider));
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    injectNoticeFragment(noticeFragment);
  }

  @CanIgnoreReturnValue
  private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
    // Whichever of these two gets runs first creates the adapter and the other receives the cached
    // one, so their order does not change which instance is used.
    BaseFragment_MembersInjector.injectMPresenter(instance, noticePresenterProvider.get());
    // Passes the fragment the same adapter the presenter was given, via NoticeAdapterSetter.
    NoticeAdapterSetter.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Collects both inputs with null checks; build() can be repeated, each result having its own
  // cached list, adapter and presenter.
  private static final class Builder implements NoticeComponent2.NoticeComponentBuilder {
    private AppComponent appComponent;

    /**
     * Named module, but stores the NoticeListView2 view passed to module().
     */
    private NoticeListView2 module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(NoticeListView2 view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NoticeComponent2 build() {
      // The view is checked before the AppComponent, so if both are absent the error names
      // NoticeListView2.
      Preconditions.checkBuilderRequirement(module, NoticeListView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNoticeComponent2(appComponent, module);
    }
  }

  // Uncached adapter for repositoryManager(): each get() asks the AppComponent again and throws
  // NullPointerException with this message on a null result.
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

  // Same pattern for appManager(); only the presenter factory uses it.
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
