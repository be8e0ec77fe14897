/*
 * Model contract that fetches an SmsNetStauteInfo for a user id, a source and an int type.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;

public interface SmsNetStatusModel extends IModel {
    //短信通讯录状态
    Observable<BaseResponse<SmsNetStauteInfo>> fetchSmsStatus(String userId,String source,int type);

}
