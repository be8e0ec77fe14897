/*
 * Presenter that pairs a ShiftRecordModel with a ZhiBanView for an activity-scoped screen. It
 * sends no requests of its own: the base class holds the model and view, and onDestroy only runs
 * the base teardown.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.ShiftRecordModel;
import com.talrivex.moduleattendance.contract.ZhiBanView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MonthViewDetailPresenter extends BasePresenter<ShiftRecordModel, ZhiBanView> {
    /**
     * The injected collaborators are kept as fields, but no method in this class reads them.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MonthViewDetailPresenter(ShiftRecordModel model, ZhiBanView view) {
        super(model, view);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
