/*
 * Loads the meeting applications awaiting the user's review into a list shared with an adapter,
 * and submits a pass or reject decision. loadReviewList replaces the list contents and drives the
 * empty-view text. reviewMeeting sends the decision and, on success, removes the entry and
 * notifies the adapter. Both run the model call on the io scheduler, with loading UI shown on the
 * main thread.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulemeeting.contract.ProgressView;
import com.talrivex.modulemeeting.contract.ReviewInfoModel;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingReviewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Lists the meeting applications the user reviews, and passes or rejects one.
 */
public class MeetingReviewPresenter extends BasePresenter<ReviewInfoModel, ProgressView> {
    RxErrorHandler errorHandler;
    /**
     * Both methods change this list in place and then call adapter.notifyDataSetChanged, so rows
     * change on screen only if this is the list the adapter displays.
     */
    List<MeetingReviewInfo> reviews;
    MeetingReviewAdapter adapter;

    public MeetingReviewPresenter(ReviewInfoModel model, ProgressView rootView, RxErrorHandler errorHandler,
                                  List<MeetingReviewInfo> reviews, MeetingReviewAdapter adapter) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.reviews = reviews;
        this.adapter = adapter;
    }

    public void loadReviewList(String sgjFlagCode) {
        // The body is JSON text, and governId comes from the saved current book id rather than a
        // parameter. A JSONException only prints its trace, and the request is still sent with
        // whatever keys were put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("governId", AppPrefs.getCurBookId());
            if (!TextUtils.isEmpty(sgjFlagCode)) {
                jsonObject.put("sgjFlagCode", sgjFlagCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Here the token travels as its own argument, while reviewMeeting puts it in the form map.
        mModel.queryReviews(AppPrefs.getUserToken(), jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MeetingReviewInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MeetingReviewInfo>> response) {
                        if (response.isSuccess()) {
                            // Clearing and refilling keeps the list reference the adapter holds.
                            // An empty result shows the placeholder text, and any other count
                            // clears the empty text.
                            reviews.clear();
                            reviews.addAll(response.getResult());
                            adapter.notifyDataSetChanged();
                            mRootView.refreshEmptyView(reviews.isEmpty() ? "^_^没有任何数据" : "");
                        } else {
                            // A server-side failure shows its message as the empty-view text and
                            // keeps the previous rows.
                            mRootView.refreshEmptyView(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to the RxErrorHandler first; the view then shows
                        // the throwable's message, which may be null.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.refreshEmptyView(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Passing sets status 4, rejecting status 3 with the reason. A reviewed application leaves the
     * list, and the meeting pages are told to reload (60000 on "meeting/page").
     */
    public void reviewMeeting(MeetingReviewInfo info, boolean isPass, String reason, String sgjFlagCode, String govId) {
        // reviewDescription is put for both outcomes, so a pass also sends the reason as given,
        // possibly null.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("id", info.getId());
        map.put("governId", govId);
        map.put("status", isPass ? "4" : "3");
        map.put("reviewDescription", reason);
        if (!TextUtils.isEmpty(sgjFlagCode)) {
            map.put("sgjFlagCode", sgjFlagCode);
        }
        mModel.submitReview(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showProgressDialog())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideProgressDialog();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is toasted whether or not the review succeeded.
                        ToastUtils.showShort(response.getMsg());
                        if (response.isSuccess()) {
                            // remove drops the first element equal to info. If none matches, the
                            // list stays as it is, but the refresh and the event still happen.
                            reviews.remove(info);
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ValueHolder(60000), "meeting/page");
                        }
                    }
                });
    }
}
