/*
 * Declares a batch submission that sends a raw, untyped List and emits the server's BaseResponse.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface ContactBatchModel extends IModel {
    Observable<BaseResponse> submitContactBatch(List tagList);
}
