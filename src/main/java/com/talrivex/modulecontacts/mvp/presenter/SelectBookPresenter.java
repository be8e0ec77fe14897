/*
 * Builds the list of books that can be picked for a given app and passes it to the view. loadBooks
 * reads the permission list from the view's module-info service and turns each entry into a Book.
 * An entry is kept when the app id is "gongzuobaogao" or when isAppEnabled finds the app switched
 * on for it. The list is delivered to refreshView after a 300 ms delay, using the shared
 * schedulers from RxUtils.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.BookListView;
import com.talrivex.modulecontacts.contract.SearchContactModel2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.armscomponent.commonservice.safeJson.SimpleArrayList;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 应用通讯录选择簿列表
 */
public class SelectBookPresenter extends BasePresenter<SearchContactModel2, BookListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    List<Book> books = new ArrayList<>();

    public SelectBookPresenter(SearchContactModel2 model, BookListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 始化应用列表
     */
    public void loadBooks(final String appId){
        Observable.create(new ObservableOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<Book>> emitter) throws Exception {
                List<Book> bookList = new ArrayList<>();
                    // With no view or no service the stream still emits an empty list, so the view
                    // is refreshed with no books.
                    if (mRootView != null) {
                        FuncModuleInfoService service = mRootView.getFuncModuleInfoService();
                        if (service != null) {
                            JsonList permissions = service.getPermissionList();
                            for (int j = 0; j < permissions.size(); j++) {
                                JsonMap perItem = permissions.getJsonMap(j);
                                Book book = new Book();
                                // The numeric id from the entry is stored as text.
                                book.setId(String.valueOf(perItem.getInt("id")));
                                book.setName(perItem.getString("name"));
                                book.setManagerMobile(perItem.getString("managerMobile"));
                                // For this app id every entry is kept without checking its per-app
                                // switch.
                                if("gongzuobaogao".equals(appId)){
                                    bookList.add(book);
                                }else {
                                    if(isAppEnabled(perItem,appId)){
                                        bookList.add(book);
                                    }
                                }
                            }
                        }
                    }
                // Exactly one list is emitted, then the stream completes.
                emitter.onNext(bookList);
                emitter.onComplete();
            }
        }).delay(300, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Book>>(errorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<Book> bookList) {
                        // The view may have gone away during the delay, hence the null check.
                        if(mRootView != null){
                            mRootView.refreshView(bookList);
                        }
                    }
                });
    }

    /**
     * Scans the entry's newapplicationpowerList for the first item whose id equals appId and
     * returns its isOnOff flag; no match gives false. Example: with items {id a, isOnOff true} and
     * {id b, isOnOff false}, appId a gives true, b gives false and c gives false.
     */
    private Boolean isAppEnabled(JsonMap perItem,String appId){
        Boolean hasIsOnOff = false;
        SimpleArrayList appList = perItem.getList("newapplicationpowerList");
        for(int i=0;i<appList.size();i++){
            JsonMap appItem = (JsonMap)appList.get(i);
            String cuAppId = appItem.getString("id");
            if(appId.equals(cuAppId)){
                // Stops at the first match, so a later item with the same id is ignored.
                hasIsOnOff = appItem.getBoolean("isOnOff");
                break;
            }
        }
        return hasIsOnOff;
    }
}
