/*
 * Handles the result of the storage permission request started by ContactPresenter.openAttachment.
 * On grant it runs the model's removeContact request for the stored path, shows loading only when
 * openInPage is set, hides it when the chain ends, and hands the response to FileOpenSubscriber,
 * which reads these same three fields back. Both denial paths ask the view to forward the user to
 * settings with the same message.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class ContactPermissionCallback implements PermissionUtil.RequestPermission {

  final ContactPresenter presenter;
  final String filePath;
  final boolean openInPage;

  ContactPermissionCallback(ContactPresenter presenter, String filePath, boolean openInPage) {
    this.presenter = presenter;
    this.filePath = filePath;
    this.openInPage = openInPage;
  }

  @Override
  public void onRequestPermissionSuccess() {
    presenter
        .mModel
        .removeContact(filePath)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(
            disposable -> {
              // This runs on the main thread: the later subscribeOn(mainThread) handles the
              // subscription step, so showLoading is called there, while the earlier
              // subscribeOn(io) still moves the request itself to io.
              if (openInPage && presenter.mRootView != null) {
                presenter.mRootView.showLoading();
              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(
            () -> {
              if (presenter.mRootView != null) presenter.mRootView.hideLoading();
            })
        .compose(RxLifecycleUtils.bindToLifecycle(presenter.mRootView))
        .subscribe(new FileOpenSubscriber(this, presenter.errorHandler));
  }

  @Override
  public void onRequestPermissionFailureWithAskNeverAgain(List<String> permission) {
    if (presenter.mRootView != null) {
      presenter.mRootView
          .forwardToSetting("政务通需要存储权限才可以查看附件,请前往设置");
    }
  }

  @Override
  public void onRequestPermissionFailure(List<String> permission) {
    if (presenter.mRootView != null) {
      presenter.mRootView
          .forwardToSetting("政务通需要存储权限才可以查看附件,请前往设置");
    }
  }
}
