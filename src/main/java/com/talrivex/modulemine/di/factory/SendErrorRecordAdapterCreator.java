/*
 * Creates a new SendErrorRecordAdapter on each get(), taking the list the injected provider
 * returns at that moment and passing it to SendErrorRecordListModule. A null result throws
 * NullPointerException with the message shown. No instance is cached, so sharing one adapter needs
 * a wrapper such as DoubleCheck.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public final class SendErrorRecordAdapterCreator implements Factory<SendErrorRecordAdapter> {
  private final Provider<List<UserErrorRecord>> listProvider;

  public SendErrorRecordAdapterCreator(Provider<List<UserErrorRecord>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SendErrorRecordAdapter get() {
    return provideSendErrorRecordAdapter(listProvider.get());
  }

  public static SendErrorRecordAdapterCreator create(
      Provider<List<UserErrorRecord>> listProvider) {
    return new SendErrorRecordAdapterCreator(listProvider);
  }

  public static SendErrorRecordAdapter provideSendErrorRecordAdapter(List<UserErrorRecord> list) {
    return Preconditions.checkNotNull(SendErrorRecordListModule.provideSendErrorRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
