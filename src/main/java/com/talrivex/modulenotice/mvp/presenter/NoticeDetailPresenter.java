package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.NoticeDetailModel3;
import com.talrivex.modulenotice.contract.NoticeDetailView2;
import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo.ContactListBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailModel3, NoticeDetailView2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RxPermissions rxPermissions;


    ReadedMemberAdapter readedMemberAdapter;

    Notice notice;
    List<ContactListBean> contactList = new ArrayList<>();
    List<ContactListBean> filteredContactList;

    public NoticeDetailPresenter(NoticeDetailModel3 model, NoticeDetailView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
    }

    public void getNoticeDetail(String userToken, boolean showLoading, String recordId, boolean fromList, boolean isNotUpdateReadState, boolean hardRefresh) {

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("recordId", recordId);
            requestBody.put("isNotUpdateReadState", isNotUpdateReadState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.getNoticeDetail(userToken, AppPrefs.getUserToken(), requestBody.toString(), hardRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading && mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoticeDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<NoticeDetailInfo> response) {
                        if (response.isSuccess()) {
                            NoticeDetailInfo info = response.getResult();
                            if (TextUtils.isEmpty(info.getInfo().getRecordId())) {
                                if (showLoading) {
                                    if (mRootView != null) {
                                        mRootView.refreshLodingView("无相关信息");
                                    }
                                } else {
                                    ToastUtils.showShort("无相关信息");
                                }
                            } else {
                                if (notice == null) {
                                    notice = info.getInfo();
                                    if (mRootView != null) {
                                        mRootView.showViewByData(notice);
                                    }
                                }

                                contactList.clear();
                                contactList.addAll(info.getContactList());
                                refreshReadedMembers(true);

                                if (mRootView != null) {
                                    mRootView.refreshLodingView("");
                                }

                                if (!fromList && !isNotUpdateReadState) {
                                    broadcastReadStatus(recordId);
                                }

                            }
                        } else {
                            if (showLoading) {
                                if (mRootView != null) {
                                    mRootView.refreshLodingView(response.getMsg());
                                }
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.refreshLodingView("网络错误");
                        }
                    }
                });
    }

    public void loadNotice(String recordId, boolean useMemoCache) {
        mModel.getNotice(recordId, useMemoCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Notice>(errorHandler) {
                    @Override
                    public void onNext(Notice news) {
                        if (TextUtils.isEmpty(news.getRecordId())) {
                            notice = null;
                            if (mRootView != null) {
                                mRootView.refreshView(notice);
                            }
                        } else {
                            notice = news;
                            if (mRootView != null) {
                                mRootView.refreshView(notice);
                            }
                        }
                    }
                });
    }

    public void broadcastReadStatus(String recordId) {
        mModel.getNoticeUnreadCount(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer unreadCount) {
                        if (unreadCount >= 0) {
                            {
                                ValueHolder valueHolder = new ValueHolder(20001);
                                valueHolder.payload = unreadCount;
                                EventBus.getDefault().post(valueHolder, "notice/page");
                            }
                            {
                                ValueHolder valueHolder = new ValueHolder(20002);
                                valueHolder.payload = recordId;
                                EventBus.getDefault().post(valueHolder, "notice/page");
                            }
                        }
                    }
                });
    }

    public Notice getNotice() {
        return notice;
    }

    public List<ContactListBean> getUnreadContacts() {
        List<ContactListBean> ret = new ArrayList<>();
        for (int i = 0; i < contactList.size(); i++) {
            if (!contactList.get(i).isReadStatus()) {
                ret.add(contactList.get(i));
            }
        }
        return ret;
    }

    public List<ContactListBean> getContactList() {
        return contactList;
    }


    public void exitAppIfLastActivity() {
        if (appManager.getActivityList().size() <= 1) {
            AppUtils.launchApp(AppUtils.getAppPackageName());
        }
    }

    public void submitConfirm(String url) {
        Map param = new HashMap<>();
        param.put("token", AppPrefs.getUserToken());
        param.put("id", notice.getRecordId());
        mModel.postNoticeForm(url, param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.disableView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.enableView();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse resp) {
                        ToastUtils.showShort(resp.getMsg());
                    }
                });
    }

    public void refreshReadedMembers(boolean isShowUnread) {
        if (contactList.size() <= 0) {
            return;
        }

        filteredContactList.clear();
        for (int i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).isReadStatus() != isShowUnread) {
                filteredContactList.add(contactList.get(i));
            }
        }
        if (mRootView != null) {
            mRootView.refreshReadedBtnView(isShowUnread, filteredContactList.size(), contactList.size());
        }
        if (filteredContactList.size() == 0) {
            isShowUnread = !isShowUnread;
            filteredContactList.addAll(contactList);
        }
        readedMemberAdapter.setSelectMode(isShowUnread);
        readedMemberAdapter.notifyDataSetChanged();
    }

    public void setNoticeFromJson(String json) {
        notice = new Gson().fromJson(json, Notice.class);
        if (mRootView != null) {
            mRootView.refreshView(notice);
        }
    }

    public void downloadFile(String path, boolean isOpenFile) {
        PermissionUtil.externalStorage(new FileDownloadPermissionListener(this, path, isOpenFile), rxPermissions, errorHandler);
    }

    // Gives the download helpers of this package access to the protected model and view
    NoticeDetailModel3 getModel() {
        return mModel;
    }

    NoticeDetailView2 getRootView() {
        return mRootView;
    }
}
