/*
 * Declares injection for FileCirculatedFragment: its Builder takes an AppComponent and a
 * ListEmptyView, and build() returns the component whose inject method receives the fragment.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.ListEmptyView;
import com.talrivex.modulenotice.mvp.ui.fragment.FileCirculatedFragment;

public interface FileCirculatedComponent {
    void inject(FileCirculatedFragment fileCirculatedFragment);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(ListEmptyView module);

        FileCirculatedComponent build();
    }
}
