/*
 * View contract for notice files: pick files or photos, open a file, refresh the list by key, and
 * expose the activity.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface NoticeFileView extends IView {
    void selectFiles();

    void openFileByPath(String filePath, String fileName);

    void refreshAttachList(String key);

    FragmentActivity getActivity();

    void selectPhoto(boolean isCamera);
}
