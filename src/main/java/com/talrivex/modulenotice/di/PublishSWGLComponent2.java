/*
 * Declares the component contract for PublishSWGLActivity. Its Builder must receive a
 * NoticeSelectView and an AppComponent before build returns a component whose inject fills that
 * activity.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.talrivex.modulenotice.mvp.ui.activity.PublishSWGLActivity;

public interface PublishSWGLComponent2 {
    void inject(PublishSWGLActivity instance);

    interface Builder {
        PublishSWGLComponent2.Builder view(NoticeSelectView view);

        PublishSWGLComponent2.Builder appComponent(AppComponent appComponent);
        PublishSWGLComponent2 build();
    }
}
