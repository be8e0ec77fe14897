/*
 * Model contract with one call that fetches a title string for a page type.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeTitleModel extends IModel {
    Observable<BaseResponse<String>> fetchTitle(String pageType);
}
