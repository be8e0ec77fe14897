/*
 * Queries the server for a unit's region list and gives the rows to the view. getRegionList builds
 * a parameter map and runs the model query off the main thread, with loading shown around it. A
 * successful result goes to refreshList, a server-reported failure to a toast, and transport
 * errors to the injected RxErrorHandler.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulemeeting.contract.MeetingListModel;
import com.talrivex.modulemeeting.contract.MeetingListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the regions that hold meeting rooms of a unit.
 */
public class MeetingRegionPresenter extends BasePresenter<MeetingListModel, MeetingListView> {
    RxErrorHandler errorHandler;

    public MeetingRegionPresenter(MeetingListModel model, MeetingListView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * sgjFlagCode is sent only when it is not empty, as in the other region queries.
     */
    public void getRegionList(String govId, String sgjFlagCode) {
        // govId is always put, even when it is null or empty.
        Map<String, String> map = new HashMap<>();
        map.put("govId", govId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }
        // The first subscribeOn puts the query on the io scheduler; the second decides where
        // doOnSubscribe runs, so showLoading is called on the main thread.
        mModel.queryMeetingList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after success, error or disposal alike, and hides loading
                    // only while a view is still attached.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingBean>> response) {
                        // A response that arrives but reports failure is not an Rx error: its
                        // message is toasted and the view's list is left as it was.
                        if (response.isSuccess()) {
                            mRootView.refreshList(response.getResult());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
