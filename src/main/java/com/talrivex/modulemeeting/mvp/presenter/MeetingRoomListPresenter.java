/*
 * Holds a presenter over the base meeting model and view that issues no requests. Its four
 * framework fields are package-visible so they can be assigned directly.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.MeetingBaseModel;
import com.talrivex.modulemeeting.contract.MeetingBaseView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the room list screen; the screen shows its title only and asks nothing of it.
 */
public class MeetingRoomListPresenter extends BasePresenter<MeetingBaseModel, MeetingBaseView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public MeetingRoomListPresenter(MeetingBaseModel model, MeetingBaseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then only errorHandler is released; the other three
        // fields keep their values.
        super.onDestroy();
        this.errorHandler = null;
    }
}
