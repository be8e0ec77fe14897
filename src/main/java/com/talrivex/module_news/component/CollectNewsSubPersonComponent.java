/*
 * Declares the injector for CollectNewsSubPersonFragment and a fluent builder taking the
 * AppComponent and CollectSubPersonView that the implementation requires before build.
 */
package com.talrivex.module_news.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.module_news.contract.CollectSubPersonView;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubPersonFragment;

public interface CollectNewsSubPersonComponent {
    void inject(CollectNewsSubPersonFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(CollectSubPersonView module);

        CollectNewsSubPersonComponent build();

    }
}
