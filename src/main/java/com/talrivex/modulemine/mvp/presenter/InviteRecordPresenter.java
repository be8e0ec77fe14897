/*
 * Binds ModuleModel to ModuleView through BasePresenter. It declares the error handler,
 * application, image loader and app manager fields and makes no requests of its own.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.ModuleModel;
import com.talrivex.modulemine.mvp.contract.ModuleView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class InviteRecordPresenter extends BasePresenter<ModuleModel, ModuleView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;


    public InviteRecordPresenter(ModuleModel model, ModuleView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // This only delegates to BasePresenter.onDestroy, so mErrorHandler keeps its reference
        // after teardown.
        super.onDestroy();
    }


}
