/*
 * View contract with one callback that shows or hides a progress indicator.
 */
package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IView;

public interface ContactProgressView extends IView {
    void showProgress(boolean progress);
}
