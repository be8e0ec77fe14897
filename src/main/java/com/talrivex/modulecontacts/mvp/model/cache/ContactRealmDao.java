/*
 * Reads cached contact data from the default Realm and from BookRepository's in-memory books, and
 * returns contacts by book, mobile or user id. Each Realm method opens its own Realm instance and
 * closes it before returning, so each returned object or list is detached first with
 * copyFromRealm, because managed objects cannot be read after close. The two cross-book methods
 * walk every book from BookRepository and skip shared books. They stamp each contact they find
 * with that book's identity and with manager details parsed from JSON strings. All access goes
 * through one lazily created instance.
 */
package com.talrivex.modulecontacts.mvp.model.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDesc;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class ContactRealmDao {
    private static ContactRealmDao instance;

    private ContactRealmDao() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ContactRealmDao getInstance() {
        if (instance == null) {
            instance = new ContactRealmDao();
        }
        return instance;
    }

    /**
     * Lists the contacts of one department (deptId matched against dynamicUrl) in book govId,
     * ordered by sortNum with id breaking ties. The book's roleId decides which contact roles are
     * hidden. If no Book row has this id, roleId stays 0 and the stricter else branch applies.
     */
    public List<User> listUsersByBook(String govId, String dynamicUrl) {
        Realm realm = Realm.getDefaultInstance();
        int roleId = 0;
        io.realm.RealmQuery<Book> bookRealmQuery = realm.where(Book.class);
        bookRealmQuery.equalTo("id", govId);
        Book book = bookRealmQuery.findFirst();
        if (book != null) {
            roleId = book.getRoleId();
        }

        // 角色 106/107/108 只排除 108 的联系人，其余角色排除 107 和 108
        List<User> userList;
        // Example: a book with roleId 107 takes this branch, so contacts with roleId 107 stay in
        // the list. A book with roleId 100 takes the else branch and drops them.
        if (roleId == 108 || roleId == 107 || roleId == 106) {
            RealmQuery<User> query = realm.where(User.class);
            query.equalTo("govId", govId);
            query.equalTo("deptId", dynamicUrl);
            query.notEqualTo("roleId", 108);
            query.sort("sortNum", Sort.ASCENDING, "id", Sort.ASCENDING);
            // Detaching the results keeps them readable after realm.close() below.
            userList = realm.copyFromRealm(query.findAll());
        } else {
            RealmQuery<User> query = realm.where(User.class);
            query.equalTo("govId", govId);
            query.equalTo("deptId", dynamicUrl);
            query.notEqualTo("roleId", 107);
            query.notEqualTo("roleId", 108);
            query.sort("sortNum", Sort.ASCENDING, "id", Sort.ASCENDING);
            userList = realm.copyFromRealm(query.findAll());
        }

        realm.close();
        return userList;
    }

    /**
     * Builds one User for each non-shared book that lists this mobile in a department. Each User
     * is enriched with the book's id, URLs, name, default flag and manager info. Books are visited
     * in BookRepository order, so the result follows that order and holds at most one entry per
     * book.
     */
    public List<User> listUsersByMobile(String mobile) {
        List<User> userList = new ArrayList<>();
        List<Book> books = BookRepository.getInstance().getAllBooks();
        for (int i = 0; i < books.size(); i++) {
            Book book = books.get(i);
            boolean inBook = isContactInBook(mobile, book.getId());

            if (inBook) {
                BookDesc bookDesc = new BookDesc();
                bookDesc.setBookId(book.getId());
                bookDesc.setBookRole(book.getRole());
                bookDesc.setBookCreateTime(book.getCreateTime());
                bookDesc.setBookInstitutionName(book.getInstitutionName());

                // managerName holds a JSON object, and only its Name and Position keys are read. A
                // missing key leaves that field null.
                if (!TextUtils.isEmpty(book.getManagerName())) {
                    String managerName = book.getManagerName();
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Gson gson = new Gson();
                    Map<String, String> managerMap = gson.fromJson(managerName, type);

                    bookDesc.setBookManagerName(managerMap.get("Name"));
                    bookDesc.setBookManagerPosition(managerMap.get("Position"));
                }

                bookDesc.setBookManagerMobile(book.getManagerMobile());

                List<BookDeptManagerInfo> infos = new ArrayList<>();
                // deptManagerName holds a JSON array of objects, and each object becomes one
                // BookDeptManagerInfo built from its DeptId, DeptName, Mobile, Name and Position
                // keys. An empty string still sets an empty list.
                if (!TextUtils.isEmpty(book.getDeptManagerName())) {
                    String deptManagerInfo = book.getDeptManagerName();
                    Type type = new TypeToken<List<Map<String, String>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<Map<String, String>> managerList = gson.fromJson(deptManagerInfo, type);

                    for (int j = 0; j < managerList.size(); j++) {
                        Map<String, String> infoMap = managerList.get(j);
                        BookDeptManagerInfo info = new BookDeptManagerInfo();
                        {
                            info.setBookDeptManagerDeptId(infoMap.get("DeptId"));
                            info.setBookDeptManagerDeptName(infoMap.get("DeptName"));
                            info.setBookDeptManagerMobile(infoMap.get("Mobile"));
                            info.setBookDeptManagerName(infoMap.get("Name"));
                            info.setBookDeptManagerPosition(infoMap.get("Position"));
                        }
                        infos.add(info);
                    }
                }

                bookDesc.setBookDeptManagerInfoList(infos);

                User u = null;
                boolean found = false;

                // When the book has departments, the first group in list order that holds the
                // mobile supplies the user and its deptName, and the found flag also stops the
                // outer loop. Otherwise a User for the signed-in account is built from AppPrefs.
                if (book.getDeptList() != null && book.getDeptList().size() > 0) {
                    //在所有部门中查找该手机号对应的联系人
                    for (int j = 0; j < book.getDeptList().size() && !found; j++) {
                        Group group = book.getDeptList().get(j);
                        for (int k = 0; k < group.getContactList().size(); k++) {
                            User user = group.getContactList().get(k);
                            if (user.getMobile().equals(mobile)) {
                                user.setDeptName(group.getName());
                                found = true;
                                u = user;
                                break;
                            }
                        }
                    }
                } else {
                    u = new User();
                    u.setUserId(AppPrefs.getUserId());
                    u.setImgUrl(AppPrefs.getUserImg());
                    u.setName(AppPrefs.getUserName());
                    u.setMobile(AppPrefs.getUserPhone());
                }

                // u is still null when the book has departments but none of them lists the mobile,
                // and that book then adds nothing.
                if (u != null) {
                    u.setGovId(book.getId());
                    u.setDynamicUrl(book.getDynamicBaseUrl());
                    u.setAreaKey(book.getAreaKey());
                    u.setGovName(book.getName());
                    u.setDefaultBook(book.isDefault());
                    u.setBookRole(bookDesc.getBookRole());
                    u.setBookCreateTime(bookDesc.getBookCreateTime());
                    u.setBookInstitutionName(bookDesc.getBookInstitutionName());
                    u.setBookManagerName(bookDesc.getBookManagerName());
                    u.setBookManagerMobile(bookDesc.getBookManagerMobile());
                    u.setBookManagerPosition(bookDesc.getBookManagerPosition());
                    u.setBookDeptManagerInfoList(bookDesc.getBookDeptManagerInfoList());
                    userList.add(u);
                }
            }
        }
        return userList;
    }

    /**
     * 通过 手机号 查询 该联系人所在的 book
     */
    public List<User> listUserBooks(String mobile) {
        // Unlike listUsersByMobile, this method gets the contact from a Realm query on mobile and
        // govId instead of scanning the department lists. The contact is therefore a detached copy
        // with no deptName set here, and the setters below do not write to the database.
        List<User> userList = new ArrayList<>();
        List<Book> books = BookRepository.getInstance().getAllBooks();
        for (Book book : books) {
            // findUserInBook returns null for shared books and for books with no row for this
            // mobile, so both are skipped.
            User u = findUserInBook(mobile, book.getId());
            if (u == null) {
                continue;
            }

            BookDesc bookDesc = new BookDesc();
            bookDesc.setBookId(book.getId());
            bookDesc.setBookRole(book.getRole());
            bookDesc.setBookCreateTime(book.getCreateTime());
            bookDesc.setBookInstitutionName(book.getInstitutionName());

            if (!TextUtils.isEmpty(book.getManagerName())) {
                String managerName = book.getManagerName();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Gson gson = new Gson();
                Map<String, String> managerMap = gson.fromJson(managerName, type);

                bookDesc.setBookManagerName(managerMap.get("Name"));
                bookDesc.setBookManagerPosition(managerMap.get("Position"));
            }
            bookDesc.setBookManagerMobile(book.getManagerMobile());

            List<BookDeptManagerInfo> infos = new ArrayList<>();
            if (!TextUtils.isEmpty(book.getDeptManagerName())) {
                String deptManagerInfo = book.getDeptManagerName();
                Type type = new TypeToken<List<Map<String, String>>>() {
                }.getType();
                Gson gson = new Gson();
                List<Map<String, String>> managerList = gson.fromJson(deptManagerInfo, type);

                for (int j = 0; j < managerList.size(); j++) {
                    Map<String, String> infoMap = managerList.get(j);
                    BookDeptManagerInfo info = new BookDeptManagerInfo();
                    {
                        info.setBookDeptManagerDeptId(infoMap.get("DeptId"));
                        info.setBookDeptManagerDeptName(infoMap.get("DeptName"));
                        info.setBookDeptManagerMobile(infoMap.get("Mobile"));
                        info.setBookDeptManagerName(infoMap.get("Name"));
                        info.setBookDeptManagerPosition(infoMap.get("Position"));
                    }
                    infos.add(info);
                }
            }
            bookDesc.setBookDeptManagerInfoList(infos);

            if (u != null) {
                u.setGovId(book.getId());
                u.setDynamicUrl(book.getDynamicBaseUrl());
                u.setAreaKey(book.getAreaKey());
                u.setGovName(book.getName());
                u.setDefaultBook(book.isDefault());
                u.setBookRole(bookDesc.getBookRole());
                u.setBookCreateTime(bookDesc.getBookCreateTime());
                u.setBookInstitutionName(bookDesc.getBookInstitutionName());
                u.setBookManagerName(bookDesc.getBookManagerName());
                u.setBookManagerMobile(bookDesc.getBookManagerMobile());
                u.setBookManagerPosition(bookDesc.getBookManagerPosition());
                u.setBookDeptManagerInfoList(bookDesc.getBookDeptManagerInfoList());
                userList.add(u);
            }
        }
        return userList;
    }

    /**
     * 统计该联系人在指定 book 中所在的非共享 Group 数量（过滤 Group.isShare）
     */
    public int countGroupsByUser(String mobile, String govId) {
        // The managed results are used without copying, because only the count leaves this method
        // and it is taken before realm.close().
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("mobile", mobile);
        query.equalTo("govId", govId);

        List<User> users = query.findAll();

        // A contact listed in several departments of the book has one User row per department, and
        // the deptId of each row is collected. Example: rows in departments A and B, where B is
        // shared, give a count of 1. A deptId repeated across rows still matches its Group only
        // once.
        List<String> deptIds = new ArrayList<>();
        for (User u : users) {
            deptIds.add(u.getDeptId());
        }

        String[] _deptIds = deptIds.toArray(new String[0]);

        io.realm.RealmQuery<Group> groupRealmQuery = realm.where(Group.class);
        groupRealmQuery.in("id", _deptIds);
        groupRealmQuery.equalTo("isShare", false);

        int count = (int) groupRealmQuery.count();
        realm.close();

        return count;
    }

    /**
     * Scans the cached Book's department lists, not Realm. Returns false for a shared book, an
     * unknown bookId or a book with no departments. Otherwise returns true if any group lists the
     * mobile.
     */
    public boolean isContactInBook(String mobile, String bookId) {
        boolean isShareGov = BookRepository.getInstance().isShareGovBook(bookId);
        if (isShareGov) {
            return false;
        }

        Book book = BookRepository.getInstance().getBookById(bookId);

        boolean found = false;
        //在所有部门中查找该手机号是否存在
        if (book != null && !book.getDeptList().isEmpty()) {
            for (int i = 0; i < book.getDeptList().size(); i++) {
                Group group = book.getDeptList().get(i);
                for (int j = 0; j < group.getContactList().size(); j++) {
                    User user = group.getContactList().get(j);
                    if (user.getMobile().equals(mobile)) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Returns a detached copy of the first User row with this mobile in the book. Returns null
     * when the book is shared or has no such row. No sort is applied, so with several rows the one
     * returned depends on Realm's result order.
     */
    public User findUserInBook(String mobile, String govId) {
        boolean isShareGov = BookRepository.getInstance().isShareGovBook(govId);
        if (isShareGov) {
            return null;
        }

        User user = null;
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("mobile", mobile);
        query.equalTo("govId", govId);

        User u = query.findFirst();
        if (u != null) {
            user = realm.copyFromRealm(u);
        }
        realm.close();
        return user;
    }

    /**
     * Sorting ascending on the govId string means that, when the mobile appears in several books,
     * the row returned comes from the book with the smallest govId.
     */
    public User findUserByMobile(String mobile) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("mobile", mobile);
        query.sort("govId");

        User user = null;
        User u = query.findFirst();
        if (u != null) {
            user = realm.copyFromRealm(u);
        }

        // When no row exists but stealth books do, the method returns a placeholder User whose
        // name is the signed-in phone number from AppPrefs. Otherwise it returns null.
        if (user == null) {
            if (BookRepository.getInstance().hasStealthBooks()) {
                user = new User();
                user.setName(AppPrefs.getUserPhone());
            }
        }
        realm.close();
        return user;
    }

    /**
     * Uses the same govId ordering as findUserByMobile, keyed on userId, with no placeholder
     * fallback.
     */
    public User findUserByUserId(String userId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("userId", userId);
        query.sort("govId");

        User user = null;
        User u = query.findFirst();
        if (u != null) {
            user = realm.copyFromRealm(u);
        }
        realm.close();
        return user;
    }

    /**
     * No sort is applied, so with several rows for this userId in the book, the row returned
     * depends on Realm's result order.
     */
    public User findUserByUserIdInBook(String userId, String govId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("govId", govId);
        query.equalTo("userId", userId);

        User user = null;
        User u = query.findFirst();
        if (u != null) {
            user = realm.copyFromRealm(u);
        }
        realm.close();
        return user;
    }

    /**
     * Returns detached copies of every row for the mobile in the book, possibly several, each with
     * its own deptId. Returns an empty list when there are none.
     */
    public List<User> listUsersByMobileInBook(String mobile, String govId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("mobile", mobile);
        query.equalTo("govId", govId);

        List<User> users = realm.copyFromRealm(query.findAll());
        realm.close();
        return users;
    }

    /**
     * The sort is ascending by default, so the row with the lowest sortNum is returned.
     */
    public User findFirstUserByMobileInBook(String mobile, String govId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("mobile", mobile);
        query.equalTo("govId", govId);
        query.sort("sortNum");

        User user = null;
        User u = query.findFirst();
        if (u != null) {
            user = realm.copyFromRealm(u);
        }
        realm.close();
        return user;
    }
}
