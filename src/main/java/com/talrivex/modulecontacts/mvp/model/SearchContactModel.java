/*
 * Answers contact searches from local storage. queryContactInfo finds one user by mobile in a
 * book. queryContactsList flattens a group and all of its sub-groups, depth first, into one User
 * list, filling in department name, book name, depth level and pinyin through SearchFilter.
 * addOfficeContact adds an office entry for each group with any office field set, and
 * collectUsersRecursive walks the sub-groups below the first level. transferContact is the only
 * remote call and goes straight to ContactApi.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactQueryModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;
import com.talrivex.modulecontacts.mvp.model.cache.GroupRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import timber.log.Timber;

public class SearchContactModel extends BaseModel implements ContactQueryModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SearchContactModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits the first user with this mobile in the book, or an empty User when there is none, so
     * exactly one item always comes before completion.
     */
    @Override
    public Observable<User> queryContactInfo(String bookId, String mobile) {
        return Observable.create(new ObservableOnSubscribe<User>() {
            @Override
            public void subscribe(ObservableEmitter<User> emitter) throws Exception {
                User user = ContactRealmDao.getInstance().findFirstUserByMobileInBook(mobile, bookId);
                if (user == null) {
                    user = new User();
                }
                emitter.onNext(user);
                emitter.onComplete();
            }
        });
    }

    /**
     * An empty bookId or groupId returns every user from BookRepository unchanged. Otherwise an
     * unknown book, a book whose role is "0", or an unknown group yields an empty list.
     */
    @Override
    public Observable<List<User>> queryContactsList(String bookId, String groupId) {
        return Observable.create(new ObservableOnSubscribe<List<User>>() {
            @Override
            public void subscribe(ObservableEmitter<List<User>> emitter) throws Exception {
                List<User> userList = new ArrayList<>();
                if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(groupId)) {
                    userList.addAll(BookRepository.getInstance().getAllUsers());
                } else {
                    Book book = BookRepository.getInstance().getBookById(bookId);
                    if (book != null) {
                        // The book's department list is emptied as soon as the book is found,
                        // before the role check and whatever its outcome.
                        book.getDeptList().clear();
                        if (!book.getRole().equals("0")) {
                            Group group = GroupRepository.getInstance().getGroup(bookId, groupId);
                            if (group != null) {
                                group.getContactList().clear();
                                List<User> userArrayList = ContactRealmDao.getInstance().listUsersByBook(bookId, group.getId());
                                // Users are merged by mobile plus govId. A repeat appends its
                                // position to the first entry's, comma separated, and isn't added
                                // again: positions "Head" then "Clerk" give "Head,Clerk", and an
                                // entry with no position takes the repeat's. Only this first group
                                // is merged this way; rows from the recursive walk skip this
                                // check.
                                for (int i = 0; i < userArrayList.size(); i++) {
                                    User user = userArrayList.get(i);
                                    boolean isOk = false;
                                    for (int k = 0; k < userList.size(); k++) {
                                        if (userList.get(k).getMobile().equals(user.getMobile()) && userList.get(k).getGovId().equals(user.getGovId())) {
                                            String deptName = userList.get(k).getPosition();
                                            if (!TextUtils.isEmpty(deptName)) {
                                                if (!TextUtils.isEmpty(user.getPosition())) {
                                                    deptName = deptName + "," + user.getPosition();
                                                }
                                            } else {
                                                deptName = user.getPosition();
                                            }
                                            userList.get(k).setPosition(deptName);
                                            isOk = true;
                                            break;
                                        }
                                    }
                                    if (!isOk) {
                                        user.setDeptName(group.getName());
                                        user.setGovName(book.getName());
                                        // Level 0 marks users of the requested group itself; users
                                        // of its sub-groups start at level 1.
                                        user.setDeptLevel(0);
                                        SearchFilter.fillPinyin(user, user.getName());
                                        userList.add(user);
                                    }
                                }
                                //添加办公电话信息
                                addOfficeContact(userList, book.getName(), group);
                                Timber.tag("contactsdebug").d("userList.size:" + userList.size());
                                // Sub-groups are walked only after this group's users and office
                                // entry are in place, so the list reads group by group in
                                // depth-first order.
                                collectUsersRecursive(userList, book.getId(), group.getId(), book.getName(), group.getName(), 1);
                            }
                        }
                    }
                }
                emitter.onNext(userList);
                emitter.onComplete();
            }
        });
    }

    /**
     * For each sub-group of groupId, in repository order, appends that group's contact list, then
     * its office entry, then recurses with level + 1 before moving to the next sibling. The users
     * come from Group.getContactList, not from ContactRealmDao.
     */
    private void collectUsersRecursive(List<User> userList, String bookId, String groupId, String bookName, String groupName, int level) {
        List<Group> subGroups = GroupRepository.getInstance().getSubGroups(bookId, groupId);
        for (int i = 0; i < subGroups.size(); i++) {
            Group temp = subGroups.get(i);
            List<User> innerUserList = temp.getContactList();
            for (int k = 0; k < innerUserList.size(); k++) {
                User user = innerUserList.get(k);
                user.setDeptName(temp.getName());
                user.setGovName(bookName);
                SearchFilter.fillPinyin(user, user.getName());
                user.setDeptLevel(level);
                userList.add(user);
            }
            //添加办公电话信息
            addOfficeContact(userList, bookName, temp);
            collectUsersRecursive(userList, bookId, temp.getId(), bookName, temp.getName(), level + 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls the same ContactApi.getUserCall endpoint as a status update, with newUserId as the
     * third argument.
     */
    @Override
    public Observable<BaseResponse> transferContact(String bookId, String userId, String newUserId) {
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getUserCall(bookId, userId, newUserId);
    }

    /**
     * Appends an office User only when email, fax, address, telephone or second telephone is
     * non-empty. The telephone goes into mobile and the second telephone into tel. Pinyin is
     * filled from the fixed name, so the entry sorts and matches like a real contact.
     */
    private void addOfficeContact(List<User> userList, String name, Group group) {
        if (!TextUtils.isEmpty(group.getEmail()) || !TextUtils.isEmpty(group.getFax())
                || !TextUtils.isEmpty(group.getAddress()) || !TextUtils.isEmpty(group.getTelephone()) || !TextUtils.isEmpty(group.getTelephone2())) {
            User officeContact = new User();
            officeContact.setId("办公电话");
            officeContact.setName("办公电话");
            officeContact.setRoomNum(group.getAddress());
            officeContact.setMobile(group.getTelephone());
            officeContact.setTel(group.getTelephone2());
            officeContact.setFax(group.getFax());
            officeContact.setEmail(group.getEmail());
            officeContact.setDeptId(group.getId());
            officeContact.setDeptName(group.getName());
            officeContact.setGovId(group.getGovId());
            officeContact.setGovName(name);
            officeContact.setPosition(group.getName());
            SearchFilter.fillPinyin(officeContact, officeContact.getName());
            userList.add(officeContact);
        }
    }
}
