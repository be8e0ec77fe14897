package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarDetailInfo;

/**
 * <p>描述：用车详情相关</p>
 */
public interface UseCarDetailView extends IView {

    /**
     * 刷新用车详情
     *
     * @param detailInfo
     */
    void refreshDetailView(UseCarDetailInfo detailInfo);

    /**
     * 刷新附件列表
     */
    void refreshAttachList(String detailText);

}
