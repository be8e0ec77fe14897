/*
 * Declares injection for NewsFragment: a Builder is given an AppComponent and a NewsView, and
 * build() yields the component whose inject populates the fragment.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.NewsView;
import com.talrivex.module_news.mvp.ui.fragment.NewsFragment;

public interface NewsComponent {
    void inject(NewsFragment fragment);

    interface Builder {

        NewsComponent.Builder appComponent(AppComponent appComponent);

        NewsComponent.Builder module(NewsView module);

        NewsComponent build();
    }
}
