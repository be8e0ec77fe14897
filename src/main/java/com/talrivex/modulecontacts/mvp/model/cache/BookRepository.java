/*
 * Reads and writes the cached contact books in the default Realm through a lazily created
 * singleton. Each public method opens its own Realm instance, runs one query or transaction, and
 * closes it before returning. Lists and single books handed back are detached copies made with
 * copyFromRealm, while counts, URLs and mobiles are read out before closing. Listing order comes
 * from a comma-separated id list in AppPrefs, applied by sortByStoredOrder and also inline in
 * getBooksByArea. Deleting areas removes their books together with the groups and users whose
 * govId equals one of those book ids.
 */
package com.talrivex.modulecontacts.mvp.model.cache;

import android.text.TextUtils;

import com.jess.arms.base.BaseApplication;
import com.talrivex.modulecontacts.app.helper.SearchFilter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.commoninterface.ComparatorSortNum;
import me.jessyan.armscomponent.commonservice.commoninterface.ComparatorSortNumAndUserId;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.armscomponent.commonservice.contacts.bean.Book;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 本地通讯录数据访问层 - 负责读写 Realm 缓存中的通讯录数据
 */
public class BookRepository {

    /**
     * Created on the first getInstance call and reused afterwards. The class keeps no other state,
     * because every method opens and closes its own Realm.
     */
    private static BookRepository instance;

    private BookRepository() {
    }

    public static BookRepository getInstance() {
        if (instance == null) {
            instance = new BookRepository();
        }
        return instance;
    }

    /**
     * 获取所有通讯录（已排序）
     */
    public List<Book> getAllBooks() {
        // Returns every book with no filter, as detached copies, reordered by the stored id order.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        List<Book> books = realm.copyFromRealm(query.findAll());
        realm.close();
        return sortByStoredOrder(books);
    }

    /**
     * 获取所有用户（平铺列表，含部门办公电话条目）
     */
    public List<User> getAllUsers() {
        Realm realm = Realm.getDefaultInstance();
        List<User> allContacts = new ArrayList<>();
        RealmQuery<Book> query = realm.where(Book.class);
        // Books whose role is "0" are left out. The rest are flattened into one list, book by book
        // in stored order. Each book's departments are sorted with ComparatorSortNum and each
        // department's contacts with ComparatorSortNumAndUserId. Each department's contacts are
        // followed by an office-phone entry for that department when it has any contact detail.
        query.notEqualTo("role", "0");
        List<Book> books = realm.copyFromRealm(query.findAll());
        realm.close();

        List<Book> sortedBooks = sortByStoredOrder(books);

        ComparatorSortNum comparator = new ComparatorSortNum();
        ComparatorSortNumAndUserId comparator2 = new ComparatorSortNumAndUserId();

        for (Book book : sortedBooks) {
            // The sorts and the setters below act on detached copies, so nothing in this loop is
            // written back to Realm.
            Collections.sort(book.getDeptList(), comparator);
            for (Group dept : book.getDeptList()) {
                Collections.sort(dept.getContactList(), comparator2);
                for (User user : dept.getContactList()) {
                    // Each contact is tagged with the owning book's name as govName and the
                    // department's name as deptName. Its pinyin fields are then filled from its
                    // own name.
                    user.setGovName(book.getName());
                    user.setDeptName(dept.getName());
                    SearchFilter.fillPinyin(user, user.getName());
                    allContacts.add(user);
                }
                // A department whose email, fax, address, telephone and telephone2 are all null or
                // empty gets no office-phone entry. Any one non-empty field is enough to add one.
                if (TextUtils.isEmpty(dept.getEmail())
                        && TextUtils.isEmpty(dept.getFax())
                        && TextUtils.isEmpty(dept.getAddress())
                        && TextUtils.isEmpty(dept.getTelephone())
                        && TextUtils.isEmpty(dept.getTelephone2())) {
                    continue;
                }
                // The office-phone entry reuses User fields: address goes to roomNum, telephone to
                // mobile and telephone2 to tel. The department name is also stored as position.
                // Its id and name are the same fixed label, so every such entry in the list shares
                // one id.
                User dInfo = new User();
                dInfo.setId("办公电话");
                dInfo.setName("办公电话");
                dInfo.setRoomNum(dept.getAddress());
                dInfo.setMobile(dept.getTelephone());
                dInfo.setTel(dept.getTelephone2());
                dInfo.setFax(dept.getFax());
                dInfo.setEmail(dept.getEmail());
                dInfo.setDeptId(dept.getId());
                dInfo.setDeptName(dept.getName());
                dInfo.setGovId(dept.getGovId());
                dInfo.setGovName(book.getName());
                dInfo.setPosition(dept.getName());
                SearchFilter.fillPinyin(dInfo, dInfo.getName());
                allContacts.add(dInfo);
            }
        }
        return allContacts;
    }

