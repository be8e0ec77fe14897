/*
 * Declares how GwdbDetailSubFragment gets its dependencies: a builder takes the AppComponent and a
 * FileCirculatedSelectView, and build() yields the component whose inject() fills the fragment.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.FileCirculatedSelectView;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbDetailSubFragment;

public interface GwdbDetailSubComponent {
    void inject(GwdbDetailSubFragment fragment);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(FileCirculatedSelectView view);

        GwdbDetailSubComponent build();
    }
}
