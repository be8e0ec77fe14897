/*
 * Visitor data contract: four calls each take a string parameter map and return an RxJava
 * Observable of a BaseResponse, three carrying visitor bean lists (list, history, records) and one
 * a string result.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

public interface VisitorModel extends IModel {

    Observable<BaseResponse<List<VisitorItemBean>>> fetchVisitorList(Map<String, String> params);

    Observable<BaseResponse<String>> fetchVisitorResult(Map<String, String> params);

    Observable<BaseResponse<List<VisitorItemBean>>> fetchVisitorHistory(Map<String, String> params);

    Observable<BaseResponse<List<VisitorItemBean>>> fetchVisitorRecords(Map<String, String> params);
}
