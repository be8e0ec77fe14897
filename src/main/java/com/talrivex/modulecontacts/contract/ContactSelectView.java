/*
 * View contract for picking contacts: it receives the selected ContactItem nodes with a selection
 * flag, role lists of integers keyed by string, and User search results.
 */
package com.talrivex.modulecontacts.contract;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IView;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface ContactSelectView extends IView {
    /**
     * 刷新选中联系人
     */
    void showSelectedContacts(List<ContactItem> list, boolean isSelected);

    void refreshRoleListToView(Map<String, List<Integer>> map);

    void refreshSearchResult(List<User> list);
}
