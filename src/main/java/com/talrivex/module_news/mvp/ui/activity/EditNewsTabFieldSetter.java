/*
 * Assigns an EditNewsTabAdapter straight into the package-visible newsTabAdapter field of
 * EditNewsTabActivity.
 */
package com.talrivex.module_news.mvp.ui.activity;

import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

public final class EditNewsTabFieldSetter {
    public static void setEditTabAdapter(EditNewsTabActivity activity, EditNewsTabAdapter adapter) {
        activity.newsTabAdapter = adapter;
    }
}
