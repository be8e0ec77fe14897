/*
 * Models a contact group as a Realm object that an expandable list shows as a parent row, with the
 * group's User contacts as its children. Fields that have a realmGet$/realmSet$ pair are reached
 * only through that pair: the public getters and setters just delegate to it, so a Realm proxy
 * subclass that overrides the pair changes what every public accessor sees. The remaining state is
 * read and written on the Java fields directly. That state covers the pinyin search helpers, the
 * expansion flag, the indent level and most IBookDesc properties. Five of the book text getters
 * pass their value through formatNullToStr, so callers get "" instead of null.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.IExpandable;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.me_jessyan_armscomponent_commonservice_contacts_bean_GroupRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

import java.util.List;

import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;
import me.jessyan.armscomponent.commonservice.commoninterface.ISortNum;

public class Group extends RealmObject implements IExpandable<User>, IPinYin, ISortNum, IBookDesc, me_jessyan_armscomponent_commonservice_contacts_bean_GroupRealmProxyInterface {
    private String id;

    private String name;

    private int sortNum;

    /**
     * A separate field from partentids further down, with its own accessors. Only this one goes
     * through realmGet$/realmSet$.
     */
    private String partentId;// 上级部门id

    private String path;// 路径

    /**
     * Separate from contactsCount below: getContactCount reads this field and getContactsCount
     * reads the other. Nothing here keeps the two equal.
     */
    private int contactCount;// 联系人总数


    /**
     * Backing list for both getContactList and getSubItems. On a Group built with the constructor
     * it stays null until setContactList assigns one.
     */
    private RealmList<User> contactList;// 用户联系人

    private String govId;//企业id
    /**
     * Unlike govId, getGovName and setGovName read and write this field directly rather than
     * through a realmGet$/realmSet$ pair.
     */
    private String govName;//企业名称
    private String address;// 地址
    private String email; // 邮箱
    private String fax;// 传真
    private boolean isShare;// 是否分享
    private String managerName;// 经理名称
    private String telephone;// 电话
    private String telephone2; // 电话2
    private boolean isShow;
    /**
     * Starts as an empty array rather than null, so callers can read its length before any setter
     * runs. setPinyinArray can still store null.
     */
    String[] pinyinArray = new String[]{}; // 用于存储切分的每个字的前首字母
    private String firstAbbr = ""; // 用于存储首字名汉字首字母
    private String filterType = "";// 筛选类型
    /**
     * Has the same empty-array default as pinyinArray. setLightShowIndex replaces the reference
     * without checking it.
     */
    int[] lightShowIndex = new int[]{};//用于提示最相近的汉字位置，以作高亮处理
    private boolean isChildrenShow;//默认不显示

    /**
     * Backing fields for IBookDesc. Every getter except getBookRole returns its value through
     * formatNullToStr.
     */
    String bookCreateTime;
    String bookRole;
    String bookInstitutionName;
    String bookManagerName;
    String bookManagerPosition;
    String bookManagerMobile;

    private String fileUrl;
    private int homePageShowType;
    private boolean isHomePageShow;
    /**
     * A plain List with no initial value, so getBookDeptManagerInfoList returns null until a list
     * is set.
     */
    List<BookDeptManagerInfo> bookDeptManagerInfoList;

    private boolean isDeptGovRelational;

    private boolean isdeptvisiblerange;

    /**
     * The only one of the three IBookDesc flags that starts true. isDeptGovRelational and
     * isdeptvisiblerange start false.
     */
    private boolean isShowAllDept=true;

    @Override
    public void setBookCreateTime(String bookCreateTime) {
        this.bookCreateTime = bookCreateTime;
    }

    @Override
    public void setBookRole(String bookRole) {
        this.bookRole = bookRole;
    }

    @Override
    public void setBookInstitutionName(String bookInstitutionName) {
        this.bookInstitutionName = bookInstitutionName;
    }

    @Override
    public void setBookManagerName(String bookManagerName) {
        this.bookManagerName = bookManagerName;
    }

    @Override
    public void setBookManagerPosition(String bookManagerPosition) {
        this.bookManagerPosition = bookManagerPosition;
    }

    @Override
    public void setBookManagerMobile(String bookManagerMobile) {
        this.bookManagerMobile = bookManagerMobile;
    }

    /**
     * Reads the field directly, like most IBookDesc members here. getContactsCount is the one that
     * goes through realmGet$.
     */
    @Override
    public String getPartentids() {
        return partentids;
    }

    @Override
    public void setPartentids(String partentids) {
        this.partentids = partentids;
    }

    private String partentids;

    /**
     * The only IBookDesc accessor routed through a realmGet$/realmSet$ pair. It reads
     * contactsCount, not contactCount.
     */
    @Override
    public int getContactsCount() {
        return realmGet$contactsCount();
    }

    @Override
    public void setContactsCount(int contactsCount) {
        realmSet$contactsCount(contactsCount);
    }

    private int contactsCount;

    /**
     * The Books whose deptList holds this group, filled by Realm; there is no public setter. The
     * constructor clears it to null through the overridable setter.
     */
    @LinkingObjects("deptList")
    private RealmResults<Book> groupBook;
    /**
     * Backed by a plain field that starts at 0. setSuojinLevel stores any int without a bounds
     * check.
     */
    public int getSuojinLevel() {
        return suojinLevel;
    }

    public void setSuojinLevel(int suojinLevel) {
        this.suojinLevel = suojinLevel;
    }

    int suojinLevel=0;

    @Override
    public int[] getLightShowIndex() {
        return lightShowIndex;
    }

    @Override
    public void setLightShowIndex(int[] lightShowIndex) {
        this.lightShowIndex = lightShowIndex;
    }


    @Override
    public String[] getPinyinArray() {
        return pinyinArray;
    }

    /**
     * Keeps the caller's array reference as given, replacing the empty default. Null is accepted.
     */
    @Override
    public void setPinyinArray(String[] pinyinArray) {
        this.pinyinArray = pinyinArray;
    }

    /**
     * Holds the expanded state that isExpanded reports. Every group starts collapsed, and only
     * setExpanded changes it.
     */
    boolean mExpandable = false;
    /**
     * Defaults to "", so getAbbr returns a non-null value until setAbbr stores null.
     */
    String abbr = "";

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    /**
     * The expandable adapter's children are the group's contacts. This returns the same list
     * instance as getContactList, or null if no list was set.
     */
    @Override
    public List<User> getSubItems() {
        return getContactList();
    }

    /**
     * Returns a constant 1 for every group, whatever its path or parent id.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public String getAbbr() {
        return abbr;
    }

    @Override
    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }


    /**
     * Keep realmSet$groupBook after the realm$injectObjectContext() call. The setter is overridable, so calling it earlier
     * would run a subclass override before that step.
     */
    public Group() {
        // 托管代理对象需先注入Realm上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$groupBook(null);
    }

    /**
     * TextUtils.isEmpty is true for both null and zero length, so null and "" both come back as
     * "", and "abc" comes back unchanged. A whitespace-only string such as " " is not empty, so it
     * passes through as is.
     */
    private String formatNullToStr(String pValue) {
        if (TextUtils.isEmpty(pValue)) {
            return "";
        } else {
            return pValue;
        }
    }

    public String getAddress() {
        return realmGet$address();
    }

    @Override
    public String getBookCreateTime() {
        return formatNullToStr(bookCreateTime);
    }

    @Override
    public List<BookDeptManagerInfo> getBookDeptManagerInfoList() {
        return bookDeptManagerInfoList;
    }

    @Override
    public void setBookDeptManagerInfoList(List<BookDeptManagerInfo> bookDeptManagerInfoList) {
        this.bookDeptManagerInfoList = bookDeptManagerInfoList;
    }

    /**
     * Unlike the neighbouring book getters, this one skips formatNullToStr, so it can return null.
     */
    @Override
    public String getBookRole() {
        return bookRole;
    }

    @Override
    public String getBookInstitutionName() {
        return formatNullToStr(bookInstitutionName);
    }

    @Override
    public String getBookManagerName() {
        return formatNullToStr(bookManagerName);
    }

    @Override
    public String getBookManagerPosition() {
        return formatNullToStr(bookManagerPosition);
    }

    @Override
    public String getBookManagerMobile() {
        return formatNullToStr(bookManagerMobile);
    }

    public int getContactCount() {
        return realmGet$contactCount();
    }

    /**
     * The return type is List<User>, but the setter takes RealmList<User>. The value is whatever
     * realmGet$contactList returns.
     */
    public List<User> getContactList() {
        return realmGet$contactList();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getFax() {
        return realmGet$fax();
    }

    public String getFileUrl() { return realmGet$fileUrl(); }

    @Override
    public String getFilterType() {
        return filterType;
    }

    @Override
    public String getFirstAbbr() {
        return firstAbbr;
    }

    public String getGovId() {
        return realmGet$govId();
    }

    public String getGovName() {
        return govName;
    }

    public int getHomePageShowType() { return realmGet$homePageShowType(); }

    public String getId() {
        return realmGet$id();
    }

    public String getManagerName() {
        return realmGet$managerName();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPartentId() {
        return realmGet$partentId();
    }

    public String getPath() {
        return realmGet$path();
    }

    @Override
    public int getSortNum() {
        return realmGet$sortNum();
    }

    public String getTelephone() {
        return realmGet$telephone();
    }

    public String getTelephone2() {
        return realmGet$telephone2();
    }

    public boolean isChildrenShow() {
        return realmGet$isChildrenShow();
    }

    public boolean isHomePageShow() { return realmGet$isHomePageShow(); }

    public boolean isShare() {
        return realmGet$isShare();
    }

    public boolean isShow() {
        return realmGet$isShow();
    }

    /**
     * These three flags read and write their fields directly, with no realmGet$/realmSet$ pair.
     */
    @Override
    public boolean isDeptGovRelational() {
        return isDeptGovRelational;
    }

    @Override
    public void setDeptGovRelational(boolean deptGovRelational) {
        isDeptGovRelational = deptGovRelational;
    }

    @Override
    public boolean isIsdeptvisiblerange() {
        return isdeptvisiblerange;
    }

    @Override
    public void setIsdeptvisiblerange(boolean isdeptvisiblerange) {
        this.isdeptvisiblerange = isdeptvisiblerange;
    }

    @Override
    public boolean isShowAllDept() {
        return isShowAllDept;
    }

    @Override
    public void setShowAllDept(boolean showAllDept) {
        isShowAllDept = showAllDept;
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setChildrenShow(boolean childrenShow) {
        realmSet$isChildrenShow(childrenShow);
    }

    public void setContactCount(int contactCount) {
        realmSet$contactCount(contactCount);
    }

    public void setContactList(RealmList<User> contactList) {
        realmSet$contactList(contactList);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setFax(String fax) {
        realmSet$fax(fax);
    }

    public void setFileUrl(String fileUrl) { realmSet$fileUrl(fileUrl); }

    @Override
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public void setFirstAbbr(String firstAbbr) {
        this.firstAbbr = firstAbbr;
    }

    public void setGovId(String govId) {
        realmSet$govId(govId);
    }

    public void setGovName(String govName) {
        this.govName = govName;
    }

    public void setHomePageShow(boolean homePageShow) { realmSet$isHomePageShow(homePageShow); }

    public void setHomePageShowType(int homePageShowType) { realmSet$homePageShowType(homePageShowType); }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setManagerName(String managerName) {
        realmSet$managerName(managerName);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPartentId(String partentId) {
        realmSet$partentId(partentId);
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public void setShare(boolean share) {
        realmSet$isShare(share);
    }

    public void setShow(boolean show) {
        realmSet$isShow(show);
    }

    @Override
    public void setSortNum(int sortNum) {
        realmSet$sortNum(sortNum);
    }

    public void setTelephone(String telephone) {
        realmSet$telephone(telephone);
    }

    public void setTelephone2(String telephone2) {
        realmSet$telephone2(telephone2);
    }

    /**
     * On a plain Group this returns null, because the constructor sets the field to null. Callers
     * need a null check before iterating.
     */
    public RealmResults<Book> getGroupBook() {
        return realmGet$groupBook();
    }

    /**
     * The realmGet$/realmSet$ pairs from here down are plain field accessors on this class. Every
     * public getter and setter for these fields calls them, which is what lets a proxy subclass
     * intercept them.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public int realmGet$contactCount() {
        return contactCount;
    }

    @Override
    public RealmList realmGet$contactList() {
        return contactList;
    }

    @Override
    public int realmGet$contactsCount() {
        return contactsCount;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public String realmGet$fileUrl() {
        return fileUrl;
    }

    @Override
    public String realmGet$govId() {
        return govId;
    }

    public RealmResults realmGet$groupBook() {
        return groupBook;
    }

    @Override
    public int realmGet$homePageShowType() {
        return homePageShowType;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isChildrenShow() {
        return isChildrenShow;
    }

    @Override
    public boolean realmGet$isHomePageShow() {
        return isHomePageShow;
    }

    @Override
    public boolean realmGet$isShare() {
        return isShare;
    }

    @Override
    public boolean realmGet$isShow() {
        return isShow;
    }

    @Override
    public String realmGet$managerName() {
        return managerName;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$partentId() {
        return partentId;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public int realmGet$sortNum() {
        return sortNum;
    }

    @Override
    public String realmGet$telephone() {
        return telephone;
    }

    @Override
    public String realmGet$telephone2() {
        return telephone2;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$contactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    /**
     * Keeps the caller's list instance, so later changes to that list show up through
     * getContactList and getSubItems.
     */
    @Override
    public void realmSet$contactList(RealmList contactList) {
        this.contactList = contactList;
    }

    @Override
    public void realmSet$contactsCount(int contactsCount) {
        this.contactsCount = contactsCount;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fax(String fax) {
        this.fax = fax;
    }

    @Override
    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public void realmSet$govId(String govId) {
        this.govId = govId;
    }

    public void realmSet$groupBook(RealmResults groupBook) {
        this.groupBook = groupBook;
    }

    @Override
    public void realmSet$homePageShowType(int homePageShowType) {
        this.homePageShowType = homePageShowType;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isChildrenShow(boolean isChildrenShow) {
        this.isChildrenShow = isChildrenShow;
    }

    @Override
    public void realmSet$isHomePageShow(boolean isHomePageShow) {
        this.isHomePageShow = isHomePageShow;
    }

    @Override
    public void realmSet$isShare(boolean isShare) {
        this.isShare = isShare;
    }

    @Override
    public void realmSet$isShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public void realmSet$managerName(String managerName) {
        this.managerName = managerName;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$partentId(String partentId) {
        this.partentId = partentId;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$sortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    @Override
    public void realmSet$telephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void realmSet$telephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

}
