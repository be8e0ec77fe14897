/*
 * Turns the server's tag tree into one flat list of ContactItem entries: each child tag of the
 * first result becomes a Group item, followed immediately by a User item for each member of that
 * tag. queryContactPage uses the default ContactApi endpoints, and queryContactPageByKey does the
 * same against endpoints built from a caller-supplied base URL. Both fetch the tag list
 * asynchronously, then inside flatMap issue one blocking member request per tag. As a result the
 * whole list is emitted once, after every tag has been resolved. The gson and application fields
 * are not read here.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactPageModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.ContactApi;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SelectContactByTagModel extends BaseModel implements ContactPageModel {

    Gson gson;
    Application application;

    public SelectContactByTagModel(com.jess.arms.integration.IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * topGroupId selects the tag tree and is reused as govId for each member request; flag is
     * passed only to the tag query.
     */
    @Override
    public Observable<List<ContactItem>> queryContactPage(String topGroupId, int flag) {
        ContactApi contactApi = mRepositoryManager.obtainRetrofitService(ContactApi.class);

        // flatMap maps the single tag response to a single list. If the response is not
        // successful, the emitted list is empty rather than an error.
        return contactApi.getContactsTags(topGroupId, flag)
                .flatMap(new Function<BaseResponse<List<ContactsTag>>, ObservableSource<List<ContactItem>>>() {
                    @Override
                    public ObservableSource<List<ContactItem>> apply(BaseResponse<List<ContactsTag>> listBaseResponse) throws Exception {
                        List<ContactItem> list = new ArrayList<ContactItem>();
                        if (listBaseResponse.isSuccess()) {
                            // Only the first entry of the result is used. An empty result makes
                            // get(0) throw, which RxJava delivers to the subscriber as onError.
                            List<ContactsTag.ChildrenBean> children = listBaseResponse.getResult().get(0).getChildren();
                            //群的显示逻辑
                            for (int i = 0; i < children.size(); i++) {
                                ContactsTag.ChildrenBean childrenBean = children.get(i);
                                Group group = new Group();
                                group.setId(childrenBean.getId());
                                group.setName(childrenBean.getName());
                                // Every tag becomes a group with parent id "0". Its count starts
                                // at 0 and stays there unless the member request succeeds.
                                group.setPartentId("0");
                                group.setContactCount(0);
                                ContactItem<Group> groupItem = new ContactItem<Group>(group.getId(), group.getPartentId(), group, group.getName());
                                list.add(groupItem);

                                //获取该标签下的通讯录信息
                                Map<String, Object> params = new HashMap<>();
                                // The member query is scoped by topGroupId as govId and this tag's
                                // id as markIds.
                                params.put("govId", topGroupId);
                                params.put("markIds", childrenBean.getId());
                                // A single page of up to 10000 rows is requested, so members
                                // beyond that are not listed. blockingFirst below halts the
                                // current thread for each tag until the response arrives, and an
                                // error thrown there fails the whole stream.
                                params.put("page", "1");
                                params.put("rows", "10000");
                                //获取该标签下的成员
                                BaseResponse<List<ContactsTagUser>> bean1 = mRepositoryManager.obtainRetrofitService(ContactApi.class).getContactsByGroup(params)
                                        .blockingFirst();
                                // A failed member response leaves the group item in the list with
                                // no users after it and a count of 0.
                                if (bean1.isSuccess()) {
                                    List<ContactsTagUser> contactsTagUsers = bean1.getRows();
                                    //循环将成员添加到list中
                                    groupItem.getData().setContactCount(contactsTagUsers.size());
                                    // Each member is copied field by field into a new User,
                                    // because the list items carry User data rather than
                                    // ContactsTagUser.
                                    for (int j = 0; j < contactsTagUsers.size(); j++) {
                                        ContactsTagUser contactsTagUser = contactsTagUsers.get(j);
                                        User user = new User();
                                        user.setId(contactsTagUser.getId());
                                        user.setName(contactsTagUser.getName());
                                        user.setDeptId(contactsTagUser.getDeptId());
                                        user.setDeptName(contactsTagUser.getDeptName());
                                        user.setGovId(contactsTagUser.getGovId());
                                        user.setMobile(contactsTagUser.getMobile());
                                        user.setPosition(contactsTagUser.getPosition());
                                        user.setUserId(contactsTagUser.getUserId());
                                        user.setRoomNum(contactsTagUser.getRoomNum());
                                        //这里标记一下ID,以user前缀作为用户的标记
                                        String fKey = "user" + user.getId();
                                        // Users get the prefixed key as id and the group item's id
                                        // as parent, so a member with id 42 becomes "user42" under
                                        // its tag, distinct from a tag whose id is 42. A member
                                        // listed under two tags appears twice, both times keyed
                                        // "user42".
                                        ContactItem<User> userItem = new ContactItem<User>(fKey, groupItem.getId(), user, user.getName());
                                        list.add(userItem);
                                    }
                                }
                            }

                        }
                        // fromArray with one argument emits the whole list as a single item and
                        // then completes.
                        return Observable.fromArray(list);
                    }
                });

    }

    /**
     * Same flow as queryContactPage, but both requests go to absolute URLs formed by appending
     * fixed paths to urlKey, and the member request uses getContactsTagUsers.
     */
    @Override
    public Observable<List<ContactItem>> queryContactPageByKey(String urlKey, String topGroupId, int flag) {
        ContactApi contactApi = mRepositoryManager.obtainRetrofitService(ContactApi.class);

        // urlKey is joined without a separator, so a trailing slash on it yields a double slash
        // before the path.
        return contactApi.getContactsTagsByUrl(urlKey + "/v1/User/GetGroupTreeList#url_ignore", topGroupId, flag)
                .flatMap(new Function<BaseResponse<List<ContactsTag>>, ObservableSource<List<ContactItem>>>() {
                    @Override
                    public ObservableSource<List<ContactItem>> apply(BaseResponse<List<ContactsTag>> listBaseResponse) throws Exception {
                        List<ContactItem> list = new ArrayList<ContactItem>();
                        if (listBaseResponse.isSuccess()) {
                            // As above, the first result entry must exist; each of its children
                            // produces one group item and one blocking member request.
                            List<ContactsTag.ChildrenBean> children = listBaseResponse.getResult().get(0).getChildren();
                            //群的显示逻辑
                            for (int i = 0; i < children.size(); i++) {
                                ContactsTag.ChildrenBean childrenBean = children.get(i);
                                Group group = new Group();
                                group.setId(childrenBean.getId());
                                group.setName(childrenBean.getName());
                                group.setPartentId("0");
                                group.setContactCount(0);
                                ContactItem<Group> groupItem = new ContactItem<Group>(group.getId(), group.getPartentId(), group, group.getName());
                                list.add(groupItem);

                                //获取该标签下的通讯录信息
                                Map<String, Object> params = new HashMap<>();
                                // Same member query parameters as the default variant: govId, this
                                // tag as markIds, page 1 of up to 10000 rows.
                                params.put("govId", topGroupId);
                                params.put("markIds", childrenBean.getId());
                                params.put("page", "1");
                                params.put("rows", "10000");
                                //获取该标签下的成员
                                BaseResponse<List<ContactsTagUser>> bean1 = mRepositoryManager.obtainRetrofitService(ContactApi.class).getContactsTagUsers(urlKey + "/v1/User/GetContactsByGroup#url_ignore", params)
                                        .blockingFirst();
                                // On failure the group stays memberless with count 0. On success
                                // the count is set to the number of rows, and then the users are
                                // appended.
                                if (bean1.isSuccess()) {
                                    List<ContactsTagUser> contactsTagUsers = bean1.getRows();
                                    //循环将成员添加到list中
                                    groupItem.getData().setContactCount(contactsTagUsers.size());
                                    for (int j = 0; j < contactsTagUsers.size(); j++) {
                                        ContactsTagUser contactsTagUser = contactsTagUsers.get(j);
                                        User user = new User();
                                        user.setId(contactsTagUser.getId());
                                        user.setName(contactsTagUser.getName());
                                        user.setDeptId(contactsTagUser.getDeptId());
                                        user.setDeptName(contactsTagUser.getDeptName());
                                        user.setGovId(contactsTagUser.getGovId());
                                        user.setMobile(contactsTagUser.getMobile());
                                        user.setPosition(contactsTagUser.getPosition());
                                        user.setUserId(contactsTagUser.getUserId());
                                        user.setRoomNum(contactsTagUser.getRoomNum());
                                        //这里标记一下ID,以user前缀作为用户的标记
                                        String fKey = "user" + user.getId();
                                        // Keys follow the same "user" + id scheme, so results from
                                        // both variants are shaped alike.
                                        ContactItem<User> userItem = new ContactItem<User>(fKey, groupItem.getId(), user, user.getName());
                                        list.add(userItem);
                                    }
                                }
                            }

                        }
                        // Emits exactly one list; a non-successful tag response yields an empty
                        // one.
                        return Observable.fromArray(list);
                    }
                });

    }
}
