package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：值班表</p>
 */
public interface WorkModel extends IModel {
}