    /**
     * 获取指定区域的通讯录
     */
    public List<Book> getBooksByArea(String areaId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        // Only books whose areaKey equals areaId are kept. When none match, the empty list is
        // returned unchanged.
        query.equalTo("areaKey", areaId);
        List<Book> books = realm.copyFromRealm(query.findAll());
        realm.close();

        // 应用自定义排序
        String bookOrder = AppPrefs.getBookIdsOrder();
        // Uses the same ordering rule as sortByStoredOrder, written inline: ids from the stored
        // order come first in that order, and unlisted books follow in query order.
        if (!TextUtils.isEmpty(bookOrder) && books.size() > 0) {
            List<Book> sortedBooks = new ArrayList<>();
            String[] orderIds = bookOrder.split(",");
            for (String bookId : orderIds) {
                for (int i = 0; i < books.size(); i++) {
                    if (bookId.equals(books.get(i).getId())) {
                        sortedBooks.add(books.remove(i));
                        break;
                    }
                }
            }
            if (books.size() > 0) {
                sortedBooks.addAll(books);
            }
            return sortedBooks;
        }

        return books;
    }

    /**
     * 应用自定义排序顺序
     */
    private List<Book> sortByStoredOrder(List<Book> books) {
        // Example: stored order "b2,b1,b9" and books [b1, b2, b3] give [b2, b1, b3]. b9 matches
        // nothing and is skipped, and b3 is unlisted so it is appended at the end. Matched books
        // are removed from the passed list, so only the returned list is complete. When the stored
        // order is empty or there are no books, the input list is returned as is.
        String bookOrder = AppPrefs.getBookIdsOrder();
        if (!TextUtils.isEmpty(bookOrder) && books.size() > 0) {
            List<Book> sortedBooks = new ArrayList<>();
            String[] orderIds = bookOrder.split(",");
            for (String bookId : orderIds) {
                for (int i = 0; i < books.size(); i++) {
                    if (bookId.equals(books.get(i).getId())) {
                        // Because a matched book leaves the source list, an id that appears twice
                        // in the stored order finds nothing the second time, so no book is added
                        // twice. The break stops at the first book with that id.
                        sortedBooks.add(books.remove(i));
                        break;
                    }
                }
            }
            if (books.size() > 0) {
                sortedBooks.addAll(books);
            }
            return sortedBooks;
        }
        return books;
    }

    /**
     * 是否有通讯录数据
     */
    public boolean hasBooks() {
        Realm realm = Realm.getDefaultInstance();
        // Counts rows without copying them. The result is true as soon as one Book row exists.
        long count = realm.where(Book.class).count();
        realm.close();
        return count > 0;
    }

