/*
 * Builder contract for SearchNoticeComponent: set a GwdbDetailView and the AppComponent, chaining
 * each call, then call build().
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.GwdbDetailView;

public interface SearchNoticeComponentBuilder {
    SearchNoticeComponentBuilder viewModule(GwdbDetailView viewModule);

    SearchNoticeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    SearchNoticeComponent build();
}
