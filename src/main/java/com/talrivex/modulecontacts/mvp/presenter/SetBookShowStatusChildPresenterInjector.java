/*
 * Six static setters fill SetBookShowStatusChildPresenter's injected fields;
 * SetBookShowStatusChildPresenterFactory.get() calls them after the constructor, in an order
 * different from their declaration order here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link SetBookShowStatusChildPresenter}.
 */
public final class SetBookShowStatusChildPresenterInjector {
  public static void injectApplication(SetBookShowStatusChildPresenter instance,
      Application application) {
    instance.application = application;
  }

  /**
   * Assigns the List<Book> to books by reference, so the presenter works on the very list the
   * provider returned.
   */
  public static void injectBookList(SetBookShowStatusChildPresenter instance, List<Book> books) {
    instance.books = books;
  }

  public static void injectErrorHandler(SetBookShowStatusChildPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Like the other setters, this is a bare assignment with no null check that replaces any adapter
   * set earlier.
   */
  public static void injectAdapter(SetBookShowStatusChildPresenter instance,
      SetBookShowStatusAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectImageLoader(SetBookShowStatusChildPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SetBookShowStatusChildPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
