/*
 * Builds the selectable contact tree for one cached book, checking users in advance either from an
 * explicit id list or from a mobile number and department pair. queryFilteredContacts runs on
 * subscription. It skips shared departments, sorts each department's contacts, and emits group
 * nodes, each followed by its user nodes. Checking a user also checks its group and, through
 * markParentsSelected, the ancestors already in the list. The cached Group and User objects are
 * changed in place: the root department id, the users' department fields, the contact order and
 * the pinyin.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactFilterModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonservice.commoninterface.ComparatorSortNumAndUserId;
import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SelectContactByBookModel extends BaseModel implements ContactFilterModel {
    Gson gson;
    Application application;

    private List<ContactItem> mData = new ArrayList<>();

    public SelectContactByBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Recurses from parentId up the parent chain, checking each ancestor found in datas. It stops
     * at "0" or at an id that is not there, and only nodes added earlier can be reached.
     */
    private void markParentsSelected(String parentId, List<ContactItem> datas) {
        if(!parentId.equals("0")) {
            ContactItem parent = null;
            for (int i = 0; i < datas.size(); i++) {
                parent = datas.get(i);
                if(parent.getId().equals(parentId)){
                    parent.setChecked(true);
                    markParentsSelected(parent.getParentId(), datas);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<ContactItem>> queryFilteredContacts(String id1, String id2, boolean contactVisibility, String contactListedWithinDept, String mobile, String deptId) {
        ComparatorSortNumAndUserId comparator = new ComparatorSortNumAndUserId();
        return Observable.create(new ObservableOnSubscribe<List<ContactItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ContactItem>> e) throws Exception {
                List<String> selectedIds = new ArrayList<>();
                if(!TextUtils.isEmpty(id2)) {
                    List<String> strings = Arrays.asList(id2.split(","));
                    selectedIds = new ArrayList<>(strings);
                }

                List<ContactItem> list = new ArrayList<>();
                Book book = BookRepository.getInstance().getBookById(id1);
                // groups is read only inside the null check below, so a missing book yields an
                // empty list.
                List<Group> groups = book != null ? book.getDeptList() : null;
                if (book != null) {
                    for (int j = 0; j < groups.size(); j++) {
                        Group group = groups.get(j);
                        String groupId = "-" + book.getId();
                        // Shared departments are left out entirely, together with their users.
                        if (group.isShare()) {
                            continue;
                        } else {
                            // The root department, with id "-" plus the book id, has its Group id
                            // rewritten to "0", while its node keeps the "-" form. For book "5"
                            // the node id is "-5", the Group id becomes "0", and its users' deptId
                            // becomes "0". Because the cached object is rewritten, a later call no
                            // longer matches it here and uses "0" as the node id. An empty root is
                            // still renamed before it is skipped.
                            if (group.getId().equals(groupId)) {
                                group.setId("0");
                                if (group.getContactCount() == 0) {
                                    continue;
                                }
                            } else {
                                // For every other department, the node id is simply the department
                                // id.
                                groupId = group.getId();
                            }
                        }

                        ContactItem g = new ContactItem(groupId, group.getPartentId(), group, group.getName());
                        list.add(g);

                        // Sorts the cached contact list in place with ComparatorSortNumAndUserId,
                        // so the new order persists between calls.
                        Collections.sort(group.getContactList(), comparator);
                        for (int i = 0; i < group.getContactList().size(); i++) {
                            User user = group.getContactList().get(i);
                            // When contactVisibility is true, every user is skipped and only
                            // department nodes are emitted.
                            if(contactVisibility == true){
                                continue;
                            }
                            String id = "user" + user.getId();
                            // The department fields are set before the checks below, so the deptId
                            // comparison uses this department's id, which is "0" for the root.
                            user.setDeptId(group.getId());
                            user.setDeptName(group.getName());
                            ContactItem c = new ContactItem(id, groupId, user, user.getName());
                            // Selection by id takes precedence. Matched ids are removed, so once
                            // all of them are used up the list is empty and the remaining users
                            // fall through to the mobile check.
                            if (!selectedIds.isEmpty()) {
                                for (int k = selectedIds.size() - 1; k >= 0; k--) {
                                    if (selectedIds.get(k).equals(user.getId())) {
                                        c.setChecked(true);
                                        g.setChecked(true);
                                        markParentsSelected(g.getParentId(), list);
                                        selectedIds.remove(k);
                                        break;
                                    }
                                }
                            } else {
                                // With no selected ids, a user is checked when mobile and deptId
                                // are both non-empty and equal that user's mobile and department.
                                // Several users can match.
                                if(!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(deptId) && mobile.equals(user.getMobile()) && deptId.equals(user.getDeptId())) {
                                    c.setChecked(true);
                                    g.setChecked(true);
                                    markParentsSelected(g.getParentId(), list);
                                }
                            }
                            // Every user node that is added gets its pinyin filled from its name.
                            SearchFilter.fillPinyin((IPinYin) c.getData(), ((User) c.getData()).getName());
                            list.add(c);
                        }
                    }
                }
                e.onNext(list);
                e.onComplete();
            }
        });
    }
}
