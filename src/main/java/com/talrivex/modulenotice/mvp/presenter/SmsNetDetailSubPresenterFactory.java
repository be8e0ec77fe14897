/*
 * Builds SmsNetDetailSubPresenter instances. get constructs the presenter from the model and view
 * providers. It then resolves six more providers, including a list of SmsNetInfo and a
 * ReceiveStuateAdapter, and writes each onto the presenter through
 * SmsNetDetailSubPresenterInjector. No presenter is kept, so each get call constructs another and
 * queries all eight providers again.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeFileListView;
import com.talrivex.modulenotice.contract.SmsNetStatusModel;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build SmsNetDetailSubPresenter
 */
public final class SmsNetDetailSubPresenterFactory implements Factory<SmsNetDetailSubPresenter> {
  /**
   * All eight providers wait unresolved until get, which queries each once per call.
   */
  private final Provider<SmsNetStatusModel> model;
  private final Provider<NoticeFileListView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<List<SmsNetInfo>> smsList;
  private final Provider<ReceiveStuateAdapter> adapter;

  /**
   * Keeps the providers exactly as supplied. There is no null check, so a missing provider fails
   * only at get time.
   */
  public SmsNetDetailSubPresenterFactory(
      Provider<SmsNetStatusModel> model,
      Provider<NoticeFileListView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<SmsNetInfo>> smsList,
      Provider<ReceiveStuateAdapter> adapter) {
    this.model = model;
    this.rootView = rootView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.smsList = smsList;
    this.adapter = adapter;
  }

  @Override
  public SmsNetDetailSubPresenter get() {
    // Construction uses only the model and view. The list and adapter assigned below are
    // unavailable inside the constructor.
    SmsNetDetailSubPresenter presenter =
        newInstance(model.get(), rootView.get());
    // Each provider is resolved at this point and its value passed to the injector. A null value
    // is stored unchanged.
    SmsNetDetailSubPresenterInjector.setRxErrorHandler(presenter, rxErrorHandler.get());
    SmsNetDetailSubPresenterInjector.setApplication(presenter, application.get());
    SmsNetDetailSubPresenterInjector.setImageLoader(presenter, imageLoader.get());
    SmsNetDetailSubPresenterInjector.setAppManager(presenter, appManager.get());
    // The list is handed over by reference, so the presenter works on the same list object the
    // provider returned.
    SmsNetDetailSubPresenterInjector.setSmsList(presenter, smsList.get());
    SmsNetDetailSubPresenterInjector.setAdapter(presenter, adapter.get());
    return presenter;
  }

  /**
   * Static twin of the constructor with the same eight providers in the same order.
   */
  public static SmsNetDetailSubPresenterFactory create(
      Provider<SmsNetStatusModel> model,
      Provider<NoticeFileListView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<SmsNetInfo>> smsList,
      Provider<ReceiveStuateAdapter> adapter) {
    return new SmsNetDetailSubPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager, smsList, adapter);
  }

  /**
   * Returns a presenter built from its two constructor arguments. The six injected fields are left
   * for the caller to fill.
   */
  public static SmsNetDetailSubPresenter newInstance(SmsNetStatusModel model,
      NoticeFileListView rootView) {
    return new SmsNetDetailSubPresenter(model, rootView);
  }
}
