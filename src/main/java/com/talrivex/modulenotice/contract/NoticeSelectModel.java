/*
 * Model contract with one call that submits a selection map together with a list of file strings.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeSelectModel extends IModel {
    Observable<BaseResponse> submitSelection(Map<String, Object> params, ArrayList<String> files);
}
