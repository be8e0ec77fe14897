/*
 * View contract whose single callback refreshes a header from a head-image string.
 */
package com.talrivex.zwtcontacts.contract;

import com.jess.arms.mvp.IView;

public interface MainHeadView extends IView {
    void refreshHeadView(String headImage);
}
