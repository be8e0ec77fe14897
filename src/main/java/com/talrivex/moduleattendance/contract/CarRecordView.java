package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：接车记录相关</p>
 */
public interface CarRecordView extends IView {
}
