/*
 * Singleton factory that returns a new, empty ContactListBean list from FileReaderModule on every
 * get, after a null check.
 */
package com.talrivex.modulenotice.di2;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

public final class FileReaderMemberListFactory implements Factory<List<FilecirculDetailInfo.ContactListBean>> {
  public static FileReaderMemberListFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static List<FilecirculDetailInfo.ContactListBean> provideFileReaderMemberList() {
    return Preconditions.checkNotNull(FileReaderModule.provideFileReaderMemberList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<FilecirculDetailInfo.ContactListBean> get() {
    return provideFileReaderMemberList();
  }

  /**
   * Holder idiom: the single INSTANCE is created lazily and thread-safely on the first getInstance
   * call.
   */
  private static final class InstanceHolder {
    private static final FileReaderMemberListFactory INSTANCE = new FileReaderMemberListFactory();
  }
}
