/*
 * Drives the tab header of a notice screen. It gathers address books from every server area that
 * the view's contacts service reports and turns them into id/name maps for the tabs. It also
 * fetches per-book notice counts to refresh the tabs, and asks the model for a count refresh
 * before broadcasting a page event. Each request runs on the io scheduler and delivers on the main
 * thread, and errors raised through onError go to the injected RxErrorHandler via
 * ErrorHandleSubscriber. The subscriptions from loadNotices and loadContactTabs are added to the
 * presenter's disposables through addDispose. Each view callback null-checks mRootView before
 * touching the view.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.ContactsTabView;
import com.talrivex.modulenotice.contract.NoticeCountModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ReceiveSmsNetPresenter extends BasePresenter<NoticeCountModel, ContactsTabView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    public ReceiveSmsNetPresenter(NoticeCountModel model, ContactsTabView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler once the presenter is torn down, so the load methods are meant to be
        // called only before onDestroy.
        this.errorHandler = null;
    }

    /**
     * Requests counts for the stored user phone and the given book. showError is not read here; it
     * is passed unchanged to refreshTabView.
     */
    public void loadNotices(String bookId, boolean showError) {
        mModel.fetchNoticeCountList(AppPrefs.getUserPhone(), bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Map<String, Object>>> response) {
                        // A response that is not successful is dropped without touching the view.
                        // Only failures delivered through onError reach errorHandler.
                        if (response.isSuccess()) {
                            List<Map<String, Object>> mapList = response.getResult();
                            //更新顶部tab数量
                            if (null != mRootView) {
                              mRootView.refreshTabView(mapList, showError);
                            }
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super keeps ErrorHandleSubscriber's own onSubscribe handling,
                        // and addDispose registers the request with the presenter's disposables.
                        super.onSubscribe(d);
                        addDispose(d);
                    }
                });
    }


    public void refreshNoticePage() {
        mModel.fetchNoticeCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        // The response content is never checked. Any emitted response posts a
                        // ValueHolder with code 20017 to subscribers of the "notice/page" tag.
                        EventBus.getDefault().post(new ValueHolder(20017), "notice/page");

                    }
                });
    }




    //加载顶部 tab 页面
    public void loadContactTabs() {
        // Builds the tab list off the main thread by appending, for each server area in list
        // order, the books that getDynamicAllBook returns for that area key. A null contacts
        // service or a null area list still emits an empty list, which leads to initTabContent
        // being called with no tabs.
        Observable.<List<Book>>create(emitter -> {
            List<Book> bookBeans = new ArrayList<>();
            me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService contacts = null != mRootView ? mRootView.getContactsInfoService() : null;
            // the books of each area the address books came from (the provider looks them up by area key)
            List<me.jessyan.armscomponent.commonservice.contacts.ServerArea> areas = null != contacts ? contacts.getServerAreaList() : null;
            // Falls back to an empty list when areas is null. As a result, contacts is
            // dereferenced only when areas came from it and is therefore non-null.
            for (me.jessyan.armscomponent.commonservice.contacts.ServerArea area : null != areas ? areas : new ArrayList<me.jessyan.armscomponent.commonservice.contacts.ServerArea>()) {
                List<Book> areaBooks = contacts.getDynamicAllBook(area.getAreaKey());
                if (null != areaBooks) {
                    bookBeans.addAll(areaBooks);
                }
            }
            emitter.onNext(bookBeans);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) governs this doOnSubscribe, so showLoading
                    // runs on the main thread. The create block above stays on io because the
                    // subscribeOn nearest the source applies to it.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, including disposal by the
                    // DESTROY binding below, so the loading indicator is hidden in every outcome.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<Book>>(errorHandler) {
                    @Override
                    public void onNext(List<Book> bookBeans) {
                        // Maps each Book to a two-key map in the same order as bookBeans. For
                        // example, a book with id "7" and name "Inbox" becomes {id=7, name=Inbox}.
                        List<Map<String, String>> mapList = new ArrayList<>();
                        Map<String, String> map;
                        for (int i = 0; i < bookBeans.size(); i++) {
                            map = new HashMap<>();
                            map.put("id",bookBeans.get(i).getId());
                            map.put("name",bookBeans.get(i).getName());
                            mapList.add(map);
                        }
                        if (mRootView != null) {
                            mRootView.initTabContent(mapList);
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
