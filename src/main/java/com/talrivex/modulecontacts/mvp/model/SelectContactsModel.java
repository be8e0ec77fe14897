/*
 * Serves contact-book data from local storage as RxJava streams. Each query wraps a synchronous
 * lookup in GroupRepository, BookRepository or ContactRealmDao inside Observable.create, so the
 * lookup runs on whichever thread subscribes and is repeated on every subscription. Each stream
 * emits one value and completes, and an exception thrown by a lookup reaches the subscriber as
 * onError.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.BookDataModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;
import com.talrivex.modulecontacts.mvp.model.cache.GroupRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SelectContactsModel  extends BaseModel implements BookDataModel {

    Gson gson;
    Application application;

    public SelectContactsModel(com.jess.arms.integration.IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The emitted list holds only the top-level groups for areaId, though it is typed
     * List<Object>.
     */
    @Override
    public Observable<List<Object>> queryBookTree(String areaId) {
        return Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                List<Object> groupAndBookList = new ArrayList<>();
                List<Group> groupList = GroupRepository.getInstance().getTopGroups(areaId);
                groupAndBookList.addAll(groupList);
                emitter.onNext(groupAndBookList);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Book> queryBookById(String bookId) {
        return Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> emitter) throws Exception {
                // Under RxJava 2, if the lookup returns null, onNext(null) becomes a
                // NullPointerException delivered as onError instead of an item.
                Book book = BookRepository.getInstance().getBookById(bookId);
                emitter.onNext(book);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<Object>> queryBookContacts(String bookId, String groupId) {
        return Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                // Both lookups use the same bookId and groupId, so subgroups and users come from
                // the same book and group.
                List<Group> groupList = GroupRepository.getInstance().getSubGroups(bookId,groupId);
                List<User> userList = ContactRealmDao.getInstance().listUsersByBook(bookId, groupId);
                List<Object> objects = new ArrayList<>();
                // Groups always precede users in the emitted list. For example, 2 subgroups and 3
                // users give [group, group, user, user, user]; with no subgroups the list is just
                // the users.
                if (groupList.size() > 0) {
                    objects.addAll(groupList);
                }
                objects.addAll(userList);
                emitter.onNext(objects);
                emitter.onComplete();
            }
        });
    }
}