    /**
     * 是否有隐藏通讯录
     */
    public boolean hasStealthBooks() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        // Only books whose isStealth flag is true are counted.
        query.equalTo("isStealth", true);
        long count = query.count();
        realm.close();
        return count > 0;
    }

    /**
     * 标记区域完成状态
     */
    public void markAreaComplete(String host) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<ServerArea> query = realm.where(ServerArea.class);
        // Matches the ServerArea whose url equals host and marks it complete inside the
        // transaction. When no area matches, the transaction commits with no change.
        query.equalTo("url", host);
        ServerArea area = query.findFirst();
        if (area != null) {
            area.setComplete(true);
            realm.insertOrUpdate(area);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 通讯录角色为 0 或为共享政务通讯录
     */
    public boolean isShareGovBook(String id) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        query.equalTo("id", id);
        // The group brackets the or, so the id condition applies to both branches: id AND (role
        // "0" OR isShareGov). An unknown id gives false.
        query.beginGroup();
        query.equalTo("role", "0");
        query.or();
        query.equalTo("isShareGov", true);
        query.endGroup();
        long count = query.count();
        realm.close();
        return count > 0;
    }

    /**
     * 获取区域的基础URL (协议://主机)
     */
    public String getAreaBaseUrl(String areaKey) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<ServerArea> query = realm.where(ServerArea.class);
        query.equalTo("AreaKey", areaKey);
        ServerArea area = query.findFirst();
        area = area != null ? realm.copyFromRealm(area) : null;
        String baseUrl = "";
        if (area != null) {
            baseUrl = area.getProtocol() + "://" + area.getHost();
        }
        realm.close();
        return baseUrl;
    }

    /**
     * 获取通讯录所属区域的基础URL
     */
    public String getBookBaseUrl(String bookId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        query.equalTo("id", bookId);
        // Resolves the book's areaKey, then looks up the ServerArea with that key, reading both
        // managed objects before the Realm closes. A missing book or a missing area both give an
        // empty string.
        Book book = query.findFirst();
        String baseUrl = "";
        if (book != null) {
            String areaKey = book.getAreaKey();
            RealmQuery<ServerArea> areaQuery = realm.where(ServerArea.class);
            areaQuery.equalTo("AreaKey", areaKey);
            ServerArea area = areaQuery.findFirst();
            if (area != null) {
                baseUrl = area.getProtocol() + "://" + area.getHost();
            }
        }
        realm.close();
        return baseUrl;
    }

    /**
     * 通过ID获取通讯录
     */
    public Book getBookById(String bookId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        query.equalTo("id", bookId);
        Book book = query.findFirst();
        // Copied so the book stays usable after the Realm closes. Null when no book has this id.
        book = book != null ? realm.copyFromRealm(book) : null;
        realm.close();
        return book;
    }

    /**
     * 通讯录是否包含指定管理员手机号
     */
    public boolean hasBookWithManagerMobile(String book360Id, String managerMobile) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        query.equalTo("id", book360Id);
        // Both conditions must hold on the same book. Any other book carrying this mobile does not
        // count.
        query.equalTo("managerMobile", managerMobile);
        long count = query.count();
        realm.close();
        return count > 0;
    }

    /**
     * 获取通讯录管理员手机号
     */
    public String getManagerMobile(String bookId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        query.equalTo("id", bookId);
        Book book = query.findFirst();
        // Stays an empty string when no book has this id. Otherwise it holds whatever the book's
        // managerMobile field contains.
        String mobile = "";
        if (book != null) {
            mobile = book.getManagerMobile();
        }
        realm.close();
        return mobile;
    }

    /**
     * 删除指定区域的通讯录及其下属数据
     */
    public void deleteBooksByArea(List<String> areaKeys) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<Book> query = realm.where(Book.class);
        query.in("areaKey", areaKeys.toArray(new String[0]));
        // The first pass collects the ids of books in the given areas. Groups and users are then
        // deleted because their govId matches one of these ids, not because of their own area.
        List<Book> books = query.findAll();
        List<String> bookIds = new ArrayList<>();
        for (Book book : books) {
            bookIds.add(book.getId());
        }
        String[] ids = bookIds.toArray(new String[0]);

        RealmQuery<Book> delQuery = realm.where(Book.class);
        delQuery.in("id", ids);
        // The book, group and user deletes all run in the transaction opened above and are
        // committed together.
        delQuery.findAll().deleteAllFromRealm();

        RealmQuery<Group> delGroupQuery = realm.where(Group.class);
        delGroupQuery.in("govId", ids);
        delGroupQuery.findAll().deleteAllFromRealm();

        RealmQuery<User> delUserQuery = realm.where(User.class);
        delUserQuery.in("govId", ids);
        delUserQuery.findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    /**
     * 所有通讯录是否都分配了角色
     */
    public boolean allBooksHaveRole() {
        Realm realm = Realm.getDefaultInstance();
        List<Book> books = realm.copyFromRealm(realm.where(Book.class).findAll());
        // TextUtils.isEmpty treats null and empty roles alike. With no books at all the count
        // stays 0, so the result is true.
        int noRoleCount = 0;
        for (Book book : books) {
            if (TextUtils.isEmpty(book.getRole())) {
                noRoleCount++;
            }
        }
        realm.close();
        return noRoleCount <= 0;
    }

    /**
     * 获取服务器区域列表（按 Sort 升序）
     */
    public List<ServerArea> getServerAreas() {
        // The returned list is a detached copy sorted ascending on the ServerArea Sort field.
        List<ServerArea> areas = new ArrayList<>();
        try {
            Realm realm = Realm.getDefaultInstance();
            // On a null realm or any exception, the query runs once more after Realm.init with the
            // application context. A failure in that second attempt is not caught.
            if (realm == null) {
                Realm.init(BaseApplication.getAppContext());
                realm = Realm.getDefaultInstance();
            }
            RealmQuery<ServerArea> query = realm.where(ServerArea.class);
            areas = realm.copyFromRealm(query.findAll().sort(new String[]{"Sort"}, new Sort[]{Sort.ASCENDING}));
            realm.close();
        } catch (Exception e) {
            Realm.init(BaseApplication.getAppContext());
            Realm realm = Realm.getDefaultInstance();
            RealmQuery<ServerArea> query = realm.where(ServerArea.class);
            areas = realm.copyFromRealm(query.findAll().sort(new String[]{"Sort"}, new Sort[]{Sort.ASCENDING}));
            realm.close();
            e.printStackTrace();
        }
        return areas;
    }

    /**
     * 获取通讯录的动态基础URL
     */
    public String getDynamicBaseUrl(String bookId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Book> query = realm.where(Book.class);
        query.equalTo("id", bookId);
        Book book = query.findFirst();
        // Unlike the other URL lookups, a missing book yields null rather than an empty string.
        String dynamicBaseUrl = null;
        if (book != null) {
            dynamicBaseUrl = book.getDynamicBaseUrl();
        }
        realm.close();
        return dynamicBaseUrl;
    }

    /**
     * 根据列表复选状态更新 Realm 中区域为 LY 的通讯录的默认选中状态。
     * isDefault=true 设为默认，false 取消默认。
     */
    public void updateDefaultBooks(List<Book> bookList) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        String lastClickBookId = AppPrefs.getLastClickBookId();
        // shouldClear is true when a non-blank last-clicked id is stored and that id belongs to a
        // book in bookList; in that case, switching books on leaves the stored id untouched.
        // Example: with b1 stored and b2 switched on in [b1, b2], b1 is kept. With b9 stored and
        // b2 then b3 switched on, b2 and then b3 are written, ending at b3.
        boolean shouldClear = lastClickBookId != null
                && !lastClickBookId.trim().isEmpty()
                && bookList.stream().anyMatch(b -> b.getId().equals(lastClickBookId));

        for (Book item : bookList) {
            RealmQuery<Book> query = realm.where(Book.class);
            query.equalTo("id", item.getId());
            Book entity = query.findFirst();
            // Items whose book is no longer in Realm, or whose default flag already matches, are
            // skipped, so only real changes are written.
            if (entity == null || entity.isDefault() == item.isDefault()) {
                continue;
            }
            String areaKey = entity.getAreaKey();
            // Only books in the LY area are changed. Other items in bookList are ignored even when
            // their flag differs.
            if ("LY".equals(areaKey)) {
                if (item.isDefault()) {
                    if (!shouldClear) {
                        AppPrefs.setLastClickBookId(entity.getId());
                    }
                    // entity is the managed Realm object, so this change is stored when the
                    // transaction commits.
                    entity.setDefault(true);
                } else {
                    entity.setDefault(false);
                }
            }
        }

        realm.commitTransaction();
        realm.close();
    }
}
