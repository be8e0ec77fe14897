/*
 * Declares one reactive query that emits ContactItem tree nodes for a given book id and user id.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

public interface ContactItemModel extends IModel {
    Observable<List<ContactItem>> queryContactItems(String bookId, String userId);
}
