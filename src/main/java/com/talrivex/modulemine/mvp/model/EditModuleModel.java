/*
 * Turns the server's jurisdiction (permission) data into Book entries with permission states, and
 * keeps two JSON caches in AppPrefs: the raw BookAuthInfo and the already processed book list.
 * getBookList posts to a full address, merges the server's books into the cached processed list
 * and saves it, and also appends the new entries to the raw cache when one exists. getBookListAll
 * fetches the whole jurisdiction, overwrites the raw cache and returns freshly built books without
 * reading or writing the processed list. Both wrap the Retrofit Observable in Observable.just and
 * wait on it inside flatMap, so the request runs only when the returned Observable is subscribed,
 * on that thread. The returned response copies code, msg and success from the server and carries
 * an empty list on failure.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.BookModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.mine.bean.BookAuthInfo;

public class EditModuleModel extends BaseModel implements BookModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public EditModuleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removes every book whose id equals the given one, walking from the end so a removal never
     * shifts an index not yet visited; for ids [1,2,2] and id "2", i=2 and then i=1 are removed,
     * leaving [1]. TextUtils.equals also treats two null ids as equal.
     */
    private static void removeBookById(List<Book> books, String id) {
        for (int i = books.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(id, books.get(i).getId())) {
                books.remove(i);
            }
        }
    }

    @Override
    public Observable<BaseResponse<List<Book>>> getBookList(String header, Map<String, String> commandParams) {
        // The full address is the caller's header plus a fixed path and a "#url_ignore" suffix;
        // nothing is sent until flatMap subscribes to this inner Observable below.
        Observable<Observable<BaseResponse<BookAuthInfo>>> observable = Observable.just(mRepositoryManager.obtainRetrofitService(MineApiService.class).postBookAuthInfo(header + "/v1/User/GetAllJurisdiction_new" + "#url_ignore", commandParams));
        return observable.flatMap(new Function<Observable<BaseResponse<BookAuthInfo>>, ObservableSource<BaseResponse<List<Book>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<Book>>> apply(Observable<BaseResponse<BookAuthInfo>> listObservable) throws Exception {
                // blockingFirst waits for the single response; a network or parse error is thrown
                // out of apply, so the returned Observable ends with that error instead of a
                // failed response.
                BaseResponse<BookAuthInfo> bookAuthInfoBaseResponse = listObservable.blockingFirst();
                BaseResponse<List<Book>> baseResponse = new BaseResponse<>();//最终要返回的列表
                baseResponse.setCode(bookAuthInfoBaseResponse.getCode());
                baseResponse.setMsg(bookAuthInfoBaseResponse.getMsg());
                baseResponse.setSuccess(bookAuthInfoBaseResponse.isSuccess());
                List<Book> bookList = new ArrayList<>();
                if (baseResponse.isSuccess()) {//接口成功，生成所有帐本的权限列表
                    // When a raw permission cache exists, the server's entries are appended to its
                    // gove list and the result is saved again without removing duplicates; when
                    // none is stored, this branch writes nothing.
                    String oldBookAuthInfoJson = AppPrefs.getAllBookAuth();
                    if (!TextUtils.isEmpty(oldBookAuthInfoJson)) {
                        BookAuthInfo oldBookAuthInfo;
                        Type type = new TypeToken<BookAuthInfo>() {}.getType();
                        oldBookAuthInfo = new Gson().fromJson(oldBookAuthInfoJson, type);
                        oldBookAuthInfo.getGoveList().addAll(bookAuthInfoBaseResponse.getResult().getGoveList());
                        AppPrefs.setAllBookAuth(new Gson().toJson(oldBookAuthInfo));
                    }
                    //获取已处理过权限的帐本列表json字符串
                    String bookListJsonStrWithPermission = AppPrefs.getAllBookAuthAfterHandlerPermission();
                    // Cached books come first and the server's books are appended after them. A
                    // cached book with the same id is replaced by the server's copy.
                    if (!TextUtils.isEmpty(bookListJsonStrWithPermission)) {
                        // Restoring the previously processed list means books the server did not
                        // return this time stay in the result with their last stored state.
                        Type type = new TypeToken<List<Book>>() {}.getType();
                        bookList.addAll(new Gson().fromJson(bookListJsonStrWithPermission, type));
                    }
                    BookAuthInfo bookAuthInfo = bookAuthInfoBaseResponse.getResult();
                    for (int i = 0; i < bookAuthInfo.getGoveList().size(); i++) {
                        BookAuthInfo.GoveListBean bookAuthInfoResult = bookAuthInfo.getGoveList().get(i);
                        Book bookInfoResult = new Book();
                        // The numeric id becomes a string by concatenation, e.g. 15 becomes "15",
                        // the form removeBookById compares.
                        bookInfoResult.setId("" + bookAuthInfoResult.getId());
                        bookInfoResult.setName(bookAuthInfoResult.getName());
                        bookInfoResult.setManagerMobile(bookAuthInfoResult.getManagerMobile());
                        bookInfoResult.setBookAuthState(BookAuthInfo.getBookAuthStateByBookId(bookAuthInfoResult));
                        // The some-one state is computed from the whole response, not from this
                        // entry.
                        bookInfoResult.setBookAuthStateSomeOne(BookAuthInfo.getBookAuthStateBySomeOneBook(bookAuthInfo));
                        // Removing before adding moves a replaced book to the end: cached ids
                        // [1,2,3] with server entry [2] give [1,3,2], where 2 is the server's
                        // copy.
                        removeBookById(bookList, bookInfoResult.getId());
                        bookList.add(bookInfoResult);
                    }
                    // Only a successful call replaces the stored list.
                    AppPrefs.setAllBookAuthAfterHandlerPermission(new Gson().toJson(bookList));//存储处理过权限的列表。
                }
                // On failure no cache is touched and the result is an empty list, never null.
                baseResponse.setResult(bookList);
                return Observable.fromArray(baseResponse);
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<Book>>> getBookListAll(Map<String, String> commandParams) {
        Observable<Observable<BaseResponse<BookAuthInfo>>> observable = Observable.just(mRepositoryManager.obtainRetrofitService(MineApiService.class).getAllJurisdiction(commandParams));
        return observable.flatMap(new Function<Observable<BaseResponse<BookAuthInfo>>, ObservableSource<BaseResponse<List<Book>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<Book>>> apply(Observable<BaseResponse<BookAuthInfo>> listObservable) throws Exception {
                BaseResponse<BookAuthInfo> bookAuthInfoBaseResponse = listObservable.blockingFirst();
                BaseResponse<List<Book>> baseResponse = new BaseResponse<>();//最终要返回的列表
                baseResponse.setCode(bookAuthInfoBaseResponse.getCode());
                baseResponse.setMsg(bookAuthInfoBaseResponse.getMsg());
                baseResponse.setSuccess(bookAuthInfoBaseResponse.isSuccess());
                List<Book> bookList = new ArrayList<>();
                if (baseResponse.isSuccess()) {//接口成功，生成所有帐本的权限列表
                    // Overwrites the raw permission cache with exactly the server's result;
                    // getBookList later appends to this stored value.
                    AppPrefs.setAllBookAuth(new Gson().toJson(bookAuthInfoBaseResponse.getResult()));//后台传递的所有帐本权限状态json字符串
                    BookAuthInfo bookAuthInfo = bookAuthInfoBaseResponse.getResult();
                    int size = bookAuthInfo.getGoveList().size();
                    for (int i = 0; i < size; i++) {
                        BookAuthInfo.GoveListBean bookAuthInfoResult = bookAuthInfo.getGoveList().get(i);
                        Book bookInfoResult = new Book();
                        bookInfoResult.setId("" + bookAuthInfoResult.getId());
                        // The book is added before its other fields are set; because the list
                        // holds the same object, the later setters still show in the result.
                        bookList.add(bookInfoResult);
                        bookInfoResult.setManagerMobile(bookAuthInfoResult.getManagerMobile());
                        bookInfoResult.setBookAuthState(BookAuthInfo.getBookAuthStateByBookId(bookAuthInfoResult));
                        // Here too each book gets the state computed from the whole response.
                        bookInfoResult.setBookAuthStateSomeOne(BookAuthInfo.getBookAuthStateBySomeOneBook(bookAuthInfo));
                    }
                }
                baseResponse.setResult(bookList);
                return Observable.fromArray(baseResponse);
            }
        });
    }
}
