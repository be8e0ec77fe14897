/*
 * View contract for a Swgl flow screen: build a user list, request data again, and build a
 * hand-over view.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SwglLiuChengInfo;

public interface SwglFlowView extends IView {


    void initUserListView(SwglLiuChengInfo swglLiuChengInf);
    void requestDataAgain();
    /**
     * Receives the DetailsListBean entries nested in SwglLiuChengInfo.
     */
    void initZhuanJiaoView(List<SwglLiuChengInfo.DetailsListBean> list);
}
