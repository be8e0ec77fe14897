package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：请假相关</p>
 */
public interface QingjiaListView extends IView {
}
