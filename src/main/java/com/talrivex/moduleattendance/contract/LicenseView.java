/*
 * View contract for license management: the presenter refreshes the license data and the
 * attachment list, asks the view to start photo selection, and reads its host activity.
 */
package com.talrivex.moduleattendance.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

/**
 * <p>描述：驾驶证管理相关</p>
 */
public interface LicenseView extends IView {


    /**
     * 刷新驾驶证列表
     */
    void refreshLicenseData(MyLicenseInfo myLicenseInfo);

    void refreshAttachList(String teamId, String date);

    FragmentActivity getActivity();


    void selectPhoto(boolean isSingle, String tips);
}
