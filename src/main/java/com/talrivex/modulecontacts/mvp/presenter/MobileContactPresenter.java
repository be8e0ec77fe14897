/*
 * Asks for the READ_CONTACTS permission and, once it is granted, loads contact history through the
 * model into the shared adapter list. checkContactPermission is the entry point. loadContacts is
 * reached only from its success callback, and both denial callbacks show the view's permission tip
 * instead. A plain denial also opens a dialog offering the app settings screen. mData and mAdapter
 * are injected and shared with the view, so results are copied into mData followed by
 * notifyDataSetChanged.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactHistoryModel;
import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description: 手机通讯录
 */
public class MobileContactPresenter extends BasePresenter<ContactHistoryModel, PermissionTipView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * The adapter's data source; it is filled in place so the adapter keeps its reference.
     */
    @Inject
    List<Object> mData;
    @Inject
    MobileContactAdapter mAdapter;
    /**
     * Handed to PermissionUtil, which uses it to issue the runtime permission request.
     */
    @Inject
    RxPermissions mRxPermissions;        //Rxjava 权限

    @Inject
    public MobileContactPresenter(ContactHistoryModel model, PermissionTipView rootView) {
        super(model, rootView);
    }

    /**
     * Nulls the list, adapter and permission helper, so neither checkContactPermission nor
     * loadContacts may be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mData = null;
        this.mAdapter = null;
        this.mRxPermissions = null;
    }

    //有了权限，加载手机通讯录的列表
    private void loadContacts() {
        // The query runs on an io thread, while showLoading runs on the main thread because of the
        // subscribeOn(mainThread) below doOnSubscribe. The lifecycle binding ties the subscription
        // to the view.
        mModel.queryContactHistory()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Object> list) {
                        // Replaces the whole list with each emission rather than appending to it.
                        mData.clear();
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    //检查通讯录权限，并加载列表
    public void checkContactPermission() {
        // PermissionUtil reports through exactly one of the three callbacks below.
        PermissionUtil.requestPermission(
                new PermissionUtil.RequestPermission() {             //请求通讯录权限
                    @Override
                    public void onRequestPermissionSuccess() {
                        loadContacts();
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                        // When the user has chosen never to be asked again, only the tip view is
                        // shown, with no dialog.
                        mRootView.showPermissionTipView();
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> deniedPermissions) {
                        // A plain denial shows the tip view and also a dialog pointing to the app
                        // settings.
                        mRootView.showPermissionTipView();
                        //弹出dialog提示开启权限
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(mRootView.getActivity());
                        builder.content("该功能需要手机通讯录权限，请开启后重试！");
                        builder.positiveText("去设置");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The button labelled 去设置 runs AppUtils.launchAppDetailsSettings(), and the 取消 button only
                                // dismisses the dialog.
                                AppUtils.launchAppDetailsSettings();
                            }
                        });
                        builder.negativeText("取消");
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        // Not cancelable, so the dialog can only be closed through its two
                        // buttons.
                        builder.cancelable(false);
                        builder.show();
                    }
                },
                mRxPermissions,
                mErrorHandler,
                Manifest.permission.READ_CONTACTS);
    }
}
