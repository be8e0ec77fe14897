/*
 * Positive-button callback for the clear-history dialog: it asks the activity's presenter to clear
 * the search history, reaching it through the package-visible getPresenter.
 */
package com.talrivex.module_news.mvp.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SearchHistoryClearListener implements MaterialDialog.SingleButtonCallback {
    final SearchNewsActivity activity;

    SearchHistoryClearListener(SearchNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.getPresenter().clearHistory();
    }
}
