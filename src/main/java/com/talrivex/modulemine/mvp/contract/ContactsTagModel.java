/*
 * Model operations on contacts tags, each an RxJava Observable of BaseResponse. Only the query
 * returns data, a List of ContactsTagUser; update and move accept maps with Object values, so they
 * can carry non-string entries, while query, delete and add accept String-to-String maps.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;

public interface ContactsTagModel extends IModel {
    /**
     * 查询联系人标签
     */
    Observable<BaseResponse<List<ContactsTagUser>>> getContactsTags(Map<String, String> params);

    /**
     * 编辑联系人标签
     */
    Observable<BaseResponse> updateContactsTag(Map<String, Object> params);

    /**
     * 删除联系人标签
     */
    Observable<BaseResponse> deleteContactsTag(Map<String, String> params);
    /**
     * 新建入员标签
     */
    Observable<BaseResponse> addContactsTag(Map<String, String> params);

    /**
     * 移动联系人标签
     */
    Observable<BaseResponse> moveContactsTag(Map<String, Object> params);

}
