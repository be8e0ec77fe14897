/*
 * Fetches the commonly used contacts for a group from the server and converts the response into a
 * flat list of ContactItem tree nodes. The getOaContacts response from ContactApi is mapped with
 * flatMap. The top-level group with id "0" is handled first, and its users become nodes parented
 * to "0". Then every remaining group yields a group node followed by its users. A failed response
 * produces an empty list rather than an error, and each User is rebuilt field by field from
 * ContactCommonUse and gets its pinyin filled.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.contract.ContactGroupModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactCommonUse;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SelectContactByCommonUseModel extends BaseModel implements ContactGroupModel {
    Gson gson;
    Application application;

    public SelectContactByCommonUseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<ContactItem>> queryGroupContacts(String groupId) {
        return mRepositoryManager.obtainRetrofitService(ContactApi.class).getOaContacts(groupId).flatMap(new Function<BaseResponse<List<ContactCommonUse>>, ObservableSource<List<ContactItem>>>() {
            @Override
            public ObservableSource<List<ContactItem>> apply(@NonNull BaseResponse<List<ContactCommonUse>> listBaseResponse) throws Exception {
                List<ContactItem> list = new ArrayList<>();
                // When isSuccess is false, all conversion is skipped and subscribers receive an
                // empty list.
                if(listBaseResponse.isSuccess()) {
                    User user;
                    ContactItem contactItem;
                    String id;
                    String parentId;
                    List<ContactCommonUse> groups = listBaseResponse.getResult();
                    // Scans from the end and stops at the first "0" group found, so only one such
                    // group is handled here. Any other group with that id stays for the second
                    // loop.
                    for (int index = groups.size() - 1; index >= 0; index--) {
                        ContactCommonUse group = groups.get(index);
                        // the group with id "0" holds top-level contacts
                        if(group.getId().equals("0")) {
                            for (ContactCommonUse meAndUser : group.getContactList()) {
                                // Only the listed fields are copied onto a new User, and nothing
                                // else from the response entry is carried over.
                                user = new User();
                                user.setId(meAndUser.getId());
                                user.setDeptId(meAndUser.getDeptId());
                                user.setName(meAndUser.getName());
                                user.setDeptName(meAndUser.getDeptName());
                                user.setGovId(meAndUser.getGovId());
                                user.setMobile(meAndUser.getMobile());
                                user.setUserId(meAndUser.getUserId());
                                user.setPosition(meAndUser.getPosition());

                                id = "user" + user.getId();
                                // Top-level users have no group node; their parent id "0" is the
                                // root of the tree.
                                contactItem = new ContactItem(id, "0", user, user.getName());
                                SearchFilter.fillPinyin((IPinYin) contactItem.getData(), ((User) contactItem.getData()).getName());
                                list.add(contactItem);
                            }
                            // Removing the group from the response list keeps it out of the second
                            // loop. The removal comes just before break, so the index stays valid.
                            groups.remove(index);
                            break;
                        }
                    }

                    Group g;
                    ContactCommonUse group;
                    for (int i = 0; i < groups.size(); i++) {
                        group =  groups.get(i);
                        // Group nodes are built from the id, name, parent id and contact count
                        // only. Each is added before its users, so a parent always comes before
                        // its children.
                        g = new Group();
                        g.setId(group.getId());
                        g.setName(group.getName());
                        g.setPartentId(group.getPartentId());
                        g.setContactCount(group.getContactCount());
                        contactItem = new ContactItem(g.getId(), g.getPartentId(), g, g.getName());
                        list.add(contactItem);
                        for (ContactCommonUse meAndUser : group.getContactList()) {
                            user = new User();
                            user.setId(meAndUser.getId());
                            user.setDeptId(meAndUser.getDeptId());
                            user.setName(meAndUser.getName());
                            user.setDeptName(meAndUser.getDeptName());
                            user.setGovId(meAndUser.getGovId());
                            user.setMobile(meAndUser.getMobile());
                            user.setUserId(meAndUser.getUserId());
                            user.setPosition(meAndUser.getPosition());

                            id = "user" + user.getId();
                            // Outside group "0", a user is attached to the group it is listed
                            // under.
                            parentId = group.getId().equals("0") ? "0" : group.getId();
                            contactItem = new ContactItem(id, parentId, user, user.getName());
                            SearchFilter.fillPinyin((IPinYin) contactItem.getData(), ((User) contactItem.getData()).getName());
                            list.add(contactItem);
                        }
                    }
                }
                // fromArray with a single argument emits the whole list as one item and then
                // completes.
                return Observable.fromArray(list);
            }
        });
    }
}
