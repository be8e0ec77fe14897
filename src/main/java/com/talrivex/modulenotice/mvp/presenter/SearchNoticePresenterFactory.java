/*
 * Builds SearchNoticePresenter objects from a GwdbNameModel and a GwdbDetailView. It then has
 * SearchNoticePresenterMembersInjector set the error handler, application, image loader, app
 * manager, a Notice list and a SearchNoticeAdapter. The constructor only stores the eight
 * providers, and get() reads each once, in a fixed order, returning a new presenter each time. The
 * create method forwards to the constructor, and newInstance is the only direct call to the
 * presenter's constructor.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.GwdbNameModel;
import com.talrivex.modulenotice.contract.GwdbDetailView;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于 {@link SearchNoticePresenter} #get() 提供实例
 * <p>
 * ================================================
 */
public final class SearchNoticePresenterFactory implements Factory<SearchNoticePresenter> {
  private final Provider<GwdbNameModel> modelProvider;

  private final Provider<GwdbDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the Notice list that injectDataList stores in the presenter's noticeList field.
   */
  private final Provider<List<Notice>> noticeListProvider;

  private final Provider<SearchNoticeAdapter> adapterProvider;

  public SearchNoticePresenterFactory(
      Provider<GwdbNameModel> modelProvider,
      Provider<GwdbDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Notice>> noticeListProvider,
      Provider<SearchNoticeAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.noticeListProvider = noticeListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchNoticePresenter get() {
    // The model and view are constructor arguments, so they are the only dependencies this factory
    // has supplied while the presenter's constructor runs.
    SearchNoticePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SearchNoticePresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    SearchNoticePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchNoticePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchNoticePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The list and adapter arrive from separate providers and are set last; this method does not
    // connect them to each other.
    SearchNoticePresenterMembersInjector.injectDataList(instance, noticeListProvider.get());
    SearchNoticePresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static SearchNoticePresenterFactory create(
      Provider<GwdbNameModel> modelProvider,
      Provider<GwdbDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Notice>> noticeListProvider,
      Provider<SearchNoticeAdapter> adapterProvider) {
    // Returns a new factory on each call; no provider is read until get().
    return new SearchNoticePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        noticeListProvider,
        adapterProvider);
  }

  /**
   * Builds the presenter without injecting anything, so this class leaves the six fields unset.
   */
  public static SearchNoticePresenter newInstance(GwdbNameModel model,
      GwdbDetailView rootView) {
    return new SearchNoticePresenter(model, rootView);
  }
}
