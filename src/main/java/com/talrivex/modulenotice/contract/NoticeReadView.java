/*
 * View contract with one callback that shows a read-status message.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeReadView extends IView {
    void showReadStatus(String msg);
}
