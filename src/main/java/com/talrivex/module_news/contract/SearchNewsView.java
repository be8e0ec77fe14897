/*
 * View contract that adds only an empty-state message for search results.
 */
package com.talrivex.module_news.contract;

import com.jess.arms.mvp.IView;

public interface SearchNewsView extends IView {
    void refreshEmptyView(String message);
}
