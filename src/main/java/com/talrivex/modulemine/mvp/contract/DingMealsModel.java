/*
 * Model calls for meal data as RxJava Observables of BaseResponse: a DingMealsFace list filtered
 * by a String map, a DingMealsFace list with no parameters, and a String result looked up by a
 * type.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.DingMealsFace;

public interface DingMealsModel extends IModel {


    Observable<BaseResponse<String>> getDingMealsByType(String type);

    Observable<BaseResponse<List<DingMealsFace>>> getDingMeals(Map<String, String> map);

    Observable<BaseResponse<List<DingMealsFace>>> getDingMealsAll();
}
