package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.BookListModel;
import com.talrivex.modulecontacts.contract.ContactBlankView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SetBookShowStatusChildPresenter} from its model and view, then fills in its injected fields.
 */
public final class SetBookShowStatusChildPresenterFactory implements b_2<SetBookShowStatusChildPresenter> {
  private final a_2<BookListModel> modelProvider;

  /**
   * Despite its name, this supplies the view passed as the second constructor argument.
   */
  private final a_2<ContactBlankView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Supplies a list of Book, which goes into the presenter's books field through injectBookList.
   */
  private final a_2<List<Book>> bookListProvider;

  private final a_2<SetBookShowStatusAdapter> adapterProvider;

  public SetBookShowStatusChildPresenterFactory(a_2<BookListModel> modelProvider,
      a_2<ContactBlankView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Book>> bookListProvider, a_2<SetBookShowStatusAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.bookListProvider = bookListProvider;
    this.adapterProvider = adapterProvider;
  }

  public static SetBookShowStatusChildPresenterFactory create(a_2<BookListModel> modelProvider,
      a_2<ContactBlankView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Book>> bookListProvider, a_2<SetBookShowStatusAdapter> adapterProvider) {
    return new SetBookShowStatusChildPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, bookListProvider, adapterProvider);
  }

  public static SetBookShowStatusChildPresenter newInstance(BookListModel model,
      ContactBlankView view) {
    // Builds the presenter without books, adapter or the other injected fields. The constructor
    // must not rely on them.
    return new SetBookShowStatusChildPresenter(model, view);
  }

  @Override
  public SetBookShowStatusChildPresenter get() {
    // Each call builds a new presenter and calls each supplier's get() once. The six fields are
    // set only after construction.
    SetBookShowStatusChildPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    SetBookShowStatusChildPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SetBookShowStatusChildPresenterInjector.injectApplication(instance, applicationProvider.get());
    SetBookShowStatusChildPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetBookShowStatusChildPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The book list and the adapter come from separate suppliers, and nothing here connects them.
    SetBookShowStatusChildPresenterInjector.injectBookList(instance, bookListProvider.get());
    SetBookShowStatusChildPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
