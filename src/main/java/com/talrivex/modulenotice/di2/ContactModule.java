/*
 * Static recipes for the contact screen, called by the factories: a new empty ArrayList, and a
 * ReceiveContactAdapter wrapping the list passed in.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;

public abstract class ContactModule {

    static List<ContactInfo> provideContactList() {
        return new ArrayList<>();
    }

    /**
     * The adapter keeps the given list, so the caller must pass the list it intends to share.
     */
    static ReceiveContactAdapter provideContactAdapter(List<ContactInfo> list) {
        return new ReceiveContactAdapter(list);
    }
}
