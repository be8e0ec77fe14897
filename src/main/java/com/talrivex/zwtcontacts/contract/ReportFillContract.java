/*
 * Model contract for filling in a report: one call submits answers as an object-valued map, and
 * the other loads the report's rows as a list wrapped in a BaseResponse.
 */
package com.talrivex.zwtcontacts.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;

public interface ReportFillContract {
    interface Model extends IModel {
        Observable<BaseResponse> submitReport(Map<String, Object> m);
        /**
         * 加载到试卷试题
         */
        Observable<BaseResponse<List<ReportMultipleItem>>> loadReportItems(Map<String, String> m);
    }
}
