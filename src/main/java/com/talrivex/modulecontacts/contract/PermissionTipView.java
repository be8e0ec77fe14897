/*
 * View contract that exposes its FragmentActivity and a callback that shows the permission tip
 * view.
 */
package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface PermissionTipView extends IView {

    FragmentActivity getActivity();

    void showPermissionTipView();


}
