/*
 * Makes SetBookShowStatusChildPresenter objects for Dagger. get() constructs the presenter from a
 * BookListModel and a ContactBlankView. SetBookShowStatusChildPresenterInjector then writes the
 * error handler, application, image loader, app manager, a List<Book> and a
 * SetBookShowStatusAdapter into its fields. Each get() call returns a newly built presenter and
 * asks every one of the eight providers once.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.BookListModel;
import com.talrivex.modulecontacts.contract.ContactBlankView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SetBookShowStatusAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SetBookShowStatusChildPresenter} from its model and view, then fills in its injected fields.
 */
public final class SetBookShowStatusChildPresenterFactory implements Factory<SetBookShowStatusChildPresenter> {
  private final Provider<BookListModel> modelProvider;

  private final Provider<ContactBlankView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Typed as List<Book>; its value lands in the presenter's books field through injectBookList.
   */
  private final Provider<List<Book>> bookListProvider;

  private final Provider<SetBookShowStatusAdapter> adapterProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public SetBookShowStatusChildPresenterFactory(Provider<BookListModel> modelProvider,
      Provider<ContactBlankView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Book>> bookListProvider, Provider<SetBookShowStatusAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.bookListProvider = bookListProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static form of the constructor, with the same eight parameters in the same order.
   */
  public static SetBookShowStatusChildPresenterFactory create(Provider<BookListModel> modelProvider,
      Provider<ContactBlankView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Book>> bookListProvider, Provider<SetBookShowStatusAdapter> adapterProvider) {
    return new SetBookShowStatusChildPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, bookListProvider, adapterProvider);
  }

  /**
   * Skips injection: the returned presenter has its model and view but no book list, adapter or
   * framework objects.
   */
  public static SetBookShowStatusChildPresenter newInstance(BookListModel model,
      ContactBlankView view) {
    return new SetBookShowStatusChildPresenter(model, view);
  }

  @Override
  public SetBookShowStatusChildPresenter get() {
    // Model and view are resolved before injection because the constructor needs them, so the
    // presenter's constructor cannot use any injected field.
    SetBookShowStatusChildPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SetBookShowStatusChildPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SetBookShowStatusChildPresenterInjector.injectApplication(instance, applicationProvider.get());
    SetBookShowStatusChildPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetBookShowStatusChildPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The book list goes in before the adapter; this factory does not link the two, so any
    // relation between them is up to the presenter or the bindings.
    SetBookShowStatusChildPresenterInjector.injectBookList(instance, bookListProvider.get());
    SetBookShowStatusChildPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
