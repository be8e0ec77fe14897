/*
 * Supplies an SWGLListAdapter over a list of plain Objects from the injected provider, through
 * SwglListModule, with a null check on the result.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.mvp.ui.adapter.SWGLListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SwglAdapterFactory implements Factory<SWGLListAdapter> {
  /**
   * Elements are typed as Object, so the compiler does not check what the list holds.
   */
  private final Provider<List<Object>> listProvider;

  public SwglAdapterFactory(Provider<List<Object>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public SWGLListAdapter get() {
    // Pulls the list on each call; without a caching provider each adapter gets a separate list.
    return provideSwglAdapter(listProvider.get());
  }

  public static SwglAdapterFactory create(Provider<List<Object>> listProvider) {
    return new SwglAdapterFactory(listProvider);
  }

  public static SWGLListAdapter provideSwglAdapter(List<Object> list) {
    return Preconditions.checkNotNull(SwglListModule.provideSwglAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
