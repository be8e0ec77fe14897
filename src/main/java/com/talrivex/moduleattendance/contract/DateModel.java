/*
 * Model contract that takes a token and a JSON string and emits a list of date strings.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>描述：用车审批</p>
 */
public interface DateModel extends IModel {
    Observable<List<String>> getDateList(String token,String jsonStr);
}
