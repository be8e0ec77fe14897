/*
 * View contract with a single callback that reports a file's selection state at a list position.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface FileCirculatedSelectView extends IView {
    void updateFileStatus(String fileId,int position,boolean isSelect);
}
