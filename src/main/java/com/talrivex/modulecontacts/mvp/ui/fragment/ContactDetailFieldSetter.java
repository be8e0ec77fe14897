/*
 * Assigns a user list directly to the package-visible users field of a ContactDetailSubFragment,
 * so code outside the fragment can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public final class ContactDetailFieldSetter {
    public static void setUsers(ContactDetailSubFragment instance, List<User> users) {
        instance.users = users;
    }
}
