/*
 * Builds a SetBookShowStatusAdapter for injection: get() takes a List of Book from the provider
 * and SetBookShowStatusModule wraps it in a new adapter; a null result becomes a
 * NullPointerException.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public final class SetBookShowStatusAdapterFactory implements Factory<SetBookShowStatusAdapter> {
  /**
   * Read once per get(), so each adapter is built over the Book list the provider returns at that
   * call.
   */
  private final Provider<List<Book>> bookListProvider;

  public SetBookShowStatusAdapterFactory(Provider<List<Book>> bookListProvider) {
    this.bookListProvider = bookListProvider;
  }

  @Override
  public SetBookShowStatusAdapter get() {
    return provideSetBookShowStatusAdapter(bookListProvider.get());
  }

  public static SetBookShowStatusAdapterFactory create(Provider<List<Book>> bookListProvider) {
    return new SetBookShowStatusAdapterFactory(bookListProvider);
  }

  /**
   * Static form for callers already holding the list; null check as in get().
   */
  public static SetBookShowStatusAdapter provideSetBookShowStatusAdapter(List<Book> list) {
    return Preconditions.checkNotNull(
        SetBookShowStatusModule.provideSetBookShowStatusAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
