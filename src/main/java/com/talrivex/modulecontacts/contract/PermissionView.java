/*
 * View contract that supplies the FragmentActivity which ContactModule uses to build
 * RxPermissions, plus a permission tip callback.
 */
package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface PermissionView extends IView {

    FragmentActivity getActivity();

    void showPermissionTipView();


}
