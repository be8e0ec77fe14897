/*
 * Binds MineModel2 to MineView through BasePresenter. It declares the error handler, application,
 * image loader and app manager fields and makes no requests of its own.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.MineModel2;
import com.talrivex.modulemine.mvp.contract.MineView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class InviteInvitationPresenter extends BasePresenter<MineModel2, MineView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;


    public InviteInvitationPresenter(MineModel2 model, MineView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // This only delegates to BasePresenter.onDestroy, so mErrorHandler keeps its reference
        // after teardown.
        super.onDestroy();
    }


}
