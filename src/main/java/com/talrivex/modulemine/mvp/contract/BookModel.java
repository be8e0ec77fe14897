/*
 * Data source for lists of Book wrapped in BaseResponse and delivered as RxJava Observables;
 * getBookList takes an extra header String alongside the parameter map, while getBookListAll takes
 * only the map.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;

public interface BookModel extends IModel {

    public Observable<BaseResponse<List<Book>>> getBookList(String header,Map<String, String> params) ;

    public Observable<BaseResponse<List<Book>>> getBookListAll(Map<String, String> params) ;
}
