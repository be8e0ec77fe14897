/*
 * Presenter for the phone-SMS notice screen that only passes the model and view to BasePresenter
 * and holds injected dependencies; it makes no requests of its own.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.FileCirculatedListView;
import com.talrivex.modulenotice.contract.FileCirculatedModel2;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 *  短信通知界面的presenter，主要是直接用手机短信提醒
 */
public class SendSmsPhonePresenter extends BasePresenter<FileCirculatedModel2, FileCirculatedListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    public SendSmsPhonePresenter(FileCirculatedModel2 model, FileCirculatedListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Only forwards to the base teardown; unlike the other presenters here, it keeps its error
        // handler reference.
        super.onDestroy();
    }
}
