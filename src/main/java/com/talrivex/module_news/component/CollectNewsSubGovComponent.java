/*
 * Declares the injector for CollectNewsSubGovFragment and a fluent builder taking the AppComponent
 * and CollectSubGovView that the implementation requires before build.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.CollectSubGovView;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubGovFragment;

public interface CollectNewsSubGovComponent {
    void inject(CollectNewsSubGovFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(CollectSubGovView module);

        CollectNewsSubGovComponent build();

    }
}
