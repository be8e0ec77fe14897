/*
 * View contract for the attendance screen. The presenter reads state from the view: the selected
 * date, the current position, the host activity or fragment, and a contacts service. It drives the
 * view through setters for the attendance book, title, submit text, checkbox state and current
 * tab. It also controls face scanning through start, stop and finish calls, a toggle for the scan
 * button, and refreshScanFaceView, which shows or hides the scan area together with a tip text.
 * resetState returns the screen to its first-entry look.
 */
package com.talrivex.moduleattendance.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceBook;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

/**
 * <p>描述：考勤记录</p>
 */
public interface AttendanceView extends IView {

    FragmentActivity getActivity();

    Fragment getFragment();


    void setAttendanceBook(AttendanceBook attendanceBook);

    /**
     * 设置是否需要进行选择考勤本，弹出框弹起时，不可点击该按钮
     *
     * @param isNeedEnable
     */
    void setFaceScanEnabled(boolean isNeedEnable);

    /**
     * 设置选中界面，可能会走情况：
     * 无操作面部识别时,考勤本list界面，
     * 操作面部识别,选中打开platform界面
     *
     * @param isOpenPlatform
     */
    void setCurrentTab(int isOpenPlatform);

    /**
     * 刷新标题
     *
     * @param title
     */
    void setTitle(String title);

    /**
     * 设置确定按钮显示内容
     *
     * @param s
     */
    void setSubmitText(String s);

    /**
     * 设置首次进入,checkbox的选中状态
     *
     * @param isChecked
     */
    void setCheckedState(boolean isChecked);

    String getSelectedDate();

    int getCurrentPosition();

    ContactsInfoService getContactsInfoService();

    /**
     * 重置状态，至初次进入效果
     */
    void resetState();


    /**
     * 开始扫描
     */
    void startScanFace();

    /**
     * 停止扫描
     */
    void stopScanFace();

    /**
     * 结束扫描
     */
    void finishScan();

    /**
     * 考勤机没选中时，不显示扫描，考勤机未启动，不显示扫描框
     *
     * @param b
     */
    void refreshScanFaceView(boolean b, boolean status, String tip);
}
