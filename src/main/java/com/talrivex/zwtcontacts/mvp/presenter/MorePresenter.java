/*
 * Drives the "more" page. loadBooks takes the user's books from the contacts module found through
 * ARouter, picks the saved book or the first, and writes its id back to the preferences. It then
 * updates the title and function grid and calls refreshNews for that book's latest messages. The
 * message and function lists are the instances the adapters show, so each update clears or fills
 * them and then notifies the adapter. reset clears books, choice and messages; the view's fragment
 * serves the camera permission request and opening the newspaper screen.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.zwtcontacts.mvp.contract.more.MoreContractModel;
import com.talrivex.zwtcontacts.mvp.contract.more.MoreContractView;
import com.talrivex.zwtcontacts.mvp.ui.activity.NewsListActivity;
import com.talrivex.zwtcontacts.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.LastestNewsAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.app.bean.AdSlideInfo;
import me.jessyan.armscomponent.commonservice.app.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.app.bean.LatestNewsInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The "more" page: the banner slides, the user's books (from the contacts module) with the chosen one
 * kept in the preferences, the function grid of the chosen book and its latest messages.
 */
public class MorePresenter extends BasePresenter<MoreContractModel, MoreContractView> {
    private final RxErrorHandler errorHandler;
    private final ImageLoader imageLoader;
    private final LastestNewsAdapter newsAdapter;
    private final FuncModuleAdapter funcModuleAdapter;
    private final List<LatestNewsInfo> newsInfos;
    private final List<FuncModuleInfo> funcModules;
    /**
     * Filled only by loadAdSlides; the view reads it through getSlideInfos once updateBanner is
     * called.
     */
    private final List<AdSlideInfo> slideInfos = new ArrayList<>();
    private final List<Book> books = new ArrayList<>();
    /**
     * Null while there are no books; refreshNews then asks for the id saved in the preferences
     * instead.
     */
    private Book selectedBook;

    public MorePresenter(MoreContractModel model, MoreContractView view, RxErrorHandler errorHandler,
                         ImageLoader imageLoader, List<LatestNewsInfo> newsInfos, LastestNewsAdapter newsAdapter,
                         List<FuncModuleInfo> funcModules, FuncModuleAdapter funcModuleAdapter) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.imageLoader = imageLoader;
        this.newsInfos = newsInfos;
        this.newsAdapter = newsAdapter;
        this.funcModules = funcModules;
        this.funcModuleAdapter = funcModuleAdapter;
    }

    public List<AdSlideInfo> getSlideInfos() {
        return slideInfos;
    }

    public List<Book> getBooks() {
        return books;
    }

    /**
     * Names come in book order, so index i matches the position loadBooks passes to changeTitle.
     */
    public String[] getBookNames() {
        String[] names = new String[books.size()];
        for (int i = 0; i < books.size(); i++) {
            names[i] = books.get(i).getName();
        }
        return names;
    }

    public Book getSelectedBook() {
        return selectedBook;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void loadAdSlides() {
        mModel.loadAdSlides().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AdSlideInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AdSlideInfo>> response) {
                        // Cleared before the success check, so a failed or empty response empties
                        // the banner instead of keeping old slides.
                        slideInfos.clear();
                        if (response.isSuccess() && response.getResult() != null) {
                            slideInfos.addAll(response.getResult());
                        }
                        mRootView.updateBanner();
                    }
                });
    }

    /** The books the user can see; the one saved in the preferences is chosen, else the first. */
    public void loadBooks() {
        books.clear();
        // Reset first so that a call finding no books leaves no earlier choice behind.
        selectedBook = null;
        ContactsInfoService contactsInfoService = ARouter.getInstance().navigation(ContactsInfoService.class);
        // Books are read only when the contacts service exists and the user token is non-empty;
        // otherwise the list stays empty.
        if (contactsInfoService != null && !TextUtils.isEmpty(AppPrefs.getUserToken())) {
            books.addAll(contactsInfoService.getAllBookList());
        }
        int position = 0;
        // The loop never breaks, so with duplicate ids the last match wins, and with no match
        // position stays 0; e.g. a saved id equal to the third of three books gives 2.
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i).getId().equals(AppPrefs.getCurBookId())) {
                position = i;
            }
        }
        if (!books.isEmpty()) {
            selectedBook = books.get(position);
            // Writing the id back makes the first book the saved one when the saved id matched
            // none.
            AppPrefs.setCurBookId(selectedBook.getId());
        }
        // Runs even with no books, in which case position is 0 and selectedBook is null.
        mRootView.changeTitle(position);
        // The view gets the chosen book with the shared funcModules list; the adapter showing that
        // list is notified after it.
        mRootView.updateFuncModules(selectedBook, funcModules);
        funcModuleAdapter.notifyDataSetChanged();
        refreshNews();
    }

    public void refreshNews() {
        // The first subscribeOn puts the request on IO, and the later main-thread subscribeOn is
        // where doOnSubscribe runs, so showLoading touches the view on the main thread.
        mModel.loadLatestNews(selectedBook == null ? AppPrefs.getCurBookId() : selectedBook.getId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs after an error or disposal, when the view may already be
                    // released, hence the null check.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LatestNewsInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LatestNewsInfo>> response) {
                        // Cleared first so a failure leaves the list empty rather than showing
                        // another book's messages.
                        newsInfos.clear();
                        if (response.isSuccess() && response.getResult() != null) {
                            newsInfos.addAll(response.getResult());
                        }
                        newsAdapter.notifyDataSetChanged();
                        // A failed response shows the server's message, a successful empty one
                        // shows the empty view, and with items neither is called.
                        if (!response.isSuccess()) {
                            mRootView.showEmptyMessage(response.getMsg());
                        } else if (newsInfos.isEmpty()) {
                            mRootView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the error handler has reported the failure, the page shows its
                        // empty message with no text.
                        mRootView.showEmptyMessage(null);
                    }
                });
    }

    /** The scanner opens once the camera may be used. */
    public void checkCameraPermission() {
        // Only a granted permission opens the scanner; a refusal ends with no further step here.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.startScanCapture();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(mRootView.asFragment()), errorHandler);
    }

    public void openNewsList() {
        mRootView.launchActivity(new Intent(mRootView.asFragment().getActivity(), NewsListActivity.class));
    }

    /** After a logout: no books, no chosen book, no messages. */
    public void reset() {
        // Unlike loadBooks, reset leaves the preferences, the function grid and the banner
        // untouched.
        books.clear();
        selectedBook = null;
        newsInfos.clear();
        newsAdapter.notifyDataSetChanged();
    }
}
