package com.talrivex.workplatform.mvp.model.db;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;

/**
 * The workbench groups stored in Realm, per unit. Reads hand out detached copies, so a caller may
 * change them (permissions, unread counts) without touching the stored ones.
 */
public class WorkGroupRepository {
    private static final WorkGroupRepository INSTANCE = new WorkGroupRepository();

    public static WorkGroupRepository getInstance() {
        return INSTANCE;
    }

    /** The unit's groups in their configured order, each with its modules; empty when none is stored. */
    public List<WorkGroup> queryWorkGroups(String govId) {
        Realm realm = Realm.getDefaultInstance();
        List<WorkGroup> groups = realm.copyFromRealm(realm.where(WorkGroup.class)
                .equalTo("govId", govId)
                .sort("ApplicationGroupSort", Sort.ASCENDING)
                .findAll());
        realm.close();
        return groups;
    }
}
