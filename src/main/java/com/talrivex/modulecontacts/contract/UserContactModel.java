/*
 * Declares reactive user and contact calls: fetch or save a contact within a book, admin and
 * phone-registration checks, contacts grouped by string key with a mergeSubGroups flag, an upload
 * token, an image URL update and logout. Token and URL results arrive as strings wrapped in
 * BaseResponse; the checks and logout emit a Boolean directly.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface UserContactModel extends IModel {
    Observable<User> queryUser(String bookId, String userId);
    Observable<BaseResponse> saveContact(String otherParam, String remoteParam, String bookId);

    Observable<Boolean> isAdminUser();

    Observable<Map<String, List<User>>> queryContactsByGroup(String bookId, boolean mergeSubGroups);

    Observable<BaseResponse<String>> fetchUploadToken();
    Observable<BaseResponse<String>> updateImgUrl(String url);

    Observable<Boolean> logout();

    Observable<Boolean> checkPhoneRegistered(String phone);
}
