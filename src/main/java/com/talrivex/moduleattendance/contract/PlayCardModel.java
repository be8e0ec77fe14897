package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：记卡</p>
 */
public interface PlayCardModel extends IModel {
}
