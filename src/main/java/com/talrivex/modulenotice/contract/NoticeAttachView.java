/*
 * View contract for an attachment screen: pick files, open one, refresh the list by key, expose
 * the activity, and go to the sign page.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface NoticeAttachView extends IView {
    void selectFiles();

    void openFileByPath(String filePath, String fileName);

    /**
     * Receives only a key string.
     */
    void refreshAttachList(String key);

    FragmentActivity getActivity();

    void jumpToSignPage();
}
