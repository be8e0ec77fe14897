/*
 * Shows the user's current book across every area host it knows, passing the chosen book to the
 * view together with the two app module lists. loadBooks first shows the view with no book. Then,
 * given a stored user token, it loads the books of the current area. On success it starts
 * loadBookList for each other cached host and shows the current area's matching book, or its first
 * book. Each loadBookList reply calls showBook only when its host holds the stored current book
 * id, so the book the view ends with depends on which replies arrive and in what order. Every
 * request is disposed on the activity's DESTROY event and through addDispose.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.AppListAllView;
import com.talrivex.modulemine.mvp.contract.BookModel;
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
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EditModulePresenter extends BasePresenter<BookModel, AppListAllView> {


    /**
     * showBook passes appModules and allAppModules unchanged to the view. Neither is created here,
     * and loadBookList reads appModules before making any request, so both must be set before the
     * first load.
     */
    List<FuncModuleInfo> appModules;
    List<FuncModuleInfo> allAppModules;
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public EditModulePresenter(BookModel model, AppListAllView view) {
        super(model, view);
    }

    /**
     * url is the base address of one area host, and curBookId is the book to look for there.
     * loadBooks calls this once for each cached host other than the current area.
     */
    public void loadBookList(String url,String curBookId){
        // With no modules yet, the view is drawn once with no book before any reply arrives.
        if(appModules.isEmpty()) {
            showBook(null);
        }
        // Without a stored token no request is made, and the view keeps whatever showBook last
        // passed it.
        if(android.text.TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        mModel.getBookList(url,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Book>>>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the disposable lets the presenter's teardown dispose the
                        // request, on top of the activity DESTROY binding.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<Book>> response) {
                        if (response.isSuccess()) {
                            // An empty result or a failed reply leaves the view as it is.
                            if (response.getResult().size() > 0) {
                                int ind = -1;
                                // Picks the book whose id equals curBookId. For example, ids
                                // [a, b, c] with curBookId "b" give index 1. With no id or no
                                // match, this area does not hold the current book and the book
                                // shown stays.
                                if(!TextUtils.isEmpty(curBookId)){
                                    for(int i=0;i<response.getResult().size();i++){
                                        if(curBookId.equals(response.getResult().get(i).getId())){
                                            ind = i;
                                            break;
                                        }
                                    }
                                }
                                if (ind >= 0) {
                                    Book curBook = response.getResult().get(ind);
                                    showBook(curBook);
                                }
                            }
                        }
                    }
                });
    }


    public void loadBooks() {
        // The view is shown with no book before the token check, so a missing token leaves it with
        // no book.
        showBook(null);
        if (android.text.TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        // Read once here and reused for this area and for every other area's request, so all of
        // them look for the same id.
        String curBookId = AppPrefs.getCurBookId();
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        mModel.getBookListAll(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Book>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Book>> response) {
                        if (response.isSuccess()) {
                            // also load the books of every other cached area host
                            List<Map<String, Object>> appListCache = ZwtUtils.getCachedRecords();
                            if (appListCache != null && !appListCache.isEmpty()) {
                                for (Map<String, Object> entry : appListCache) {
                                    String cityBaseUrl = (String) entry.get("Protocol") + "://" + (String) entry.get("Host");
                                    if(!AppPrefs.getAreaUrl().equals(cityBaseUrl)){
                                        // Every other area sends its own request and calls
                                        // showBook only with the current book, when it holds it.
                                        loadBookList(cityBaseUrl,curBookId);
                                    }
                                }
                            }

                            // The other areas' requests were only started above, and their replies
                            // are delivered on the main thread after this onNext returns. So any
                            // showBook calls they make run after the one below and pass the view a
                            // later book.
                            if (response.getResult().size() > 0) {
                                int ind = 0;
                                // Matches on the same curBookId as the other areas. With no
                                // match, index 0 is used.
                                if(!TextUtils.isEmpty(curBookId)){
                                    for(int i=0;i<response.getResult().size();i++){
                                        if(curBookId.equals(response.getResult().get(i).getId())){
                                            ind = i;
                                            break;
                                        }
                                    }
                                }
                                // With an empty curBookId or no match, ind stays 0; for example,
                                // ids [a, b] with curBookId "z" show book a.
                                Book curBook = response.getResult().get(ind);
                                showBook(curBook);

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

    /**
     * Both view refreshes get the same book, one paired with appModules and the other with
     * allAppModules. With no view, nothing happens.
     */
    public void showBook(Book book) {
        if (mRootView != null) {
            mRootView.refreshAppList(book,appModules);
            mRootView.refreshAppListAll(book,allAppModules);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
