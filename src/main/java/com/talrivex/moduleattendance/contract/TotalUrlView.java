/*
 * View contract whose only callback passes a URL string to the view.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

public interface TotalUrlView extends IView {
    void refreshTotalUrl(String url);
}
