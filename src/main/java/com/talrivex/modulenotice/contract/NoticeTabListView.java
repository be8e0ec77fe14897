/*
 * Empty view contract for a notice tab list; it adds nothing to IView.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeTabListView extends IView {
}
