/*
 * View contract with two callbacks: launching an activity and refreshing the header image.
 */
package com.talrivex.zwtcontacts.contract;

import com.jess.arms.mvp.IView;

public interface MainTabView extends IView {
    void launchActivity();
    void refreshHeadView(String headImage);
}
