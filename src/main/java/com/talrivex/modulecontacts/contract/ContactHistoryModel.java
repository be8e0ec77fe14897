/*
 * Declares one parameterless reactive query that emits contact history as an untyped Object list.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;

public interface ContactHistoryModel extends IModel {
    // 定义数据获取方法
    Observable<List<Object>> queryContactHistory();

}
