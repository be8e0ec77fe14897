/*
 * Builds a ReadedMemberAdapter from a list of NoticeDetailInfo.ContactListBean: get() obtains the
 * list from the provider given at construction and passes it to ReadedMemberModule.createAdapter,
 * failing with NullPointerException on a null adapter.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;

public final class ReadedMemberAdapterFactory implements Factory<ReadedMemberAdapter> {
    private final Provider<List<NoticeDetailInfo.ContactListBean>> provider;

    public ReadedMemberAdapterFactory(Provider<List<NoticeDetailInfo.ContactListBean>> provider) {
        this.provider = provider;
    }

    /**
     * Static creator matching the constructor; the provider is only stored, so no list is
     * requested until get() is called.
     */
    public static ReadedMemberAdapterFactory create(Provider<List<NoticeDetailInfo.ContactListBean>> provider) {
        return new ReadedMemberAdapterFactory(provider);
    }

    public static ReadedMemberAdapter provideAdapter(List<NoticeDetailInfo.ContactListBean> list) {
        return Preconditions.checkNotNull(ReadedMemberModule.createAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReadedMemberAdapter get() {
        return provideAdapter(this.provider.get());
    }
}
