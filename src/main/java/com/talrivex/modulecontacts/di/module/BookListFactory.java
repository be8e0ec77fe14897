/*
 * Supplies a List of Book for injection by delegating to SetBookShowStatusModule.provideBookList
 * and failing with a NullPointerException if that returns null.
 */
package com.talrivex.modulecontacts.di.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public final class BookListFactory implements Factory<List<Book>> {
  @Override
  public List<Book> get() {
    // No caching here: two get() calls give two separate new empty lists.
    return provideBookList();
  }

  public static BookListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Book> provideBookList() {
    return Preconditions.checkNotNull(
        SetBookShowStatusModule.provideBookList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BookListFactory INSTANCE = new BookListFactory();
  }
}
