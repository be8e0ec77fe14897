/*
 * View contract for a notice audit screen: switch choice mode, show audit users, reach the sign or
 * setting pages.
 */
package com.talrivex.modulenotice.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import java.util.Map;

public interface NoticeAuditView extends IView {
    void refershChoiceMode(boolean payId);
    /**
     * Receives users as a String-to-Object map.
     */
    void refreshAuditUser(Map<String, Object> userList);
    FragmentActivity getActivity();
    void jumpToSignPage();
    void forwardToSetting(String msg);
}
