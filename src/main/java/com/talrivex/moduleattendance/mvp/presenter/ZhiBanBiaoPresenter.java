/*
 * Pairs a PlayCardModel with a ShiftRecordView and holds four field-injected dependencies, but
 * issues no requests of its own. Its onDestroy only defers to BasePresenter, so unlike the sibling
 * presenters it does not clear errorHandler or application.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.PlayCardModel;
import com.talrivex.moduleattendance.contract.ShiftRecordView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ZhiBanBiaoPresenter extends BasePresenter<PlayCardModel, ShiftRecordView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ZhiBanBiaoPresenter(PlayCardModel model, ShiftRecordView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
