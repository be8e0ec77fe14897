/*
 * Declares one reactive query that emits ContactItem tree nodes under a contacts root, narrowed by
 * a filter key, user role, contact status and ztCode, plus the isFromUnContacts flag.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

public interface ContactFilterModel extends IModel {
    /**
     * 查询联系人
     */
    Observable<List<ContactItem>> queryFilteredContacts(String contactsRoot, String filterKey,
                                                       boolean isFromUnContacts, 
                                                       String userRole, String contactStatus, String ztCode);
}
