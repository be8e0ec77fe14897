/*
 * View contract for role-based contact lists: it shows contacts with a flag for key searches,
 * receives role lists as integer lists keyed by string, and opens a role dialog.
 */
package com.talrivex.modulecontacts.contract;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IView;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

public interface ContactRoleView extends IView {

    void showRoleContacts(List<ContactItem> contactsData, boolean isSearchByKey);

    void refreshRoleListToView(Map<String, List<Integer>> listMap);

    /**
     * 显示角色选择对话框
     */
    void showDialog();


}
