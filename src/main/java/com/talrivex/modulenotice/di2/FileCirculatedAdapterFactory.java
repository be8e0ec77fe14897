/*
 * Supplies a FileCirculatedListAdapter over a FileCirculated list taken from the injected
 * provider. The instance get and the static method both go through FileCirculatedModule and reject
 * a null result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public final class FileCirculatedAdapterFactory implements Factory<FileCirculatedListAdapter> {
  private final Provider<List<FileCirculated>> listProvider;

  public FileCirculatedAdapterFactory(Provider<List<FileCirculated>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public FileCirculatedListAdapter get() {
    // Calls listProvider each time; with an uncached provider every adapter would get its own
    // empty list.
    return provideFileCirculatedAdapter(listProvider.get());
  }

  public static FileCirculatedAdapterFactory create(Provider<List<FileCirculated>> listProvider) {
    return new FileCirculatedAdapterFactory(listProvider);
  }

  /**
   * Static so callers holding a list can build an adapter without a factory instance; a null from
   * the module raises NullPointerException.
   */
  public static FileCirculatedListAdapter provideFileCirculatedAdapter(List<FileCirculated> list) {
    return Preconditions.checkNotNull(FileCirculatedModule.provideFileCirculatedAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
