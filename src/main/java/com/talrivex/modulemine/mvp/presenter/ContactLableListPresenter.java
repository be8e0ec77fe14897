/*
 * Drives a list of contact tags for the current govId. loadTags fetches them and shows either the
 * list or an empty view. addTag and deleteTags send a change through the model and call loadTags
 * again when the server reports success. Each request runs on the io scheduler, shows the view's
 * loading indicator while it runs and delivers its result on the main thread; a failed response
 * becomes a toast with the server message.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.ContactsTagChildModel;
import com.talrivex.modulemine.mvp.contract.ContactsTagChildrenView;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContactLableListPresenter extends BasePresenter<ContactsTagChildModel, ContactsTagChildrenView> {
  /**
   * Passed to each ErrorHandleSubscriber below, and set to null in onDestroy.
   */
  RxErrorHandler errorHandler;
  Application application;
  ImageLoader imageLoader;
  AppManager appManager;

  public ContactLableListPresenter(ContactsTagChildModel model,
                                   ContactsTagChildrenView rootView) {
    super(model, rootView);
  }

  /**
   * With no govId in AppPrefs this returns without a request or any view change; otherwise the
   * tags for that govId are fetched.
   */
  public void loadTags() {
    String govId = AppPrefs.getCurBookId();
    if (TextUtils.isEmpty(govId)) {
      return;
    }
    Map param = new HashMap<>();
    param.put("govId", govId);
    mModel.getContactsTagChildren(param)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if (mRootView != null) mRootView.showLoading();
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null) mRootView.hideLoading();
        })
        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ContactsTag.ChildrenBean>>>(errorHandler) {
          @Override
          public void onNext(BaseResponse<List<ContactsTag.ChildrenBean>> listBaseResponse) {
            if (listBaseResponse.isSuccess()) {
              List<ContactsTag.ChildrenBean> childrenBeans = listBaseResponse.getRows();
              if (mRootView != null) {
                // An empty result shows the view's empty state instead of an empty list.
                if (childrenBeans.isEmpty()) {
                  mRootView.refreshEmptyView();
                } else {
                  mRootView.refreshList(childrenBeans);
                }
              }
            } else {
              ToastUtils.showShort(listBaseResponse.getMsg());
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared only after the base class has torn down.
    this.errorHandler = null;

  }

  /**
   * params go to the model unchanged; a success reloads the whole list through loadTags, and a
   * failure toasts the server message without reloading.
   */
  public void addTag(Map<String, Object> params) {
    mModel.updateContactsTagChild(params)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if (mRootView != null) mRootView.showLoading();
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null) mRootView.hideLoading();
        })
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse listBaseResponse) {
            if (listBaseResponse.isSuccess()) {
              loadTags();
            } else {
              ToastUtils.showShort(listBaseResponse.getMsg());
            }
          }
        });
  }

  /**
   * Sends the given markIds string with the current govId, which is not checked for emptiness
   * here, then reloads through loadTags on success.
   */
  public void deleteTags(String markIds) {
    Map params = new HashMap<>();
    params.put("markIds", markIds);
    params.put("govId", AppPrefs.getCurBookId());
    mModel.addContactsTagChild(params)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
          if (mRootView != null) mRootView.showLoading();
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (mRootView != null) mRootView.hideLoading();
        })
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
          @Override
          public void onNext(BaseResponse listBaseResponse) {
            if (listBaseResponse.isSuccess()) {
              loadTags();
            } else {
              ToastUtils.showShort(listBaseResponse.getMsg());
            }
          }
        });
  }
}
