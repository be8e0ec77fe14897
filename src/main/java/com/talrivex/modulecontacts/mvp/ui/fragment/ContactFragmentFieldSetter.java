/*
 * Assigns a ContactListAdapter directly to a ContactFragment's contactListAdapter field, so code
 * outside the fragment can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import com.talrivex.modulecontacts.mvp.ui.adapter.ContactListAdapter;

public final class ContactFragmentFieldSetter {
    public static void setListAdapter(ContactFragment instance, ContactListAdapter adapter) {
        instance.contactListAdapter = adapter;
    }
}
