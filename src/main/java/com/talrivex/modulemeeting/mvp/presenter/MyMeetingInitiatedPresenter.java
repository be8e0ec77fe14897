/*
 * Connects an attendance model and view to the base presenter by constructor injection and sends
 * no requests of its own; the injected fields are kept but not read in this class.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.AttendanceModel;
import com.talrivex.modulemeeting.contract.AttendBaseView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyMeetingInitiatedPresenter extends BasePresenter<AttendanceModel, AttendBaseView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyMeetingInitiatedPresenter(AttendanceModel model, AttendBaseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Teardown is left entirely to the base presenter, and errorHandler stays assigned.
        super.onDestroy();

    }


}
