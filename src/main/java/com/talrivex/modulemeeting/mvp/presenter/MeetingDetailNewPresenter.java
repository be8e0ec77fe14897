/*
 * Presenter for a scan-based meeting detail screen that only links the model to the view. It
 * issues no requests of its own, and its teardown only delegates to the base class.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.ScanModel;
import com.talrivex.modulemeeting.contract.ScanView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MeetingDetailNewPresenter extends BasePresenter<ScanModel, ScanView> {
    ImageLoader imageLoader;
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;


    public MeetingDetailNewPresenter(ScanModel model, ScanView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
