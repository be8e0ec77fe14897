package com.talrivex.modulecontacts.di;

import com.talrivex.modulecontacts.contract.BookListView;
import com.talrivex.modulecontacts.mvp.ui.activity.SelectBookActivity;

/**
 * Injects SelectBookActivity. build() requires both a BookListView and the app component.
 */
public interface SelectBookComponent {
  void inject(SelectBookActivity activity);

  interface SelectBookComponentBuilder {
    SelectBookComponentBuilder selectBookModule(BookListView module);

    SelectBookComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    SelectBookComponent build();
  }
}
