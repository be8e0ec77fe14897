/*
 * Declares reactive calls for editing contacts and books: user status update, book deletion, form
 * submission as an object map, detail and summary queries, and a member existence check.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface ContactEditModel extends IModel {
    Observable<BaseResponse> updateUserStatus(String userId, String contactId, String isUser);

    Observable<BaseResponse> deleteBook(String id);

    Observable<BaseResponse> submitContactForm(Map<String, Object> map);

    Observable<User> queryContactDetail(String id, String roleInfo);
    /**
     * Emits an untyped Object array, so callers must cast each element to the type they expect.
     */
    Observable<Object[]> queryContactSummary(String userId, String bookId, boolean refreshBookList, boolean refreshFavoriteBook);
    Observable<Boolean> isMemberExist(String memberId);
}
