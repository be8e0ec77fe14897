package com.talrivex.modulemine.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.MineDataModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.BookAuthInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.UnReadCountInfo;

/**
 * 全模块通用数据模型类
 */
public class AllModuleModel extends BaseModel implements MineDataModel {
    Gson gson;
    Application application;

    public AllModuleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Book>>> queryBooks(String urlHead, Map<String, String> params) {
        // The service call is wrapped in just(), so flatMap gets the Observable itself and
        // blockingFirst runs the request on the subscribing thread. Subscribe off the main thread.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MineApiService.class).postBookAuthInfo(urlHead + "/v1/User/GetAllJurisdiction_new#url_ignore", params))
                .flatMap(new Function<Observable<BaseResponse<BookAuthInfo>>, ObservableSource<BaseResponse<List<Book>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Book>>> apply(Observable<BaseResponse<BookAuthInfo>> responseObservable) throws Exception {
                        BaseResponse<BookAuthInfo> response = responseObservable.blockingFirst();
                        BaseResponse<List<Book>> bookListResponse = new BaseResponse<>();
                        // Code, message and success flag are copied so the caller sees the server
                        // status even when the list stays empty.
                        bookListResponse.setCode(response.getCode());
                        bookListResponse.setMsg(response.getMsg());
                        bookListResponse.setSuccess(response.isSuccess());
                        List<Book> bookList = new ArrayList<>();
                        if (bookListResponse.isSuccess()) {
                            //合并本地缓存的权限数据
                            String cacheFeedback = AppPrefs.getAllBookAuth();
                            // Appends the server's entries to the cached auth info without
                            // removing repeats, then saves it back.
                            if (!TextUtils.isEmpty(cacheFeedback)) {
                                Type type = new TypeToken<BookAuthInfo>() {

                                }.getType();
                                BookAuthInfo bookAuthInfo = new Gson().fromJson(cacheFeedback, type);
                                bookAuthInfo.getGoveList().addAll(response.getResult().getGoveList());
                                AppPrefs.setAllBookAuth(new Gson().toJson(bookAuthInfo));
                            }

                            // Books built by earlier calls come first, followed by the books built
                            // below.
                            String fbHandlerCache = AppPrefs.getAllBookAuthAfterHandlerPermission();
                            if (!TextUtils.isEmpty(fbHandlerCache)) {
                                Type type = new TypeToken<List<Book>>() {

                                }.getType();
                                List<Book> dataList = new Gson().fromJson(fbHandlerCache, type);
                                bookList.addAll(dataList);
                            }
                            //数据处理
                            BookAuthInfo bookAuthInfo = response.getResult();
                            // Each server entry becomes one Book. The "some one" state is computed
                            // over the whole result, so every item gets the same value.
                            for (int i = 0; i < bookAuthInfo.getGoveList().size(); i++) {
                                BookAuthInfo.GoveListBean authItem = bookAuthInfo.getGoveList().get(i);
                                Book item = new Book();
                                item.setId("" + authItem.getId());
                                item.setName(authItem.getName());
                                item.setManagerMobile(authItem.getManagerMobile());
                                item.setBookAuthState(BookAuthInfo.getBookAuthStateByBookId(authItem));

                                item.setBookAuthStateSomeOne(BookAuthInfo.getBookAuthStateBySomeOneBook(bookAuthInfo));
                                bookList.add(item);
                            }
                        }
                        // This also runs on failure, when bookList is empty, so a failed call
                        // saves an empty list.
                        AppPrefs.setAllBookAuthAfterHandlerPermission(new Gson().toJson(bookList));
                        bookListResponse.setResult(bookList);
                        // fromArray with one element emits this single response and completes.
                        return Observable.fromArray(bookListResponse);
                    }
                });
    }

    @Override
    public Observable<BaseResponse<List<Book>>> queryBookList(Map<String, String> map) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(MineApiService.class).getAllJurisdiction(map))
                .flatMap(new Function<Observable<BaseResponse<BookAuthInfo>>, ObservableSource<BaseResponse<List<Book>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Book>>> apply(Observable<BaseResponse<BookAuthInfo>> responseObservable) throws Exception {
                        BaseResponse<BookAuthInfo> response = responseObservable.blockingFirst();
                        BaseResponse<List<Book>> bookListResponse = new BaseResponse<>();
                        bookListResponse.setCode(response.getCode());
                        bookListResponse.setMsg(response.getMsg());
                        bookListResponse.setSuccess(response.isSuccess());
                        List<Book> bookList = new ArrayList<>();
                        if (bookListResponse.isSuccess()) {
                        	// Overwrites the full auth cache with this result; queryBooks later
                        	// appends to it.
                        	AppPrefs.setAllBookAuth(new Gson().toJson(response.getResult()));
                            BookAuthInfo bookAuthInfo = response.getResult();
                            for (int i = 0; i < bookAuthInfo.getGoveList().size(); i++) {
                            	BookAuthInfo.GoveListBean authItem = bookAuthInfo.getGoveList().get(i);
                                Book book = new Book();
                                // Books built here get no name, unlike those in queryBooks.
                                book.setId("" + authItem.getId());
                                bookList.add(book);
                                book.setManagerMobile(authItem.getManagerMobile());
                                book.setBookAuthState(BookAuthInfo.getBookAuthStateByBookId(authItem));
                                book.setBookAuthStateSomeOne(BookAuthInfo.getBookAuthStateBySomeOneBook(bookAuthInfo));
                            }
                        }
                        bookListResponse.setResult(bookList);
                        return Observable.fromArray(bookListResponse);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<UnReadCountInfo>> queryUnreadCount(String fbType, String newMessageCount) {
        // Unread counts are cached only on success; the response passes through unchanged.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getUnReadCount()
                .doOnNext(new Consumer<BaseResponse<UnReadCountInfo>>() {
                    @Override
                    public void accept(BaseResponse<UnReadCountInfo> unReadCountInfoBaseResponse) throws Exception {
                        if (unReadCountInfoBaseResponse.isSuccess()) {
                            AppPrefs.setAllBookUnReadCount(new Gson().toJson(unReadCountInfoBaseResponse.getResult()));
                        }
                    }
                });
    }
}
