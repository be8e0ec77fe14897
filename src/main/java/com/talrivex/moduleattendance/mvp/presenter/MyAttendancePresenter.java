/*
 * Fetches one user's attendance entries for a range of days and shows them through an injected
 * adapter. loadAttendanceList puts userId, governId, beginDay and endDay into a JSON body, empties
 * dataList and refreshes the adapter, then calls DateModel with the stored user token. The reply,
 * a list of strings, replaces the contents of dataList on the main thread, and another adapter
 * refresh follows.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.contract.CarRecordView;
import com.talrivex.moduleattendance.contract.DateModel;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class MyAttendancePresenter extends BasePresenter<DateModel, CarRecordView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<String> dataList;
    @Inject
    MyAttendanceAdapter adapter;

    @Inject
    public MyAttendancePresenter(DateModel model, CarRecordView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * begin and end are sent exactly as given under beginDay and endDay; this method checks
     * neither their order nor their format.
     */
    public void loadAttendanceList(String govern,String begin,String end,String userId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("governId", govern);
            params.put("beginDay", begin);
            params.put("endDay", end);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing first means rows from an old range are not shown while the new range loads.
        dataList.clear();
        adapter.notifyDataSetChanged();
        mModel.getDateList(AppPrefs.getUserToken(), params.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(List<String> value) {
                        if(mRootView!=null){
                            dataList.clear();
                            if(value.size()>0) {
                                dataList.addAll(value);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }
}
