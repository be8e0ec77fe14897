/*
 * Builds a MobileContactAdapter for injection: get() obtains a List of Object from the provider
 * and passes it to MobileContactModule, and a null result is rejected with a NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileContactAdapterFactory implements Factory<MobileContactAdapter> {
  /**
   * Asked for a list on every get(), so each new adapter is paired with whichever list the
   * provider returns then.
   */
  private final Provider<List<Object>> listProvider;

  public MobileContactAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public MobileContactAdapter get() {
    return provideMobileContactAdapter(listProvider.get());
  }

  public static MobileContactAdapterFactory create(Provider<List<Object>> listProvider) {
    return new MobileContactAdapterFactory(listProvider);
  }

  public static MobileContactAdapter provideMobileContactAdapter(List<Object> list) {
    return Preconditions.checkNotNull(
        MobileContactModule.provideMobileContactAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
