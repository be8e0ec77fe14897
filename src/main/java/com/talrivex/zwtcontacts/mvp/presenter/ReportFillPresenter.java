/*
 * Loads an experience-report questionnaire and submits the answers. loadItems fills reportItems
 * and refreshes the adapter. submit expects a flat list in which each question item (type 1) is
 * followed by its option items (type 2) and then one remark item (type 3). It walks the list in
 * that order to rebuild one answer per question, sends the answers with the report id, then posts
 * an event to the mine page and asks the view to launch the next activity. Both requests show a
 * loading view while they run and hide it when they end.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.zwtcontacts.contract.MainTabView;
import com.talrivex.zwtcontacts.contract.ReportFillContract;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ReportFillPresenter extends BasePresenter<ReportFillContract.Model, MainTabView> {
    RxErrorHandler errorHandler;
    AppManager activityStack;
    Application application;
    ImageLoader imageLoader;

    /**
     * submit counts entries from this list but reads each one from adapter.getData(), so the two
     * must hold the same items in the same order.
     */
    List<ReportMultipleItem> reportItems;
    ReportInfoAdapter adapter;

    public ReportFillPresenter(ReportFillContract.Model model, MainTabView rootView) {
        super(model, rootView);
    }

    public void submit() {
        if (reportItems.size() < 0) {
            ToastUtils.showShort("没有体验报告数据");
        }
        List<Map> answerList = new ArrayList<>();
        Map<String, Object> answerBean = null;
        List<Integer> optionIds = null;
        int reportId = 0;
        // Example: [question 7, option 1 selected, option 2, remark "ok"] gives one answer
        // {questionId 7, optionId [1], remark "ok"}, and reportId comes from the first item.
        for (int i = 0; i < reportItems.size(); i++) {
            ReportMultipleItem item = adapter.getData().get(i);
            int itemType = item.getItemType();
            if (i == 0) {
                reportId = item.getReportId();
            }
            // A question item starts a new answer map and an empty option list, and the items that
            // follow fill them.
            if (itemType == 1) {
                ReportInfo.QuestionListBean question = (ReportInfo.QuestionListBean) item.getData();
                answerBean = new HashMap<>();
                answerBean.put("questionId", question.getId());
                optionIds = new ArrayList<>();
            }
            if (itemType == 2) {
                ReportInfo.QuestionListBean.OptionListBean option = (ReportInfo.QuestionListBean.OptionListBean) item.getData();
                if (item.isSelect()) {
                    optionIds.add(option.getId());
                }
            }
            // The remark item closes the current question, and the answer is added to the list
            // only here, so a question with no remark item is not sent. A question with no
            // selected option stops the whole submit with a toast, and nothing is sent.
            if (itemType == 3) {
                answerBean.put("remark", (String) item.getData());
                if (optionIds.size() > 0) {
                    answerBean.put("optionId", optionIds);
                    answerList.add(answerBean);
                } else {
                    ToastUtils.showShort("请完整填写体验报告");
                    return;
                }
            }
        }
        // A zero reportId or an empty answer list means there is nothing to send.
        if (reportId != 0 && answerList.size() > 0) {
            Map<String, Object> body = new HashMap<>();
            body.put("token", AppPrefs.getUserToken());
            body.put("reportId", reportId);
            body.put("AnswerList", answerList);
            // The inner subscribeOn(io) runs the network call. The later subscribeOn(mainThread)
            // makes the doOnSubscribe callback, and so showLoading, run on the main thread.
            // doFinally hides the loading view after success, error or disposal.
            mModel.submitReport(body).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                    .observeOn(AndroidSchedulers.mainThread()) //切换到主线程
                    .doFinally(() -> {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // The server's message is shown whatever the outcome. Only a successful reply
                    // posts event 30005 to "mine/page" and launches the next screen.
                    ToastUtils.showShort(baseResponse.getMsg());
                    if (baseResponse.isSuccess()) {
                        EventBus.getDefault().post(new ValueHolder(30005), "mine/page");
                        if (mRootView != null) mRootView.launchActivity();
                    }
                }
            });
        } else {
            ToastUtils.showShort("请先填写体验报告");
        }
    }

    /**
     * Requests the report items for the current token. The subscription is tied to the view's
     * lifecycle.
     */
    public void loadItems() {
        Map<String, String> body = new HashMap<>();
        body.put("token", AppPrefs.getUserToken());
        mModel.loadReportItems(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //切换到主线程
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ReportMultipleItem>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ReportMultipleItem>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The list is cleared and refilled in place, keeping the same instance
                            // that submit reads, and then the adapter is told to redraw.
                            reportItems.clear();
                            reportItems.addAll(baseResponse.getResult());
                            adapter.notifyDataSetChanged();
                            // The header title comes from the first item and stays unchanged when
                            // the list comes back empty.
                            if (reportItems.size() > 0 && mRootView != null) {
                                mRootView.refreshHeadView(reportItems.get(0).getReportTitle());
                            }
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only the error handler is dropped; the list and the adapter stay referenced.
        super.onDestroy();
        this.errorHandler = null;
    }
}
