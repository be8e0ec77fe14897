/*
 * Reacts to a pick in a MaterialDialog list on the contact search screen. It stores the picked
 * position on the activity, shows the status label at that position in the toolbar, and asks the
 * presenter to reload contacts with the first argument true and the derived type.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talrivex.moduleattendance.mvp.presenter.SearchContactEnterPresenter;

class SearchContactEnterSelectListener implements MaterialDialog.ListCallback {
  final SearchContactEnterActivity activity;

  SearchContactEnterSelectListener(SearchContactEnterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    activity.selectedIndex = position;
    // type is the position plus one. For example, position 0 gives 1.
    activity.type = activity.selectedIndex + 1;
    activity.publicToolbar.setRightTitle(activity.statusOptions[activity.selectedIndex]);
    activity.presenter().loadContacts(true, activity.bookId, activity.keyword, activity.type);
  }
}
