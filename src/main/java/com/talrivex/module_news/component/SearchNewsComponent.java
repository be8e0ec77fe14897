/*
 * Declares injection for SearchNewsActivity. DaggerSearchNewsComponent implements it, and its
 * build() insists that appComponent and module were both supplied.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.SearchNewsView;
import com.talrivex.module_news.mvp.ui.activity.SearchNewsActivity;

public interface SearchNewsComponent {
    void inject(SearchNewsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(SearchNewsView module);

        SearchNewsComponent build();
    }
}
