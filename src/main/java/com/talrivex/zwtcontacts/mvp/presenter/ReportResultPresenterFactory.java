/*
 * Builds ReportResultPresenter objects from eight providers for Dagger's Factory contract. get()
 * passes the model and MainHeadView to the constructor. It then hands the error handler,
 * application, image loader, app manager, a list of ReportInfo.QuestionListBean and a
 * ReportResultAdapter to ReportResultPresenterMembers, which assigns them to fields. create() is a
 * static wrapper around the constructor, and newInstance() performs only the constructor step.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.zwtcontacts.contract.ReportResultContract;
import com.talrivex.zwtcontacts.contract.MainHeadView;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link ReportResultPresenter} instances and injects their fields.
 */
public final class ReportResultPresenterFactory implements Factory<ReportResultPresenter> {
  private final Provider<ReportResultContract.Model> modelProvider;

  private final Provider<MainHeadView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value is passed to injectDataList and stored by reference in the presenter's questions
   * field.
   */
  private final Provider<List<ReportInfo.QuestionListBean>> resultListProvider;

  private final Provider<ReportResultAdapter> adapterProvider;

  /**
   * Only stores the providers; none is invoked until get(), and none is checked for null.
   */
  public ReportResultPresenterFactory(
      Provider<ReportResultContract.Model> modelProvider,
      Provider<MainHeadView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<ReportInfo.QuestionListBean>> resultListProvider,
      Provider<ReportResultAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.resultListProvider = resultListProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Each call returns a new presenter and calls every provider exactly once. The question list and
   * adapter are set after construction, so they are only usable from methods called after get()
   * returns. The field steps have no dependency on each other in this code, since each one writes
   * a separate field.
   */
  @Override
  public ReportResultPresenter get() {
    ReportResultPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ReportResultPresenterMembers.injectErrorHandler(instance, errorHandlerProvider.get());
    ReportResultPresenterMembers.injectApplication(instance, applicationProvider.get());
    ReportResultPresenterMembers.injectImageLoader(instance, imageLoaderProvider.get());
    ReportResultPresenterMembers.injectAppManager(instance, appManagerProvider.get());
    ReportResultPresenterMembers.injectDataList(instance, resultListProvider.get());
    ReportResultPresenterMembers.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ReportResultPresenterFactory create(
      Provider<ReportResultContract.Model> modelProvider,
      Provider<MainHeadView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<ReportInfo.QuestionListBean>> resultListProvider,
      Provider<ReportResultAdapter> adapterProvider) {
    return new ReportResultPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, resultListProvider, adapterProvider);
  }

  /**
   * Used by get() for the constructor step; calling it directly yields a presenter whose six
   * injected fields are not set.
   */
  public static ReportResultPresenter newInstance(ReportResultContract.Model model, MainHeadView view) {
    return new ReportResultPresenter(model, view);
  }
}
