/*
 * Model contract with one call that loads a ReportInfo for a report result, taking its request
 * parameters as a string map.
 */
package com.talrivex.zwtcontacts.contract;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;

public interface ReportResultContract {
    interface Model extends IModel {
        Observable<BaseResponse<ReportInfo>> loadReportInfo(Map<String, String> m);
    }
}
