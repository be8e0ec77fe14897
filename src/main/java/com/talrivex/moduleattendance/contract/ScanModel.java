package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：扫一扫实现</p>
 */
public interface ScanModel extends IModel {
}
