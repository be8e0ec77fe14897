/*
 * Creates InviteInfoPresenter instances for Dagger, keeping one Provider per dependency and
 * resolving them only when get() runs. Each call constructs the presenter from the VisitorModel
 * and VisitorView. It then fills six fields through InviteInfoPresenterMembersInjector: error
 * handler, application, image loader, app manager, adapter and visitor list.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.VisitorModel;
import com.talrivex.modulemine.mvp.contract.VisitorView;
import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteInfoPresenterFactory implements Factory<InviteInfoPresenter> {
  private final Provider<VisitorModel> modelProvider;

  private final Provider<VisitorView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<InviteInfoAdapter> adapterProvider;

  /**
   * Supplies the visitor list. InviteInfoPresenterMembersInjector.injectRecords stores it in the
   * presenter's visitors field.
   */
  private final Provider<List<VisitorItemBean>> recordsProvider;

  /**
   * Only keeps the providers, so nothing is fetched until get(). Arguments are positional, with
   * adapterProvider ahead of recordsProvider.
   */
  public InviteInfoPresenterFactory(Provider<VisitorModel> modelProvider,
      Provider<VisitorView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<InviteInfoAdapter> adapterProvider,
      Provider<List<VisitorItemBean>> recordsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.recordsProvider = recordsProvider;
  }

  /**
   * Returns a fresh presenter per call. The providers decide whether the adapter and list are
   * shared between calls.
   */
  @Override
  public InviteInfoPresenter get() {
    // The presenter's constructor runs before the six fields below are assigned, so it cannot use
    // their injected values.
    InviteInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InviteInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InviteInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InviteInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    InviteInfoPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    InviteInfoPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor, taking the eight providers in the same order.
   */
  public static InviteInfoPresenterFactory create(Provider<VisitorModel> modelProvider,
      Provider<VisitorView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<InviteInfoAdapter> adapterProvider,
      Provider<List<VisitorItemBean>> recordsProvider) {
    return new InviteInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, recordsProvider);
  }

  /**
   * Builds a presenter from resolved model and view only. Its adapter, visitor list and other
   * injectable fields are not assigned here.
   */
  public static InviteInfoPresenter newInstance(VisitorModel model, VisitorView rootView) {
    return new InviteInfoPresenter(model, rootView);
  }
}
