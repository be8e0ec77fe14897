/*
 * Turns one cached book into a flat list of ContactItem tree nodes for multi-selection, with users
 * chosen earlier already checked. queryContactItems runs on subscription. Each department of the
 * book becomes a group node, followed directly by one node for each of its users. When a user's id
 * appears in the comma-separated selection, markParentsSelected checks the user node, its group
 * node and every ancestor already in the list.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactItemModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SelectContact2Model extends BaseModel implements ContactItemModel {
    Gson gson;
    Application application;

    public SelectContact2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Walks up from groupId by parent id and checks each ancestor it finds. It stops at "0" or at
     * the first id that is not present. Only nodes already in datas can be reached, so a parent
     * department listed after its child in the book stays unchecked.
     */
    private void markParentsSelected(String groupId, List<ContactItem> datas) {
        if(!groupId.equals("0")) {
            ContactItem group = null;
            for (int i = 0; i < datas.size(); i++) {
                group = datas.get(i);
                if(group.getId().equals(groupId)){
                    group.setChecked(true);
                    markParentsSelected(group.getParentId(), datas);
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
    public Observable<List<ContactItem>> queryContactItems(String bookId, String selectedItems) {
        return Observable.create(new ObservableOnSubscribe<List<ContactItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ContactItem>> e) throws Exception {
                List<String> selectedIds = new ArrayList<>();
                // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList because
                // matched ids are removed later. "a,b" gives ["a","b"], and an empty or null
                // string gives no selections.
                if(!TextUtils.isEmpty(selectedItems)) {
                    List<String> strings = Arrays.asList(selectedItems.split(","));
                    selectedIds = new ArrayList<>(strings);
                }

                List<ContactItem> list = new ArrayList<>();
                Book book = BookRepository.getInstance().getBookById(bookId);
                // An unknown bookId yields an empty list, not an error.
                if (book != null) {
                    for (int j = 0; j < book.getDeptList().size(); j++) {
                        Group group = book.getDeptList().get(j);
                        String groupId = "-" + book.getId();
                        // The department whose id is "-" plus the book id ("-7" for book "7") is
                        // dropped when it has no contacts.
                        if (group.getId().equals(groupId) && group.getContactCount() == 0) {
                            continue;
                        }
                        ContactItem g = new ContactItem(group.getId(), group.getPartentId(), group, group.getName());
                        list.add(g);
                        for (int i = 0; i < group.getContactList().size(); i++) {
                            User user = group.getContactList().get(i);
                            // User node ids get a "user" prefix to keep them apart from department
                            // ids in the same list.
                            String id = "user" + user.getId();
                            ContactItem c = new ContactItem(id, user.getDeptId(), user, user.getName());
                            for (int k = 0; k < selectedIds.size(); k++) {
                                if (selectedIds.get(k).equals(user.getId())) {
                                    c.setChecked(true);
                                    g.setChecked(true);
                                    markParentsSelected(g.getParentId(), list);
                                    // Each selected id is used up on its first match, so a user
                                    // listed in two departments is checked only under the first.
                                    // Removing at k is safe because the loop breaks right after.
                                    selectedIds.remove(k);
                                    break;
                                }
                            }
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
