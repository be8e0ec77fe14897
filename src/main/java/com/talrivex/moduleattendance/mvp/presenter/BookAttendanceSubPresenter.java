/*
 * Binds a ScheduleModel to a ScheduleView through BasePresenter. It declares error handler,
 * application, image loader and app manager fields but makes no requests, so all behaviour comes
 * from the base class.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.ScheduleModel;
import com.talrivex.moduleattendance.contract.ScheduleView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BookAttendanceSubPresenter extends BasePresenter<ScheduleModel, ScheduleView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public BookAttendanceSubPresenter(ScheduleModel model, ScheduleView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Only the base teardown runs; the fields are left as they are.
        super.onDestroy();
    }


}
