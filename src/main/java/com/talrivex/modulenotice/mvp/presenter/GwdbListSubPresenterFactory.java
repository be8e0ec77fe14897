/*
 * Builds GwdbListSubPresenter objects from eight providers. get() first pulls the model and the
 * view and passes them to the constructor through newInstance. It then asks the other six
 * providers for an error handler, application, image loader, app manager, data list and adapter,
 * and hands each one to GwdbListSubPresenterInjector to set on the new object. The providers are
 * only stored at construction, and none of them is called until get() runs.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeUserView;
import com.talrivex.modulenotice.contract.SwglListModel;
import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbListSubPresenterFactory implements Factory<GwdbListSubPresenter> {
  private final Provider<SwglListModel> modelProvider;

  private final Provider<NoticeUserView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the List<Object> that the injector writes into the presenter's mData field.
   */
  private final Provider<List<Object>> dataListProvider;

  private final Provider<GwdbListAdapter> adapterProvider;

  public GwdbListSubPresenterFactory(
      Provider<SwglListModel> modelProvider,
      Provider<NoticeUserView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<GwdbListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dataListProvider = dataListProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Only wraps the providers and calls none of them, so building the factory never resolves a
   * dependency value.
   */
  public static GwdbListSubPresenterFactory create(
      Provider<SwglListModel> modelProvider,
      Provider<NoticeUserView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<GwdbListAdapter> adapterProvider) {
    return new GwdbListSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider, adapterProvider);
  }

  /**
   * Builds a presenter from its two constructor arguments alone. The six injected fields are not
   * set here, so a caller that uses this directly must inject them before the presenter relies on
   * them.
   */
  public static GwdbListSubPresenter newInstance(SwglListModel model, NoticeUserView view) {
    return new GwdbListSubPresenter(model, view);
  }

  @Override
  public GwdbListSubPresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider. Both values are needed before the object can exist, which is why they are fetched
    // ahead of everything else.
    GwdbListSubPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Members are injected only after construction, so the constructor cannot see these six
    // values. Each provider is called once per get(), in this fixed order, and the adapter is set
    // last.
    GwdbListSubPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbListSubPresenterInjector.injectApplication(instance, applicationProvider.get());
    GwdbListSubPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbListSubPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    GwdbListSubPresenterInjector.injectDataList(instance, dataListProvider.get());
    GwdbListSubPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
