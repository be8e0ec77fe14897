/*
 * View contract for the splash screen; getActivity exposes the host activity, which
 * RxPermissionsModule uses to build RxPermissions.
 */
package com.talrivex.zwtcontacts.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface SplashView  extends IView {
    void showWelcomeImage(String imageUrl);
    void showUserAgreement();
    void launchActivity();
    FragmentActivity getActivity();
}
