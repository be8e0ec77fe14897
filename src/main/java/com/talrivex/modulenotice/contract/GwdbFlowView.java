/*
 * View contract for a Gwdb flow screen: build a user list from GwdbLiuChengInfo, or request the
 * data again.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.notice.bean.GwdbLiuChengInfo;

public interface GwdbFlowView extends IView {


    void initUserListView(GwdbLiuChengInfo gwdbLiuChengInf);
    /**
     * Takes no arguments, so the view decides what to reload.
     */
    void requestDataAgain();
}
