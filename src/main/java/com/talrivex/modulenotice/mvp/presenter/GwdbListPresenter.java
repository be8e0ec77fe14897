/*
 * Presenter for a tab list screen that only holds its injected model, view and helpers; it issues
 * no requests of its own.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeHeaderModel;
import com.talrivex.modulenotice.contract.NoticeTabListView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GwdbListPresenter extends BasePresenter<NoticeHeaderModel, NoticeTabListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;



    @Inject
    public GwdbListPresenter(NoticeHeaderModel model, NoticeTabListView rootView) {
        super(model, rootView);
    }

    /**
     * Only delegates to BasePresenter; unlike the sibling presenters it keeps its errorHandler and
     * appManager references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
