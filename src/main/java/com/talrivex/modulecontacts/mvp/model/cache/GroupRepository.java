/*
 * Reads the department groups of a contact book from the default Realm through a lazily created
 * singleton. Groups are matched by govId, the owning book's id, and linked to their parent through
 * partentId, with "0" standing for the top level. Every method opens its own Realm, copies results
 * out with copyFromRealm so they outlive it, and closes it before returning.
 * getAllDescendantGroups walks the tree by running the same child query recursively on one shared
 * Realm.
 */
package com.talrivex.modulecontacts.mvp.model.cache;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Group;

/**
 * 本地分组数据访问层 - 负责从 Realm 缓存中读取分组数据
 */
public class GroupRepository {

    /**
     * Created on the first getInstance call and reused afterwards. It carries no other state.
     */
    private static GroupRepository instance;

    private GroupRepository() {
    }

    public static GroupRepository getInstance() {
        if (instance == null) {
            instance = new GroupRepository();
        }
        return instance;
    }

    /**
     * 获取指定 ID 的分组
     */
    public Group getGroup(String book360Id, String groupId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Group> query = realm.where(Group.class);
        query.equalTo("govId", book360Id);
        query.equalTo("id", groupId);
        // Both govId and id must match. A detached copy is returned, or null when no group
        // matches.
        Group group = query.findFirst();
        if (group != null) {
            group = realm.copyFromRealm(group);
        }
        realm.close();
        return group;
    }

    /**
     * 获取指定 ID 的显示分组
     */
    public Group getShownGroup(String book360Id, String groupId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Group> query = realm.where(Group.class);
        query.equalTo("govId", book360Id);
        query.equalTo("id", groupId);
        // Same lookup as getGroup with isShow also required, so a hidden group returns null.
        query.equalTo("isShow", true);
        Group group = query.findFirst();
        if (group != null) {
            group = realm.copyFromRealm(group);
        }
        realm.close();
        return group;
    }

    /**
     * 获取子分组列表（按排序号）
     */
    public List<Group> getSubGroups(String book360Id, String parentId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Group> query = realm.where(Group.class);
        query.equalTo("govId", book360Id);
        // Returns direct children only, ascending by sortNum. A parent with no children gives an
        // empty list.
        query.equalTo("partentId", parentId);
        query.sort("sortNum");
        List<Group> groups = realm.copyFromRealm(query.findAll());
        realm.close();
        return groups;
    }

    /**
     * 获取所有子孙分组（递归展开）
     */
    public List<Group> getAllDescendantGroups(String book360Id, String parentId) {
        List<Group> result = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // One Realm serves the whole recursion and is closed only after collectDescendants
        // returns.
        collectDescendants(realm, book360Id, parentId, result);
        realm.close();
        return result;
    }

    private void collectDescendants(Realm realm, String book360Id, String parentId, List<Group> result) {
        RealmQuery<Group> query = realm.where(Group.class);
        query.equalTo("govId", book360Id);
        query.equalTo("partentId", parentId);
        query.sort("sortNum");
        List<Group> children = realm.copyFromRealm(query.findAll());
        // All children of a group are added before descending into any of them. Example: root
        // children A and B, A with child A1, B with child B1 give [A, B, A1, B1]. The recursion
        // stops at groups that have no children.
        result.addAll(children);
        if (!children.isEmpty()) {
            for (int i = 0; i < children.size(); i++) {
                collectDescendants(realm, book360Id, children.get(i).getId(), result);
            }
        }
    }

    /**
     * 获取顶层分组
     */
    public List<Group> getTopGroups(String book360Id) {
        // Top-level groups are those whose partentId is the literal "0".
        return getSubGroups(book360Id, "0");
    }
}
