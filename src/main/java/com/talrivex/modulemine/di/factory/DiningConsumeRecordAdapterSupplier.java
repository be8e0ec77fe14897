/*
 * Builds a new DiningConsumeRecordAdapter on every get() from the list the injected provider
 * returns at that moment. The work goes through DiningConsumeRecordCopyModule, and a null result
 * is turned into a NullPointerException with the message shown. The static create and provide
 * methods give the same result without holding an instance.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public final class DiningConsumeRecordAdapterSupplier implements Factory<DiningConsumeRecordAdapter> {
  private final Provider<List<DiningConsumeRecord>> listProvider;

  public DiningConsumeRecordAdapterSupplier(Provider<List<DiningConsumeRecord>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public DiningConsumeRecordAdapter get() {
    return provideDiningConsumeRecordAdapter(listProvider.get());
  }

  public static DiningConsumeRecordAdapterSupplier create(
      Provider<List<DiningConsumeRecord>> listProvider) {
    return new DiningConsumeRecordAdapterSupplier(listProvider);
  }

  public static DiningConsumeRecordAdapter provideDiningConsumeRecordAdapter(
      List<DiningConsumeRecord> list) {
    // Calls the package-private module method, so this class must stay in the same package as
    // DiningConsumeRecordCopyModule.
    return Preconditions.checkNotNull(DiningConsumeRecordCopyModule.provideDiningConsumeRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
