/*
 * Builds SWGLListSubPresenter objects from a SwglListFetchModel and a NoticeRefreshView. It then
 * has SWGLListSubPresenterMembersInjector fill six fields: the error handler, application, image
 * loader, app manager, a list of plain Objects and an SWGLListAdapter. The providers are stored at
 * construction and read once each per get(), in a fixed order. The create method builds the
 * factory from providers, and newInstance is the only place the presenter constructor is invoked.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.SwglListFetchModel;
import com.talrivex.modulenotice.contract.NoticeRefreshView;
import com.talrivex.modulenotice.mvp.ui.adapter.SWGLListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于 {@link SWGLListSubPresenter} #get() 提供实例
 * <p>
 * ================================================
 */
public final class SWGLListSubPresenterFactory implements Factory<SWGLListSubPresenter> {
  private final Provider<SwglListFetchModel> modelProvider;

  private final Provider<NoticeRefreshView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies an untyped List<Object> that becomes the presenter's items field; nothing here
   * constrains the element types.
   */
  private final Provider<List<Object>> dataListProvider;

  /**
   * Supplies the adapter stored in the presenter's adapter field.
   */
  private final Provider<SWGLListAdapter> adapterProvider;

  public SWGLListSubPresenterFactory(
      Provider<SwglListFetchModel> modelProvider,
      Provider<NoticeRefreshView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<SWGLListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dataListProvider = dataListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SWGLListSubPresenter get() {
    // The presenter is constructed before injection, so its constructor cannot rely on this
    // factory having set any of the six fields below.
    SWGLListSubPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SWGLListSubPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SWGLListSubPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SWGLListSubPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SWGLListSubPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // This factory takes the list and the adapter from separate providers and does not connect
    // them to each other.
    SWGLListSubPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
    SWGLListSubPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static SWGLListSubPresenterFactory create(
      Provider<SwglListFetchModel> modelProvider,
      Provider<NoticeRefreshView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<SWGLListAdapter> adapterProvider) {
    return new SWGLListSubPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dataListProvider,
        adapterProvider);
  }

  /**
   * Constructs a presenter with only the model and view. The six injected fields stay as the
   * presenter's own code leaves them.
   */
  public static SWGLListSubPresenter newInstance(SwglListFetchModel model,
      NoticeRefreshView rootView) {
    return new SWGLListSubPresenter(model, rootView);
  }
}
