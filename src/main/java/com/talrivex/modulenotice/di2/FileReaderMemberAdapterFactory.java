/*
 * Supplies a FileReaderMemberAdapter over a list of FilecirculDetailInfo.ContactListBean taken
 * from the injected provider. Both get and the static method go through FileReaderModule and
 * reject null.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

public final class FileReaderMemberAdapterFactory implements Factory<FileReaderMemberAdapter> {
  private final Provider<List<FilecirculDetailInfo.ContactListBean>> listProvider;

  public FileReaderMemberAdapterFactory(Provider<List<FilecirculDetailInfo.ContactListBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FileReaderMemberAdapter get() {
    // Pulls a list from listProvider on every call; the adapter shares data with other holders
    // only if that provider caches.
    return provideFileReaderMemberAdapter(listProvider.get());
  }

  public static FileReaderMemberAdapterFactory create(Provider<List<FilecirculDetailInfo.ContactListBean>> listProvider) {
    return new FileReaderMemberAdapterFactory(listProvider);
  }

  public static FileReaderMemberAdapter provideFileReaderMemberAdapter(List<FilecirculDetailInfo.ContactListBean> list) {
    // Static entry point usable without a factory instance; a null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(FileReaderModule.provideFileReaderMemberAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
