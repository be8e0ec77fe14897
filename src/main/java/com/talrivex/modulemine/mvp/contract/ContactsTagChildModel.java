/*
 * Model operations on the children of a contacts tag, each returning an RxJava Observable of
 * BaseResponse. Only the listing call carries typed data, a List of ContactsTag.ChildrenBean;
 * update takes a String-to-Object map, while fetch and add take String-to-String maps.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;

public interface ContactsTagChildModel extends IModel {

    /**
     * 获取标签的孩子
     */
    public Observable<BaseResponse<List<ContactsTag.ChildrenBean>>> getContactsTagChildren(Map<String,String> map);

    /**
     * 修改联系人标签
     */
    public Observable<BaseResponse> updateContactsTagChild(Map<String,Object> map);

    /**
     * 新建联系人标签
     */
    public Observable<BaseResponse> addContactsTagChild(Map<String,String> map);

}
