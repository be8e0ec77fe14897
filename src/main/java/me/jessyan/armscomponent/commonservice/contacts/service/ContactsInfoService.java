/*
 * Declares the contacts operations that other modules reach through ARouter. Because it extends
 * IProvider, the router finds an implementation at runtime, so callers depend only on this
 * interface. Lookups take string ids, phones or an identification string, and return beans, lists
 * of beans, strings or flags. No call order is declared here.
 */
package me.jessyan.armscomponent.commonservice.contacts.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;

public interface ContactsInfoService extends IProvider {
    List<Book> getAllBookList();

    List<Book> getDynamicAllBook(String identification);

    List<ServerArea> getServerAreaList();

    String getBookManagerMobile(String bookid);

    boolean isCanOperateByGovId(String curGovId,String identification);

    User getUserByUserId(String userId);

    List<User> getUserListPhone(String userPhone);

    List<User> getUserListPhoneNew(String userPhone);

    String getUserIdByContactPhoneAndGovId(String userIdPhone,String identification);

    User getUserInfoByContactPhoneAndGovId(String userIdPhone,String identification);

    User getFirstUserByUserIdAndGovId(String userId,String identification);

    List<User> getUserByPhoneAndGAovId(String userPhone,String identification);

    boolean isCurBookManager(String bookData,String curUserId);

    Book getBookById(String book_id);

    boolean isNoPermissionBookById(String book_id);

    /**
     * Receives the login state as a raw JSON string, so the implementation parses it itself. The
     * result has the same element type as the input list.
     */
    List<WorkAppMultipleItem> getFilterAppList(List<WorkAppMultipleItem> list,String loginJson);
    String getInfo();

}
