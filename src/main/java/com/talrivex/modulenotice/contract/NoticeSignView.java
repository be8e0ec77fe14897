/*
 * View contract for signing: open a file, expose the activity, go to the sign page, and redraw.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface NoticeSignView extends IView {
    void openFileByPath(String filePath, String fileName);
    FragmentActivity getActivity();
    void jumpToSignPage();
    void showViewByData();
}
