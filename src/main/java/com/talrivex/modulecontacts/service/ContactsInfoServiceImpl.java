/*
 * Implements the contacts module's cross-module service, reached through ARouter, by delegating to
 * two singletons: BookRepository for books, areas and managers, and ContactRealmDao for user
 * lookups. The permission check combines the repository's shared-book test with an auth JSON
 * string kept in AppPrefs, which is parsed with Gson on every call. App search first fills pinyin
 * on each app bean and then hands the list to SearchFilter.
 */
package com.talrivex.modulecontacts.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivex.modulecontacts.app.helper.SearchFilter;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;
import com.talrivex.modulecontacts.mvp.model.cache.ContactRealmDao;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.mine.bean.BookAuthInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;

/**
 * 通讯录模块公共服务接口具体实现逻辑
 */
@Route(path = "/contacts/service/ContactsInfoService", name = "联系人模块服务")
public class ContactsInfoServiceImpl implements ContactsInfoService {


    @Override
    public void init(Context context) {

    }


    @Override
    public String getInfo() {
        return "通讯录入口";
    }

    @Override
    public User getUserInfoByContactPhoneAndGovId(String mobile, String tagId) {
        // The DAO takes the book id first, so tagId and mobile are passed in the reverse order of
        // this method's parameters.
        return ContactRealmDao.getInstance().findFirstUserByMobileInBook(tagId,mobile);
    }

    @Override
    public List<ServerArea> getServerAreaList() {
        return BookRepository.getInstance().getServerAreas();
    }

    @Override
    public List<Book> getAllBookList() {
        return BookRepository.getInstance().getAllBooks();
    }

    @Override
    public Book getBookById(String bookId) {
        return BookRepository.getInstance().getBookById(bookId);
    }

    @Override
    public boolean isNoPermissionBookById(String bookId) {
        // A book the repository reports as a shared government book counts as one without
        // permission.
        return BookRepository.getInstance().isShareGovBook(bookId);
    }

    @Override
    public String getBookManagerMobile(String bookId) {
        return BookRepository.getInstance().getManagerMobile(bookId);
    }

    @Override
    public boolean isCanOperateByGovId(String govid, String operate) {
        // Shared books are refused before the stored auth data is read at all.
        if (isNoPermissionBookById(govid)) {
            return false;
        } else {
            // An empty or missing auth string skips parsing and falls through to false.
            String allBookAuth = AppPrefs.getAllBookAuth();
            if (!TextUtils.isEmpty(allBookAuth)) {
                Type type = new TypeToken<BookAuthInfo>() {
                }.getType();
                BookAuthInfo bookAuthInfo = new Gson().fromJson(allBookAuth, type);
                // A null state means the parsed auth info has no entry for this book, which also
                // ends in false.
                BookAuthInfo.BookAuthState authState = BookAuthInfo.getBookAuthStateByBookId(bookAuthInfo, govid);
                if (null != authState) {
                    // operate must be non-null because equals is called on it. With a state
                    // present, "工作报告" is always allowed and "通知消息" always refused; each remaining
                    // name maps to one flag of the state.
                    if (operate.equals("工作报告")) {
                        return true;
                    }
                    if (operate.equals("通知消息")) {
                        return false;
                    }
                    if (operate.equals("平台短信")) {
                        return authState.isPlatformsmsOperate();
                    }
                    if (operate.equals("群发短信")) {
                        return authState.isBatchsmsOperate();
                    }
                    //判断会议申请权限
                    if (operate.equals("会议管理")) {
                        return authState.isMeetingOperateApply();
                    }
                    if (operate.equals("文件传阅")) {
                        return authState.isDocumentCirculationOperate();
                    }
                    if (operate.equals("公文流转")) {
                        return authState.isPapercirculationOperate();
                    }
                    if (operate.equals("收文管理")) {
                        return authState.isReceiveOfficialOperate();
                    }
                    if (operate.equals("发文管理")) {
                        return authState.isSendOfficialOperate();
                    }
                    if (operate.equals("呈文管理")) {
                        return authState.isPetitionOfficialOperate();
                    }
                    if (operate.equals("用车管理")) {
                        return authState.isVehice();
                    }

                    if (operate.equals("值班排班")) {
                        return authState.isWorkschedulingOperate();
                    }

                    if (operate.equals("请假管理")) {
                        return authState.isLeaveOperate();
                    }

                }
            }
            // Reached when no auth JSON is stored, no state exists for the book, or operate
            // matches none of the listed names.
            return false;
        }
    }

    @Override
    public boolean isCurBookManager(String bookId, String mobile) {
        return BookRepository.getInstance().hasBookWithManagerMobile(bookId, mobile);
    }

    @Override
    public List<User> getUserListPhoneNew(String phone) {
        return ContactRealmDao.getInstance().listUserBooks(phone);
    }

    @Override
    public List<User> getUserByPhoneAndGAovId(String phone, String govId) {
        return ContactRealmDao.getInstance().listUsersByMobileInBook(phone, govId);
    }

    @Override
    public User getUserByUserId(String userId) {
        return ContactRealmDao.getInstance().findUserByUserId(userId);
    }

    @Override
    public List<User> getUserListPhone(String mobile) {
        return ContactRealmDao.getInstance().listUsersByMobile(mobile);
    }

    @Override
    public User getFirstUserByUserIdAndGovId(String userId, String tagId) {
        return ContactRealmDao.getInstance().findUserByUserIdInBook(userId, tagId);
    }

    @Override
    public String getUserIdByContactPhoneAndGovId(String contactPhone, String govId) {
        String userId;
        // Falls back to the logged-in user id from AppPrefs when no user matches the phone in this
        // book, or when the match has a null id.
        User userInfo = getUserInfoByContactPhoneAndGovId(contactPhone, govId);
        if (null != userInfo){
            userId = userInfo.getUserId();
            if (userId == null){
                userId = AppPrefs.getUserId();
            }
        }else {
            userId = AppPrefs.getUserId();
        }
        return userId;
    }

    @Override
    public List<Book> getDynamicAllBook(String areaId) {
        return  BookRepository.getInstance().getBooksByArea(areaId);
    }

    @Override
    public List<WorkAppMultipleItem> getFilterAppList(List<WorkAppMultipleItem> sourceList, String search) {
        // A null source list yields this empty list, so callers never get null back.
        List<WorkAppMultipleItem> filterList = new ArrayList<>();
        if (sourceList!=null){
            for (WorkAppMultipleItem bean : sourceList) {
                // Only items whose data is a WorkAppItemBean get pinyin; other items are still
                // passed to the filter unchanged.
                if (bean.getData() instanceof WorkAppItemBean){
                    WorkAppItemBean appBean = (WorkAppItemBean)bean.getData();
                    // Pinyin is written onto the beans in the caller's list and must be filled
                    // before filterWorkApps runs, since matching happens there.
                    SearchFilter.fillPinyin(appBean, appBean.getName());
                }
            }
            List<WorkAppMultipleItem> matchedItems = SearchFilter.filterWorkApps(search, sourceList);
            // Matches are copied into a fresh list rather than returned directly.
            filterList.addAll(matchedItems);
        }
        return filterList;
    }

}
