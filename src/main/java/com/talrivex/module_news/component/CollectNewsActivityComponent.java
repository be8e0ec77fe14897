/*
 * Declares the injector for CollectNewsActivity and a fluent builder taking the AppComponent and
 * NewsCollectView that the implementation requires before build.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.NewsCollectView;
import com.talrivex.module_news.mvp.ui.activity.CollectNewsActivity;

public interface CollectNewsActivityComponent {
    void inject(CollectNewsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(NewsCollectView module);

        CollectNewsActivityComponent build();
    }
}
