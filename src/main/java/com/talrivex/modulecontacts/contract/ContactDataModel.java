/*
 * Declares the reactive data calls behind the contact and book screens: book searches and listings
 * by type, level, group or filter map, contact update, binding and removal, user lookup by phone,
 * work-state lists, hot problems, the invite code, and permission and existence checks. Server
 * calls that return a wrapper emit BaseResponse, while the plain-list and Boolean calls emit their
 * values directly.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.HotProblem;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface ContactDataModel extends IModel {
    /**
     * searchObj carries the extra search criteria as string keys and values, alongside the book id
     * and type.
     */
    Observable<BaseResponse<List<Book>>> searchBooks(String bookId, String bookType, Map<String, String> searchObj);
    Observable<BaseResponse> updateContact(String contactId, String userId, String bookId);
    Observable<User> queryUserByPhone(String phone);
    Observable<BaseResponse> removeContact(String contactId);
    /**
     * The always argument is passed as a String, not a boolean, and each row comes back as a
     * string-to-object map.
     */
    Observable<BaseResponse<List<Map<String, Object>>>> queryWorkStateList(String bookId, String always);
    Observable<BaseResponse> bindContact(String bookId, String remoteParam);

    Observable<BaseResponse<List<Book>>> queryBookListByGroup(String bookId, String userId, String groupId);
    Observable<BaseResponse<List<Book>>> queryBooksByFilter(String bookId, Map<String, String> filters);

    /**
     * 查询热点问题数据
     */
    Observable<List<HotProblem>> queryHotProblems();

    Observable<List<Book>> queryRecentBooks();

    Observable<BaseResponse<List<Book>>> queryBookList(String bookId, String bookType, String bookLevel);

    Observable<List<Book>> queryFavoriteBooks();

    Observable<List<Book>> queryAllBooks();

    Observable<BaseResponse<String>> fetchInviteCode();

    Observable<Boolean> checkContactPermission();

    Observable<Boolean> isContactExists(String username);
}
