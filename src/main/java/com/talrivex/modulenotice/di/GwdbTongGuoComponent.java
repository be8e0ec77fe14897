/*
 * Declares how GwdbTongGuoActivity gets its dependencies: the builder takes a NoticeSettingView
 * and the shared AppComponent, build() returns the component, and inject() then receives the
 * activity.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeSettingView;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbTongGuoActivity;

/**
 * GwdbTongGuo  组件
 */
public interface GwdbTongGuoComponent {
    void inject(GwdbTongGuoActivity addSecurityMethodActivity);

    interface GwdbTongGuoComponentBuilder {
        GwdbTongGuoComponentBuilder module(NoticeSettingView module);

        GwdbTongGuoComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        GwdbTongGuoComponent build();
    }
}
