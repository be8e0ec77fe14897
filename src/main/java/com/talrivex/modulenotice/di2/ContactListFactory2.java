/*
 * Supplies the contact list binding through one shared factory instance, created lazily by the
 * nested holder class; each get() returns the list built by ReadedMemberModule, and a null list
 * throws NullPointerException with the message shown.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;

public final class ContactListFactory2 implements Factory<List<NoticeDetailInfo.ContactListBean>> {
    /**
     * INSTANCE is created only when getInstance first touches this holder, by JVM class
     * initialization, with no explicit locking.
     */
    private static final class InstanceHolder {
        private static final ContactListFactory2 INSTANCE = new ContactListFactory2();
    }

    public static ContactListFactory2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static List<NoticeDetailInfo.ContactListBean> provideList() {
        return Preconditions.checkNotNull(ReadedMemberModule.createContactList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<NoticeDetailInfo.ContactListBean> get() {
        return provideList();
    }
}
