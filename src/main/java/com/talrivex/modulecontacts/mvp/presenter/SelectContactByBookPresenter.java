/*
 * Loads the contacts of one book, works out which mobiles hold manager roles, and runs a local
 * keyword search over the loaded users. loadContacts queries the model with the filter options,
 * refills contactItems, keeps the User entries in bookUsers, refreshes the view and then calls
 * loadRoles for the same book. loadRoles reads the cached book, maps each manager's mobile to a
 * role list and hands the map to the view. search feeds the keyword into a subject, debounced by
 * 300 ms, whose filter reads bookUsers and whose results reach the view on the main thread.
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
import com.talrivex.modulecontacts.contract.ContactFilterModel;
import com.talrivex.modulecontacts.contract.ContactSearchView;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SelectContactByBookPresenter extends BasePresenter<ContactFilterModel, ContactSearchView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    // UI情報
    private String searchKeyword = "";
    /**
     * Created on the first search call and reused for every later keyword.
     */
    PublishSubject<String> searchSubject;
    /**
     * 展示中的用户列表
     */
    List<ContactItem> contactItems = new ArrayList<>();

    /**
     * 簿联系人列表
     */
    private volatile List<User> bookUsers = new ArrayList<>();

    public SelectContactByBookPresenter(ContactFilterModel model, ContactSearchView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 生成簿角色列表
     *
     * @param bookId 搜索簿的ID
     */
    private void loadRoles(String bookId) {
        // An empty id or a book missing from the repository cache returns without calling the
        // view, so the view keeps its previous role map.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }

        Book book = BookRepository.getInstance().getBookById(bookId);
        if (book == null) {
            return;
        }
        String bookManagerMobile = book.getManagerMobile();
        // Gson needs this token to parse a manager field as a JSON array of string-to-string maps.
        Type type = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        Map<String, List<Integer>> groupedMap = new HashMap<>();
        List<Map<String, List<Integer>>> listMapData = new ArrayList<>();
        for (Group group : book.getDeptList()) {
            // One list per manager. Example: managers A (the book manager) and B give A [0] and
            // B [1]. A mobile found in several groups keeps the last group's list.
            if (!TextUtils.isEmpty(group.getManagerName())) {
                // Each group's manager field is parsed as that array, and only the Mobile key of
                // each object is read.
                List<Map<String, String>> superUsers = new Gson().fromJson(group.getManagerName(), type);
                for (Map<String, String> superUser : superUsers) {
                    // A manager entry without a mobile leaves this list empty, and it is never
                    // stored.
                    List<Integer> groupRoleList = new ArrayList<>();
                    String mobile = superUser.get("Mobile");
                    if (!TextUtils.isEmpty(mobile) && mobile.equals(bookManagerMobile)) {
                        groupRoleList.add(0);
                    } else if (!TextUtils.isEmpty(mobile)) {
                        groupRoleList.add(1);
                    }
                    if (!TextUtils.isEmpty(mobile)) {
                        groupedMap.put(mobile, groupRoleList);
                    }
                }
            }
        }
        // Adds the book manager with role 0 when no group named them, so the map always holds the
        // book manager's mobile.
        if (!groupedMap.containsKey(bookManagerMobile)) {
            List<Integer> roleList = new ArrayList<>();
            roleList.add(0);
            groupedMap.put(bookManagerMobile, roleList);
        }
        if (mRootView != null) {
            mRootView.refreshRoleListToView(groupedMap);
        }
    }

    /**
     * 载入
     */
    public void loadContacts(String bookId, String keyword, boolean isOnline, String deptId, String roleId, String sortOrder) {
        // Queried on an IO thread and delivered on the main thread until the fragment is
        // destroyed.
        mModel.queryFilteredContacts(bookId, keyword, isOnline, deptId, roleId, sortOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<List<ContactItem>>(errorHandler) {
                    @Override
                    public void onNext(List<ContactItem> contactItemList) {
                        // contactItems is refilled in place and bookUsers is replaced by a new list.
                        // bookUsers keeps only items whose data is a User, and it is the source for local search.
                        contactItems.clear();
                        contactItems.addAll(contactItemList);
                        List<User> users = new ArrayList<>();
                        for (ContactItem contactItem : contactItems) {
                            if (contactItem.getData() instanceof User) {
                                users.add((User) contactItem.getData());
                            }
                        }
                        // Assigned as one new list, so a search running on another thread sees
                        // either the old users or the new ones, never a half-filled list.
                        bookUsers = users;
                        if (mRootView != null) {
                            mRootView.refreshAdapter(contactItems);
                        }
                        // Roles are built only after a successful query, on the main thread, once
                        // the items are shown.
                        loadRoles(bookId);
                    }
                });
    }

    public void search(String keyword) {
        // The filter reads this field rather than the emitted value, so each run uses the most
        // recently stored keyword.
        searchKeyword = keyword;
        if (searchSubject == null) {
            searchSubject = PublishSubject.create();
            // flatMap starts a filter for each debounced keyword without cancelling an earlier
            // one, so every run's result is passed on to the view.
            searchSubject
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .flatMap(new Function<String, ObservableSource<List<User>>>() {
                        @Override
                        public ObservableSource<List<User>> apply(final String searchQueryStr) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<List<User>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<User>> emitter) throws Exception {
                                    List<User> filteredContacts = new ArrayList<>();
                                    List<User> users = bookUsers;

                                    // With no users loaded yet nothing is emitted, so the view
                                    // keeps its current search result.
                                    if (users.isEmpty()) {
                                        return;
                                    }

                                    // 搜索模式下，为了保证搜索结果为簿内联系人中搜出，在这里取得所有簿内联系人
                                    if (!TextUtils.isEmpty(searchQueryStr)) {
                                        filteredContacts = SearchFilter.filterUsers(searchKeyword, users);
                                    }
                                    // An empty keyword sends the empty list, which clears the
                                    // view's search result; a non-empty one sends the users
                                    // SearchFilter.filterUsers returns.
                                    emitter.onNext(filteredContacts);
                                    emitter.onComplete();
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                        @Override
                        public void onNext(List<User> filteredContacts) {
                            if (mRootView != null) {
                                mRootView.refreshSearchResult(filteredContacts);
                            }
                        }
                    });
            // On the first call only, a helper thread sends the stored keyword again after 300 ms.
            // Because debounce waits 300 ms after each item, the first filter then runs about 600
            // ms after the call.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        //休眠300毫秒
                        Thread.sleep(300);
                        // Takes the same lock as the direct emission below.
                        synchronized (SelectContactByBookPresenter.this) {
                            searchSubject.onNext(searchKeyword);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            };
            thread.start();
        }

        // Both emissions lock the presenter, so the helper thread and the caller never call onNext
        // on the subject at the same time.
        synchronized (this) {
            searchSubject.onNext(searchKeyword);
        }
    }
}
