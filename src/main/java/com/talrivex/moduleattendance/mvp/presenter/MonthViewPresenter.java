/*
 * Loads the clock-in records for a date and shows them in the view. loadMonthRecords asks
 * MonthPlayCardModel for the records, shows the loading state while the request runs, and passes
 * the result list to refreshView on the main thread. Request errors go to the injected
 * errorHandler through ErrorHandleSubscriber, and onDestroy drops that handler after the base
 * teardown.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.MonthPlayCardModel;
import com.talrivex.moduleattendance.contract.MonthPlayCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.MonthPlayCardRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MonthViewPresenter extends BasePresenter<MonthPlayCardModel, MonthPlayCardView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MonthViewPresenter(MonthPlayCardModel model, MonthPlayCardView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadMonthRecords(Date date) {
        mModel.getMonthPlayCards(date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this callback run on the main
                    // thread, while the earlier subscribeOn(io) still keeps the model's work on an
                    // IO thread.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the loading state is
                    // cleared on every exit path.
                    if(mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MonthPlayCardRecord>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MonthPlayCardRecord>> value) {
                        if(mRootView!=null){
                            // getResult is passed on unchanged, so a null or empty list reaches
                            // the view as it is.
                            mRootView.refreshView(value.getResult());
                        }
                    }
                });

    }
}
