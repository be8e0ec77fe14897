/*
 * View contract whose single callback passes a list of ContactItem nodes to the view's adapter.
 */
package com.talrivex.modulecontacts.contract;

import java.util.List;

import com.jess.arms.mvp.IView;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

public interface ContactListView extends IView {
    void refreshAdapter(List<ContactItem> data);
}
