/*
 * Lists the user's meetings page by page and lets the user delete or cancel one, keeping the
 * injected meetings list and MyMeetingAdapter in step. loadMeetings builds a JSON query from the
 * stored book id, the page and the page size. It runs the query on io and appends to or replaces
 * the list on the main thread, advancing page after each non-empty result. deleteMeeting edits
 * only the local list, while cancelMeeting reloads from page 1 and posts an EventBus message. All
 * three send the stored user token and an optional flag code, and they route errors through the
 * injected RxErrorHandler.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.MeetingInfoModel;
import com.talrivex.modulemeeting.contract.ProgressEmptyView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyMeetingPresenter extends BasePresenter<MeetingInfoModel, ProgressEmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    MyMeetingAdapter adapter;
    @Inject
    List<MeetingInfo.ListBean> meetings;
    /**
     * The page the next load-more requests; after a refresh that returns meetings it is 2.
     */
    private int page = 1;
    /**
     * Rows per page, sent as "rows"; this class never changes it.
     */
    private int pageSize = 10;

    @Inject
    public MyMeetingPresenter(MeetingInfoModel model, ProgressEmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the handler reference does not outlive the view.
        this.errorHandler = null;

    }


    public void loadMeetings(boolean isRefresh, String sgjFlagCode) {
        int loadPage = page;
        if (isRefresh) {
            loadPage = 1;
        }
        JSONObject localJSONObject = new JSONObject();
        try {
            // governId comes from the stored current book id, not from a caller argument.
            localJSONObject.put("governId", AppPrefs.getCurBookId());
            localJSONObject.put("page", loadPage);
            localJSONObject.put("rows", pageSize);
            if (!TextUtils.isEmpty(sgjFlagCode)) {
                localJSONObject.put("sgjFlagCode", sgjFlagCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> request = new HashMap<>();
        request.put("token", AppPrefs.getUserToken());
        request.put("jsonStr", localJSONObject.toString());
        mModel.queryMeetingInfo(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows the spinner and turns load-more off, so a
                    // pull-to-refresh and a footer load are not started together.
                    if (isRefresh) {
                        //显示进度条
                        mRootView.showLoading();//显示下拉刷新的进度条
                        adapter.setEnableLoadMore(false);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //隐藏进度条
                    if (mRootView != null && isRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MeetingInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MeetingInfo> meetingInfoBaseResponse) {
                        if (meetingInfoBaseResponse.isSuccess()) {
                            // Example: a refresh that returns 10 meetings replaces the list and
                            // leaves page at 2. A load-more that then returns 4 appends them and
                            // moves page to 3. A later empty load-more ends loading.
                            if (meetingInfoBaseResponse.getResult().getList().size() > 0) {
                                if (isRefresh) {
                                    page = 1;
                                    meetings.clear();
                                }
                                meetings.addAll(meetingInfoBaseResponse.getResult().getList());
                                if (isRefresh)
                                    adapter.setNewData(meetings);
                                else
                                    adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                                page++;
                            } else if (isRefresh) {
                                page = 1;
                                meetings.clear();
                                adapter.setNewData(meetings);
                                adapter.loadMoreComplete();
                                page++;
                                loadMeetings(false, sgjFlagCode);
                            } else {
                                adapter.loadMoreEnd();
                                mRootView.refreshEmptyView("^_^没有任何数据");
                            }
                        } else if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Both kinds of load show the error message in the empty view, but only a
                        // load-more also marks the footer as failed.
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                        mRootView.refreshEmptyView(t.getMessage());
                    }
                });

    }

    /**
     * Deletes through deleteMeeting, passing msId as "id". On success only the local list is
     * changed. No reload happens and page is not adjusted.
     */
    public void deleteMeeting(final String msId, String sgjFlagCode) {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("id", msId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            params.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.deleteMeeting(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this dialog call run on the main
                    // thread, while the request runs on io.
                    mRootView.showProgressDialog();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideProgressDialog();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Searches from the end and stops at the first match, so when an id
                            // repeats only its last occurrence is removed.
                            for (int i = meetings.size() - 1; i >= 0; i--) {
                                if (meetings.get(i).getId().equals(msId)) {
                                    meetings.remove(i);
                                    break;
                                }
                            }
                            // Runs even when no entry matched, in which case the list is
                            // unchanged.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the same token, id and optional flag code as deleteMeeting, but calls cancelMeeting on
     * the model.
     */
    public void cancelMeeting(final String msId, String sgjFlagCode) {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("id", msId);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            params.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.cancelMeeting(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showProgressDialog();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideProgressDialog();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Unlike a delete, a successful cancel refetches from page 1 through
                            // loadMeetings, so page and the list are rebuilt from the server.
                            loadMeetings(true, sgjFlagCode);
                            EventBus.getDefault().post(new ValueHolder(60000), "meeting/page");//作废后，通知会议页更新
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
