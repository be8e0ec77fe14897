package com.talrivex.workplatform.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.workplatform.contract.PermissionView;
import com.talrivex.workplatform.mvp.model.SwjAllFuncModuleModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory. Each get() builds a fresh SwjAllFuncModulePresenter and sets its four framework
 * fields from the providers.
 */
public final class SwjAllFuncModulePresenterFactory implements Factory<SwjAllFuncModulePresenter> {
  private final Provider<SwjAllFuncModuleModel> modelProvider;
  private final Provider<PermissionView> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public SwjAllFuncModulePresenterFactory(Provider<SwjAllFuncModuleModel> modelProvider, Provider<PermissionView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public SwjAllFuncModulePresenter get() {
    SwjAllFuncModulePresenter instance = new SwjAllFuncModulePresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  public static SwjAllFuncModulePresenterFactory create(Provider<SwjAllFuncModuleModel> modelProvider, Provider<PermissionView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SwjAllFuncModulePresenterFactory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
