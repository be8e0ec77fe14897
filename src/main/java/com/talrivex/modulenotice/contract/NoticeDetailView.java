/*
 * View contract for notice detail: redraw from a Notice, pick files, open a file, and expose the
 * activity.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public interface NoticeDetailView extends IView {
    void refreshViewByData(Notice data);
    void selectFiles();
    void openFileByPath(String filePath,String fileName);
    FragmentActivity getActivity();

}
