/*
 * Declares the injection contract for PublishFileCirculActivity. Its builder takes the
 * AppComponent and a FileCirculatedDetailView via module(), each setter returning the builder,
 * before build().
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView;
import com.talrivex.modulenotice.mvp.ui.activity.PublishFileCirculActivity;

public interface PublishFileCirculComponent {
    void inject(PublishFileCirculActivity publishFileCirculActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(FileCirculatedDetailView module);

        PublishFileCirculComponent build();
    }
}
