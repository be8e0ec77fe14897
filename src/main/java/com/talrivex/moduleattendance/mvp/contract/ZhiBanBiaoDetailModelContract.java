package com.talrivex.moduleattendance.mvp.contract;

/**
 * Empty marker contract that adds no members beyond com.jess.arms.mvp.IModel.
 */
public interface ZhiBanBiaoDetailModelContract extends com.jess.arms.mvp.IModel {
}
