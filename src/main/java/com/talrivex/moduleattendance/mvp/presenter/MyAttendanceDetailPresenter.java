/*
 * Fetches one user's attendance detail rows and shows them through an injected adapter.
 * loadAttendanceDetail builds a JSON request body, empties dataList and refreshes the adapter,
 * then calls ScheduleDateModel with the stored user token. The reply replaces the contents of
 * dataList, and the adapter is notified again. dataList and adapter are shared state: the
 * presenter changes the list in place and calls notifyDataSetChanged after each change.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.contract.ScanResultView;
import com.talrivex.moduleattendance.contract.ScheduleDateModel;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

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
public class MyAttendanceDetailPresenter extends BasePresenter<ScheduleDateModel, ScanResultView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<Object> dataList;
    @Inject
    MyAttendanceDetailAdapter adapter;

    @Inject
    public MyAttendanceDetailPresenter(ScheduleDateModel model, ScanResultView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The shiftId argument is sent under the key "day", which gives a body such as
     * {"userId":"u1","governId":"g1","day":"d1"}.
     */
    public void loadAttendanceDetail(String govern,String shiftId,String userId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("governId", govern);
            params.put("day", shiftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing before the request keeps rows from an earlier query from showing while this one
        // loads.
        dataList.clear();
        adapter.notifyDataSetChanged();
        mModel.getScheduleList(AppPrefs.getUserToken(), params.toString())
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
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Object>>(errorHandler) {
                    @Override
                    public void onNext(List<Object> value) {
                        if(mRootView!=null){
                            dataList.clear();
                            // An empty reply leaves dataList empty, so the adapter is refreshed to
                            // show no rows.
                            if(value.size()>0) {
                                dataList.addAll(value);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }
}
