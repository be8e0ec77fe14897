/*
 * Declares injection for NewsListSubFragment, set up through a Builder that takes an AppComponent
 * and a NewsListSubView before build() returns the component used by inject.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.NewsListSubView;
import com.talrivex.module_news.mvp.ui.fragment.NewsListSubFragment;

public interface NewsListSubComponent {
    void inject(NewsListSubFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(NewsListSubView module);

        NewsListSubComponent build();
    }
}
