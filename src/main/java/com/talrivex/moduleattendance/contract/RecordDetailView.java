/*
 * View contract with a single no-argument callback that tells the detail page to redraw itself.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

public interface RecordDetailView extends IView {

    /**
     * 刷新详情页面
     */
    void refreshDetailView();
}
