package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：扫描结果显示</p>
 */
public interface ScanResultView extends IView {
}
