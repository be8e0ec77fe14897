/*
 * Declares the injection contract for GwdbLiuChengActivity: a caller sets a GwdbFlowView and the
 * shared AppComponent on the builder, calls build(), then passes the activity to inject().
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.GwdbFlowView;
import com.talrivex.modulenotice.mvp.ui.activity.GwdbLiuChengActivity;

/**
 * GwdbLiuCheng  组件
 */
public interface GwdbLiuChengComponent {
    void inject(GwdbLiuChengActivity addSecurityMethodActivity);

    interface GwdbLiuChengComponentBuilder {
        GwdbLiuChengComponentBuilder module(GwdbFlowView module);

        GwdbLiuChengComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        GwdbLiuChengComponent build();
    }
}
