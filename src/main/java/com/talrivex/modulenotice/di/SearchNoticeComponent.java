/*
 * Declares the single injection method for SearchNoticeActivity; SearchNoticeComponentBuilder
 * produces instances.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.GwdbDetailView;
import com.talrivex.modulenotice.mvp.ui.activity.SearchNoticeActivity;

public interface SearchNoticeComponent {
    void inject(SearchNoticeActivity searchNoticeActivity);
}
