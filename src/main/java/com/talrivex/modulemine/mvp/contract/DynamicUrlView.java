/*
 * View contract for the dynamic URL screen: a presenter pushes URL beans, work-state data and
 * per-item request status into it, asks it to open QR capture, and reads its hosting
 * FragmentActivity for Android work.
 */
package com.talrivex.modulemine.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.mine.bean.DynamicUrlBean;

public interface DynamicUrlView extends IView {

    void showDynamicUrls(List<DynamicUrlBean> dynamicUrlBeans);

    void refreshUserWorkState(Map<String, Object> dataMap);

    void refreshWorkStateListView(List<Map<String, Object>> dataList);

    void openQrCapture();

    FragmentActivity getActivity();

    void updateWorkState(boolean isWorking, String paramsStr, String startTime, String endTime);

    void updateDynamicStatus(String achieveMentId, boolean isFailed, int requestStatus);
}
