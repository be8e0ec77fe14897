/*
 * Empty view contract for a notice list; it adds nothing to IView.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeListView extends IView {

}
