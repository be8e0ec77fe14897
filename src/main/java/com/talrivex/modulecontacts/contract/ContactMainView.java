/*
 * View contract for the main contacts screen: it shows hot problems, refreshes the contact list,
 * shows the manager list and a search hint, forwards to settings, opens a file, toggles refresh
 * and restores the scroll position, and exposes its FragmentActivity.
 */
package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.contacts.bean.HotProblem;

public interface ContactMainView extends IView {
    void showHotProblems(List<HotProblem> data);

    void refreshContactList();

    void showManagerList();

    FragmentActivity getActivity();


    void showSearchHint(boolean isSearchEmpty);

    void forwardToSetting(String msg);

    void openFileByPath(String bookId, String bookName);

    void setRefreshEnabled(boolean refreshEnabled);

    void restoreScrollPosition();


}
