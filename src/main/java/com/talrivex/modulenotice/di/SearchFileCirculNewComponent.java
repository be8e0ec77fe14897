/*
 * Declares how SearchFileCirculNewActivity is injected: a builder accepts the AppComponent and a
 * FileCirculatedDetailView2 through chaining setters, and build() yields the component whose
 * inject() fills the activity.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView2;
import com.talrivex.modulenotice.mvp.ui.activity.SearchFileCirculNewActivity;

public interface SearchFileCirculNewComponent {
    void inject(SearchFileCirculNewActivity searchFileCirculNewActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(FileCirculatedDetailView2 module);

        SearchFileCirculNewComponent build();
    }
}
