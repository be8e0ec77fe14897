package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeModel2;
import com.talrivex.modulenotice.contract.NoticeTabView;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NoticeListNewPresenter extends BasePresenter<NoticeModel2, NoticeTabView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public NoticeListNewPresenter(NoticeModel2 model, NoticeTabView rootView) {
        super(model, rootView);
    }

    public void initTabs(){
        List<Map<String, Object>> result = ZwtUtils.getCachedRecords();
        if (mRootView != null){
            mRootView.initTabContent(result);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
