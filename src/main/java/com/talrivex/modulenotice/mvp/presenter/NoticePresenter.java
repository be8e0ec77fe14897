package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.NoticeListModel3;
import com.talrivex.modulenotice.contract.NoticeListView2;
import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class NoticePresenter extends BasePresenter<NoticeListModel3, NoticeListView2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    List<Notice> notices;
    NoticeListAdapter noticeAdapter;

    private String lastRecordId = "-1";

    public NoticePresenter(NoticeListModel3 model, NoticeListView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadUnreadCount() {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            ValueHolder valueHolder = new ValueHolder(20001);
            valueHolder.payload = 0;
            EventBus.getDefault().post(valueHolder, "notice/page");
            return;
        }
        mModel.getUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer unreadCount) {
                        ValueHolder valueHolder = new ValueHolder(20001);
                        valueHolder.payload = unreadCount;
                        EventBus.getDefault().post(valueHolder, "notice/page");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }
                });
    }

    public void loadNoticeList(String nType, String keyword, boolean isReload, boolean unread, String sort) {
        if (isReload) {
            mRootView.showOrHideSelectView(false);
        }
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            if (mRootView != null) {
                mRootView.hideLoading();
            }
            notices.clear();
            noticeAdapter.notifyDataSetChanged();
            noticeAdapter.loadMoreComplete();

            if(isReload){
                loadUnreadCount();
            }
            return;
        }
        String id;
        if (isReload) {
            id = "-1";
        } else {
            id = lastRecordId;
        }
        mModel.loadNoticeList(nType, keyword, AppPrefs.getUserToken(), id, unread, sort)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isReload) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                        noticeAdapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isReload) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        noticeAdapter.setEnableLoadMore(true);

                        loadUnreadCount();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Notice>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Notice>> response) {
                        if (response.isSuccess()) {
                            if (response.getResult().size() > 0) {
                                if (mRootView != null) {
                                    mRootView.refreshFirstPageEmptyView(false);
                                }
                                if (isReload) {
                                    notices.clear();
                                }
                                notices.addAll(response.getResult());
                                if (isReload) {
                                    noticeAdapter.setNewData(notices);
                                } else {
                                    noticeAdapter.notifyDataSetChanged();
                                }
                                noticeAdapter.loadMoreComplete();
                                if (notices.get(notices.size() - 1).isReadStatus()) {
                                    lastRecordId = notices.get(notices.size() - 1).getRecordId();
                                } else {
                                    lastRecordId = "0";
                                }
                            } else {
                                if (isReload) {
                                    notices.clear();
                                    noticeAdapter.setNewData(notices);
                                    noticeAdapter.loadMoreComplete();

                                    lastRecordId = "0";
                                    loadNoticeList(nType, keyword, false, unread, sort);
                                } else {
                                    noticeAdapter.loadMoreEnd();
                                    if (notices.size() <= 0 && mRootView != null) {
                                        mRootView.refreshEmptyView("");
                                        mRootView.refreshFirstPageEmptyView(true);
                                    }
                                }
                            }
                        } else if (!isReload) {
                            noticeAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isReload && notices.size() <= 0) {
                            notices.clear();
                            noticeAdapter.setNewData(notices);
                            noticeAdapter.loadMoreComplete();

                            lastRecordId = "0";
                            loadNoticeList(nType, keyword, false, unread, sort);
                        } else {
                            super.onError(t);
                            noticeAdapter.loadMoreFail();
                            if (notices.size() <= 0 && mRootView != null) {
                                mRootView.refreshEmptyView("访问失败");
                            }
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }
                });
    }

    public void markNoticeRead(String recordId) {
        for (int i = 0; i < notices.size(); i++) {
            if (notices.get(i).getRecordId().equals(recordId)) {
                notices.get(i).setReadStatus(true);
                break;
            }
        }
        noticeAdapter.notifyDataSetChanged();
    }

    public void markNoticesRead(String pageKey, String nType, String ids, boolean unread, String sort) {
        Map param = new HashMap<>();
        param.put("token", AppPrefs.getUserToken());
        param.put("ids", ids);
        mModel.submitNoticeForm(nType, param, ids, unread)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse resp) {
                        if (resp.isSuccess()) {
                            loadNoticeList(pageKey, nType, true, unread, sort);
                            loadUnreadCount();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }
                });

    }
}
