package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：值班表View</p>
 */
public interface ZhiBanView extends IView {
}
