/*
 * Declares reactive calls that add users, given as a list of ids, to a book's frequent contacts,
 * and that query that book's ContactOften entries wrapped in BaseResponse.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactOften;

public interface ContactOftenModel2 extends IModel {
    Observable<BaseResponse> addOftenContacts(List<String> userIds, String bookId);

    Observable<BaseResponse<List<ContactOften>>> queryOftenContacts(String bookId);

}
