package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.AppListView;
import com.talrivex.modulemine.mvp.contract.MineDataModel;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * appList and appListAll must be non-null before loadBookListForHost or updateUnReadCount run,
 * because both call size() or isEmpty() on them.
 */
public class AllModulePresenter extends BasePresenter<MineDataModel, AppListView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    List<FuncModuleInfo> appList;
    List<FuncModuleInfo> appListAll;
    Book currentBook;

    public AllModulePresenter(MineDataModel model, AppListView rootView) {
        super(model, rootView);
    }

    public void loadBookList() {
        // Clears the current book first, so the view redraws empty while loading. If there is no
        // token, the book stays null.
        setCurrentBook(null);
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        final String bookId = AppPrefs.getCurBookId();

        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        mModel.queryBookList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<Book>>>(mErrorHandler) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDispose(d);
            }

            @Override
            public void onNext(final BaseResponse<List<Book>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    // Every cached host other than the current area URL is queried too. Each of
                    // those responses calls setCurrentBook only with the current book, when it
                    // holds it.
                    List<Map<String, Object>> records = ZwtUtils.getCachedRecords();
                    if (records != null && !records.isEmpty()) {
                        for (Map<String, Object> map : records) {
                            String key = (String) map.get("Protocol") + "://" + (String) map.get("Host");
                            String areaUrl = AppPrefs.getAreaUrl();
                            if (!areaUrl.equals(key)) {
                                loadBookListForHost(key, bookId);
                            }
                        }
                    }

                    if (baseResponse.getResult().size() > 0) {
                        int index = 0;
                        // Falls back to the first book, at index 0, when no id is stored or no
                        // entry matches.
                        if (!TextUtils.isEmpty(bookId)) {
                            for (int i = 0; i < baseResponse.getResult().size(); i++) {
                                if (bookId.equals(baseResponse.getResult().get(i).getId())) {
                                    index = i;
                                    break;
                                }
                            }
                        }

                        Book currentBook = baseResponse.getResult().get(index);
                        setCurrentBook(currentBook);

                        // The unread count is fetched only after a book from the main host has
                        // been chosen, never for the extra hosts.
                        loadUnReadCount();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void loadUnReadCount() {
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        // Without govIds from the view there is nothing to query, so the badge keeps its old
        // value.
        if (mRootView == null || TextUtils.isEmpty(mRootView.getGovIds())) {
            return;
        }
        if (mRootView == null) {
            return;
        }
        // This request is neither bound to a lifecycle nor added to the disposables, so it can
        // finish after the view is gone. That is why mRootView is checked again in
        // updateUnReadCount.
        mModel.queryUnreadCount(AppPrefs.getUserId(), mRootView.getGovIds()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseResponse<UnReadCountInfo>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<UnReadCountInfo> baseResponse) {
                if (baseResponse.isSuccess()) {
                    updateUnReadCount(baseResponse.getResult());
                } else {
                    // A failed response resets the badge with an empty info, rather than leaving a
                    // stale count.
                    updateUnReadCount(new UnReadCountInfo());
                }
            }

            // Overridden without calling super, so network errors only reset the badge and never
            // reach mErrorHandler.
            @Override
            public void onError(Throwable t) {
                updateUnReadCount(new UnReadCountInfo());
            }
        });
    }

    public void loadBookListForHost(final String host, final String bookId) {
        // When there are no modules, the current book is cleared even if the token check below
        // returns early.
        if (appList.isEmpty()) {
            setCurrentBook(null);
        }
        if (TextUtils.isEmpty(AppPrefs.getUserToken())
                ) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        mModel.queryBooks(host, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<Book>>>(mErrorHandler) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDispose(d);
            }

            @Override
            public void onNext(BaseResponse<List<Book>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    if (baseResponse.getResult().size() > 0) {
                        // Only this host's book with the current id is shown; a host without it
                        // leaves the book shown.
                        int index = -1;
                        if (!TextUtils.isEmpty(bookId)) {
                            for (int i = 0; i < baseResponse.getResult().size(); i++) {
                                if (bookId.equals(baseResponse.getResult().get(i).getId())) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        if (index >= 0) {
                            Book currentBook = baseResponse.getResult().get(index);
                            setCurrentBook(currentBook);
                        }
                    }
                }
            }
        });
    }

    /**
     * Both lists are refreshed even when the book is null, so the view must accept a null book.
     */
    public void setCurrentBook(Book currentBook) {
        this.currentBook = currentBook;
        if (mRootView != null) {
            mRootView.refreshAppList(currentBook, appList);
            mRootView.refreshAppListAll(currentBook, appListAll);
        }
    }

    private void updateUnReadCount(UnReadCountInfo unReadCountInfo) {
        if (appList.size() > 0) {
            // The unread info is stored only on the first module of each list.
            appList.get(0).setUnReadCountInfo(unReadCountInfo);
        }

        if (appListAll.size() > 0) {
            appListAll.get(0).setUnReadCountInfo(unReadCountInfo);
        }

        if (mRootView != null) {
            mRootView.refreshAppList(currentBook, appList);
            mRootView.refreshAppListAll(currentBook, appListAll);
        }

    }
}
