/*
 * Declares the callbacks a circulated-document detail screen gives its presenter: redraw from
 * data, open files, pick photos or files, and refresh uploads.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public interface FileCirculatedDetailView extends IView {
    void refreshViewByData(FileCirculated data);

    /**
     * Opens a file named by its clone file key, with the file name passed separately.
     */
    void openFileByPath(String cloneFileKey,String fileName);
    void selectPhoto(boolean isCamera);
    void selectFiles();
    FragmentActivity getActivity();
    /**
     * An image refresh takes a picture path, while the file refresh below takes a clone file key.
     */
    void refreshUploadImage(String picPath);
    void refreshUploadFile(String cloneFileKey);
}
