/*
 * Loads a book's contacts for a selection screen, keeps the User entries for local keyword search,
 * and sends the view a map of manager roles keyed by mobile number. loadContacts fetches the items
 * on the io scheduler and hands them to the view. It then refills loadedUsers and builds the role
 * map from the book held in BookRepository. search pushes keywords into a debounced PublishSubject
 * that the first call creates. The filter reads loadedUsers and searchKeyword, so its results
 * depend on the latest loadContacts and the newest keyword.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactGroupModel;
import com.talrivex.modulecontacts.contract.ContactSelectView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SelectContactByCommonUsePresenter extends BasePresenter<ContactGroupModel, ContactSelectView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
        // errorHandler is cleared after the base teardown; subscribers built earlier were handed
        // the reference at construction.
        errorHandler = null;
    }

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    AppManager appManager;

    public SelectContactByCommonUsePresenter(ContactGroupModel model, ContactSelectView rootView) {
        super(model, rootView);
    }

    /**
     * isAdd goes unchanged to showSelectedContacts. The first subscribeOn puts the query on the io
     * scheduler. The second makes the doOnSubscribe callback, and so showLoading, run on the main
     * thread. doFinally hides the loading on success, error or disposal, and the lifecycle binding
     * disposes the call when the view's lifecycle ends.
     */
    public void loadContacts(String bookId,boolean isAdd) {
        mModel.queryGroupContacts(bookId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //显示进度条
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ContactItem>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<ContactItem> data) {
                        if (null != mRootView) {
                            mRootView.showSelectedContacts(data,isAdd);
                        }
                        // Only items whose data is a User are kept. loadedUsers is cleared first,
                        // so it follows what the view shows.
                        loadedUsers.clear();
                        for (ContactItem contactItem : data) {
                            if(contactItem.getData() instanceof User){
                                User user = (User) contactItem.getData();
                                loadedUsers.add(user);
                            }
                        }
                        // The role map is built only after the view has the contacts, on the main
                        // thread inside onNext.
                        loadRoleList(bookId);
                    }
                });
    }


    /**
     * Holds the keyword from the newest search call. The filter reads this field when it runs, not
     * the debounced value it was handed.
     */
    private String searchKeyword = "";
    /**
     * CopyOnWriteArrayList lets the filter on the io thread iterate a snapshot while onNext clears
     * and refills the list on the main thread.
     */
    private List<User> loadedUsers = new CopyOnWriteArrayList<>();
    /**
     * Created by the first search call and reused by every later call.
     */
    PublishSubject<String> searchSubject;

    public void search(String keyword) {
        searchKeyword = keyword;
        if (null == searchSubject) {
            searchSubject = PublishSubject.create();
            // Only a keyword followed by 300 ms with no newer push reaches the filter. Example:
            // pushes of "a" then "ab" 100 ms apart filter once, for "ab".
            searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                    .flatMap(new Function<String, ObservableSource<List<User>>>() {
                        @Override
                        public ObservableSource<List<User>> apply(final String keyword) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<List<User>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<User>> emitter) throws Exception {
                                    List<User> result = new ArrayList<>();
                                    // With no loaded users this source neither emits nor
                                    // completes, so refreshSearchResult is not called and the view
                                    // keeps its previous result.
                                    if(loadedUsers.isEmpty()){
                                        return;
                                    }
                                    // An empty keyword skips the filter and passes an empty list
                                    // to refreshSearchResult.
                                    if (!TextUtils.isEmpty(keyword)) {
                                        result = SearchFilter.filterUsers(searchKeyword, loadedUsers);
                                    }
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                        @Override
                        public void onNext(List<User> data) {
                            if (null != mRootView) {
                                mRootView.refreshSearchResult(data);
                            }
                        }
                    });
            // This runs only on the first call. After sleeping 300 ms the thread pushes the
            // current keyword once more, under the same lock as the push below. Example:
            // search("a") pushes "a" at once and again about 300 ms later, and the debounce then
            // emits about 300 ms after that second push.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(300);
                        synchronized (SelectContactByCommonUsePresenter.this) {
                            searchSubject.onNext(searchKeyword);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        // Every call pushes the keyword. Pushes synchronize on the presenter, so the helper thread
        // and the caller never call onNext at the same time, as a Subject requires.
        synchronized (this) {
            searchSubject.onNext(searchKeyword);
        }

    }

    /**
     * Builds a map from manager mobile to role codes: 0 for the book's manager mobile, 1 for any
     * other department manager. It returns without touching the view when bookId is empty or
     * BookRepository has no such book.
     */
    private void loadRoleList(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        Book book = BookRepository.getInstance().getBookById(bookId);
        if (null == book) {
            return;
        }
        String deptManagerMobile = book.getManagerMobile();
        //构建员工部门角色列表,key:mobile,value:role types;
        Map<String, List<Integer>> roleListMap = new HashMap<>();
        List<Map<String, String>> tempGroupList = new ArrayList<>();
        Type type = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        // Each manager mobile gets its own list. Example: a department with managers A (the book
        // manager) and B gives A -> [0] and B -> [1]. A mobile listed in several departments
        // keeps the last department's list.
        for (Group group : book.getDeptList()) {
           if(!TextUtils.isEmpty(group.getManagerName())){
               // Each department's managerName is parsed as a JSON array of string maps. Only the
               // "Mobile" field is read, and entries with an empty or absent one are skipped.
               for (Map<String, String> item : new Gson().<List<Map<String, String>>>fromJson(group.getManagerName(), type)) {
                   String managerMobile = item.get("Mobile");
                   List<Integer> roleList = new ArrayList<>();
                   if (!TextUtils.isEmpty(managerMobile) && managerMobile.equals(deptManagerMobile)) {
                       roleList.add(0);
                   } else if (!TextUtils.isEmpty(managerMobile)) {
                       roleList.add(1);
                   }
                   if (!TextUtils.isEmpty(managerMobile)) {
                       roleListMap.put(managerMobile, roleList);
                   }
               }
           }
        }

        //单位老大角色
        if (!roleListMap.containsKey(deptManagerMobile)) {
            // Reached when no department lists the book manager. Example: book manager M and a
            // department listing only B give {B: [1], M: [0]}.
            List<Integer> roleList = new ArrayList<>();
            roleList.add(0);
            roleListMap.put(deptManagerMobile, roleList);
        }

        if (null != mRootView) {
            mRootView.refreshRoleListToView(roleListMap);
        }
    }
}
