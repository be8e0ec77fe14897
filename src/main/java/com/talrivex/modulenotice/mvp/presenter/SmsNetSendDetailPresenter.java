/*
 * Holds the state of a detail screen for one SmsNetInfo: the record, a replaceable list of
 * selected ContactInfo, and three fixed status labels. It also sends a withdraw request.
 * withdrawSms calls the model's updateNoticeStatus, and on success broadcasts an EventBus event
 * and closes the view. relaunchIfLastActivity launches the app by its package name when the
 * AppManager lists at most one activity.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeListView;
import com.talrivex.modulenotice.contract.NoticeStatusModel;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 查看我发出的短信网详情信息
 */
public class SmsNetSendDetailPresenter extends BasePresenter<NoticeStatusModel, NoticeListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<ContactInfo> contactInfos;
    @Inject
    ReceiveContactAdapter receiveContactAdapter;
    @Inject
    SmsNetInfo smsNetInfo;
    /**
     * Stays empty until initStatusOptions runs. getStatusOptions returns this live list, so
     * callers see later changes.
     */
    private List<String> statusOptions;

    @Inject
    public SmsNetSendDetailPresenter(NoticeStatusModel model, NoticeListView noticeListView) {
        super(model, noticeListView);
        statusOptions = new ArrayList<>();
    }

    public SmsNetInfo getSmsNetInfo() {
        return smsNetInfo;
    }

    public List<String> getStatusOptions() {
        return statusOptions;
    }


    public void relaunchIfLastActivity() {
        List<Activity> allActivities = appManager.getActivityList();
        // The test is at most one activity, so an empty activity list also relaunches.
        if (allActivities.size() <= 1) {
            AppUtils.launchApp(AppUtils.getAppPackageName());
        }
    }

    public void initStatusOptions() {
        // Clearing first keeps exactly three entries however often this is called.
        statusOptions.clear();
        statusOptions.add("发送成功\n已回复");
        statusOptions.add("发送中");
        statusOptions.add("发送失败");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // appManager is nulled here, so relaunchIfLastActivity must not be called after onDestroy.
        this.appManager = null;
    }

    public void setSmsNetInfo(SmsNetInfo smsNetInfo) {
        this.smsNetInfo = smsNetInfo;
    }


    /**
     * The server message is toasted in both outcomes. Only on success does it post code 20005
     * under "notice/page" and then call killMyself on the view; mRootView is used without a null
     * check.
     */
    public void withdrawSms(String id) {
        mModel.updateNoticeStatus(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.showShort(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20005), "notice/page");
                            mRootView.killMyself();
                        }

                    }
                });
    }

    /**
     * The contents are replaced in place and the injected list object stays the same, so every
     * holder of that reference sees the new selection.
     */
    public void replaceContacts(List<ContactInfo> selectedContacts) {
        contactInfos.clear();
        contactInfos.addAll(selectedContacts);
    }



}
