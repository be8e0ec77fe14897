/*
 * Declares paged ContactItem queries, one unfiltered and one narrowed by a key, each taking a
 * since string and an int value.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

public interface ContactPageModel extends IModel {
    // 分页查询联系人
    Observable<List<ContactItem>> queryContactPage(String since, int value);

    Observable<List<ContactItem>> queryContactPageByKey(String key, String since, int value);

}
