/*
 * Model contract with one call that sends a String map with an int type to collect a notice.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeCollectModel extends IModel {
    Observable<BaseResponse<String>> collectNotice(Map<String,String>map,int type);
}
