/*
 * Declares injection for FilecirculDetailActivity: its Builder takes an AppComponent and a
 * FileCirculatedReadView, and build() returns the component whose inject method receives the
 * activity.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.FileCirculatedReadView;
import com.talrivex.modulenotice.mvp.ui.activity.FilecirculDetailActivity;

public interface FilecirculDetailComponent {
    void inject(FilecirculDetailActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder module(FileCirculatedReadView view);

        FilecirculDetailComponent build();
    }
}
