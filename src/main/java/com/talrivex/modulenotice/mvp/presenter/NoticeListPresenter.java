package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.GwdbListModel2;
import com.talrivex.modulenotice.contract.GwdbListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NoticeListPresenter extends BasePresenter<GwdbListModel2, GwdbListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public NoticeListPresenter(GwdbListModel2 model, GwdbListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
