/*
 * View contract that reports a notice's status by id and list position.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeSelectListView extends IView {
    void updateNoticeStatus(String id,int position,boolean status);

}
