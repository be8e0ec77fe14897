/*
 * Loads the current service image and lists of service regions for the view. govParams is filled
 * once in the constructor with the govId from AppPrefs, and it backs loadCurrentServiceImage and
 * loadRegionList. loadRegions and searchRegions take their query map from the caller.
 * removeServiceImage sends an id and reloads the image on success. Every request shows loading,
 * runs on io, returns on the main thread and is disposed when the view's activity reaches DESTROY.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulemine.mvp.contract.CurrentServiceModel2;
import com.talrivex.modulemine.mvp.contract.CurrentServiceView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceImage;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceRegion;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CurrentServicePresenter extends BasePresenter<CurrentServiceModel2, CurrentServiceView> {
  RxErrorHandler errorHandler;
  Application application;
  ImageLoader imageLoader;
  AppManager appManager;

  /**
   * Built once: the constructor stores the govId read from AppPrefs at that moment, so later calls
   * keep using it even if the stored value changes.
   */
  private Map<String, String> govParams = new HashMap<>();

  public CurrentServicePresenter(CurrentServiceModel2 model, CurrentServiceView rootView) {
    super(model, rootView);
    govParams.put("govId", AppPrefs.getCurBookId());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  /**
   * 删除当前服务配图
   */
  public void removeServiceImage(String id){
    // Passes id to the model's getServiceConfig; a success reloads the image through
    // loadCurrentServiceImage, and a failure shows the server message.
    mModel.getServiceConfig(id)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> mRootView.hideLoading())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
          @Override
          public void onNext(BaseResponse<String> serviceImageBaseResponse) {
            if(serviceImageBaseResponse.isSuccess()){
              loadCurrentServiceImage();
            } else {
              mRootView.showMessage(serviceImageBaseResponse.getMsg());
            }
          }
        });

  }
  /**
   * 按条件加载区域列表
   */
  public void loadRegions(Map<String, String> params){
    // Sends the caller's params, and the result goes to reFreshRegionList without an isSuccess
    // check.
    mModel.getServiceRegionList(params)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> mRootView.hideLoading())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurrentServiceRegion>>>(errorHandler) {
          @Override
          public void onNext(@NonNull BaseResponse<List<CurrentServiceRegion>> listBaseResponse) {
            if (mRootView != null) {
              mRootView.reFreshRegionList(listBaseResponse.getResult());
            }
          }
        });

  }


  /**
   * Uses govParams; a response that is not successful is ignored, leaving the view unchanged apart
   * from the loading indicator.
   */
  public void loadCurrentServiceImage() {
    mModel.getServiceImage(govParams)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> mRootView.hideLoading())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<CurrentServiceImage>>(errorHandler) {
          @Override
          public void onNext(@NonNull BaseResponse<CurrentServiceImage> serviceImageBaseResponse) {
            if (serviceImageBaseResponse.isSuccess()) {
              if (mRootView != null) {
                mRootView.reFreshCurrentService(serviceImageBaseResponse.getResult());
              }
            }
          }
        });
  }

  /**
   * Same pattern as loadCurrentServiceImage, delivering the region list for govParams to
   * reFreshRegionList.
   */
  public void loadRegionList() {

    mModel.getServiceRegions(govParams)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> mRootView.hideLoading())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurrentServiceRegion>>>(errorHandler) {
          @Override
          public void onNext(@NonNull BaseResponse<List<CurrentServiceRegion>> serviceImageBaseResponse) {
            if (serviceImageBaseResponse.isSuccess()) {
              if (mRootView != null) {
                mRootView.reFreshRegionList(serviceImageBaseResponse.getResult());
              }
            }
          }
        });


  }

  /**
   * Like loadRegions, this forwards any response's result to reFreshRegionList without an
   * isSuccess check.
   */
  public void searchRegions(Map<String, String> param) {

    mModel.queryServiceRegions(param)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> mRootView.hideLoading())
        .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurrentServiceRegion>>>(errorHandler) {
          @Override
          public void onNext(@NonNull BaseResponse<List<CurrentServiceRegion>> serviceImageBaseResponse) {
            if (mRootView != null) {
              mRootView.reFreshRegionList(serviceImageBaseResponse.getResult());
            }
          }
        });


  }
}
