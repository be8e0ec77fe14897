/*
 * Binds an AttendanceModel to a QingjiaListView through BasePresenter. It declares error handler,
 * application, image loader and app manager fields but issues no requests, so its behaviour is
 * that of BasePresenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.AttendanceModel;
import com.talrivex.moduleattendance.contract.QingjiaListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AttendancePresenter extends BasePresenter<AttendanceModel, QingjiaListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;


    public AttendancePresenter(AttendanceModel model, QingjiaListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Only the base teardown runs here; none of the fields are cleared.
        super.onDestroy();
    }

}
