/*
 * DaggerSendErrorRecordComponent wraps this factory in DoubleCheck, so within one component its
 * get() runs only once. Each get() reads the list provider, which is the component's cached shared
 * list, and passes it to SendErrorRecordBackupModule to build the adapter. A null result throws
 * NullPointerException.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public final class SendErrorRecordAdapterProvider implements Factory<SendErrorRecordAdapter> {
  private final Provider<List<UserErrorRecord>> listProvider;

  public SendErrorRecordAdapterProvider(Provider<List<UserErrorRecord>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SendErrorRecordAdapter get() {
    return provideSendErrorRecordAdapter(listProvider.get());
  }

  public static SendErrorRecordAdapterProvider create(Provider<List<UserErrorRecord>> listProvider) {
    return new SendErrorRecordAdapterProvider(listProvider);
  }

  public static SendErrorRecordAdapter provideSendErrorRecordAdapter(List<UserErrorRecord> list) {
    return Preconditions.checkNotNull(SendErrorRecordBackupModule.provideSendErrorRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
