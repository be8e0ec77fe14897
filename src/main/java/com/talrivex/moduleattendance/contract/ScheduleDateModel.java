/*
 * Model contract that takes a token and a JSON string and emits schedule entries as untyped
 * objects.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>描述：排班日期</p>
 */
public interface ScheduleDateModel extends IModel {
    Observable<List<Object>>  getScheduleList(String token, String jsonStr);
}
