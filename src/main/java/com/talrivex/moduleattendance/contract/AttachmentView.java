package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

/**
 * <p>描述：附件上传</p>
 */
public interface AttachmentView extends IView {

    /**
     * 刷新附件列表
     *
     * @param returnId
     */
    void refreshAttachList(String returnId);

    /**
     * 刷新当前的驾驶证
     *
     * @param license
     */
    void refreshLicense(MyLicenseInfo license);
}
