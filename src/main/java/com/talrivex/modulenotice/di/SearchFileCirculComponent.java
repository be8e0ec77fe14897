/*
 * Declares an injection point for SearchFileCirculActivity and a chaining Builder whose view() and
 * appComponent() setters take a FileCirculatedListView2 and an AppComponent before build().
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.FileCirculatedListView2;
import com.talrivex.modulenotice.mvp.ui.activity.SearchFileCirculActivity;

public interface SearchFileCirculComponent {
    void inject(SearchFileCirculActivity activity);

    interface Builder {
        Builder view(FileCirculatedListView2 view);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent); //用于接收需要依赖的AppComponent

        SearchFileCirculComponent build();
    }
}
