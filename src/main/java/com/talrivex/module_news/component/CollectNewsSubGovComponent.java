package com.talrivex.module_news.component;

import com.jess.arms.a.a.a_2;
import com.talrivex.module_news.contract.CollectSubGovView;
import com.talrivex.module_news.mvp.ui.fragment.CollectNewsSubGovFragment;

/**
 * Injects CollectNewsSubGovFragment; the builder must receive both appComponent and module before
 * build() succeeds.
 */
public interface CollectNewsSubGovComponent {
    void inject(CollectNewsSubGovFragment fragment);

    interface Builder {
        Builder appComponent(a_2 appComponent);

        Builder module(CollectSubGovView module);

        CollectNewsSubGovComponent build();

    }
}
