/*
 * Builds the list of searchable groups from the books cached in BookRepository. queryGroupList
 * does its work only when subscribed, emits one list and then completes. When both ids are set, it
 * walks the department tree of one book below a starting department, using collectSubGroups.
 * Otherwise it flattens the departments of every book whose role is not "0". Each emitted group
 * gets its book name and pinyin filled in place, so the cached Group objects themselves are
 * changed.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactGroupListModel;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;

public class SearchGroupModel extends BaseModel implements ContactGroupListModel {
    Gson gson;
    Application application;

    public SearchGroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<Group>> queryGroupList(String govId, String userId) {
        return Observable.create(new ObservableOnSubscribe<List<Group>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Group>> e) throws Exception {
                List<Group> list = new ArrayList<>();
                List<Book> books = BookRepository.getInstance().getAllBooks();
                // Both ids must be non-empty for the subtree search. If either is null or empty,
                // the whole-directory branch runs instead.
                if(!TextUtils.isEmpty(govId) && !TextUtils.isEmpty(userId)) {
                    for (int i = 0; i < books.size(); i++) {
                        Book book = books.get(i);
                        // Only a book whose id equals govId and whose role is not "0" is searched.
                        // Inside it, the department whose id equals userId is the root of the
                        // walk. The root itself is not added, only its descendants.
                        if (!book.getRole().equals("0") && book.getId().equals(govId)) {
                            for (int j = 0; j < book.getDeptList().size(); j++){
                                Group group = book.getDeptList().get(j);
                                if(group.getId().equals(userId)) {
                                    list.addAll(collectSubGroups(book.getName(), book.getDeptList(), govId, group.getId()));
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < books.size(); i++) {
                        Book book = books.get(i);
                        if (!book.getRole().equals("0")) {
                            for (int j = 0; j < book.getDeptList().size(); j++) {
                                Group group = book.getDeptList().get(j);
                                // The department whose id is "-" plus the book id ("-12" for book
                                // "12") is skipped only when its contact count is zero. Every
                                // other department is kept.
                                String groupId = "-" + book.getId();
                                if (group.getId().equals(groupId) && group.getContactCount() == 0) {
                                    continue;
                                }
                                group.setGovName(book.getName());
                                SearchFilter.fillPinyin(group, group.getName());
                                list.add(group);
                            }
                        }
                    }
                }
                // Exactly one list is emitted, and it is empty when nothing matches.
                e.onNext(list);
                e.onComplete();
            }
        });
    }

    /**
     * Collects depth-first: each child whose parent id equals the given id is added, followed at
     * once by its own descendants, so a parent always comes before its subtree. Example: with A→B,
     * B→C and A→D, a call for A yields B, C, D. The whole list is rescanned at each level. Parent
     * ids must form a tree, because a cycle would recurse until the stack overflows.
     */
    private List<Group> collectSubGroups(String govName, List<Group> arrays, String govId, String userId){
        List<Group> groups = new ArrayList<>();
        Group node;
        for (int i = 0; i < arrays.size(); i++) {
            node = arrays.get(i);
            if(node.getPartentId().equals(userId)) {
                node.setGovName(govName);
                SearchFilter.fillPinyin(node, node.getName());
                groups.add(node);
                groups.addAll(collectSubGroups(govName, arrays, govId, node.getId()));
            }
        }
        return groups;
    }
}
