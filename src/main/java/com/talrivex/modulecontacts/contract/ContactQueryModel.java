/*
 * Declares reactive contact calls that transfer a contact, fetch one User, and fetch a User list,
 * each driven by remoteParam and otherParam strings.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface ContactQueryModel extends IModel {
    /**
     * 转移联系人
     */
    Observable<BaseResponse> transferContact(String fromUserId, String remoteParam, String otherParam);

    /**
     * 查询联系人信息
     */
    Observable<User> queryContactInfo(String otherParam, String remoteParam);

    /**
     * The argument order here is remoteParam first, the reverse of queryContactInfo, so check the
     * order when calling.
     */
    Observable<List<User>> queryContactsList(String remoteParam, String otherParam);
}
