package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.AttendanceModel;
import com.talrivex.moduleattendance.contract.QingjiaListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AttendancePresenter extends BasePresenter<AttendanceModel, QingjiaListView> {
    RxErrorHandler errorHandler;
    Application application;
    c_2 imageLoader;
    g appManager;


    public AttendancePresenter(AttendanceModel model, QingjiaListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
