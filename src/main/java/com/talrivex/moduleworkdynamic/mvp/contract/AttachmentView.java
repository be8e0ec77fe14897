/*
 * View contract for attachments: it exposes the host activity and lets callers open a file,
 * refresh the attachment list or start selecting files.
 */
package com.talrivex.moduleworkdynamic.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface AttachmentView extends IView {

    FragmentActivity getActivity();

    void openFileByPath(String path,String originName);

    void refreshAttachList(String attaches);

    void selectFiles();

}
