/*
 * Model contract that fetches a page of Swgl items by id, type, keyword and page number.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface SwglListFetchModel extends IModel {

    /**
     * Each item is typed as Object, so the caller casts it.
     */
    Observable<BaseResponse<List<Object>>> fetchSwglListPage(String id,String type,String keyword,int page);
}
