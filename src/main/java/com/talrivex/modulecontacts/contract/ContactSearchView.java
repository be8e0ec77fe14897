/*
 * View contract for contact search results: it receives ContactItem nodes for the adapter,
 * matching User results, and role lists of integers keyed by string.
 */
package com.talrivex.modulecontacts.contract;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IView;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface ContactSearchView extends IView {
    void refreshAdapter(List<ContactItem> list);

    void refreshSearchResult(List<User> list);
    void refreshRoleListToView(Map<String, List<Integer>> map);


}
