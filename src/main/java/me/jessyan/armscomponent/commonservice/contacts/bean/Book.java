/*
 * Address-book entry that is at once a Realm record, a top-level IExpandable row whose children
 * are its department Group list, an IPinYin item and an IBookDesc. Two kinds of fields sit side by
 * side: database-backed ones are read and written through realmGet$/realmSet$ accessors, while the
 * search, display and description fields (abbr, pinyinArray, unReadCount, the book* strings and
 * others) are read and written directly. Most String getters pass their value through
 * formatNullToEmptyString or formatNullToStr, so callers get "" instead of null. Several do not,
 * such as getSubtitle, getTel, getAreaKey, getDynamicBaseUrl and the three notice, attendance and
 * meeting getters.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.IExpandable;

import io.realm.internal.RealmObjectProxy;
import io.realm.me_jessyan_armscomponent_commonservice_contacts_bean_BookRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;
import me.jessyan.armscomponent.commonservice.mine.bean.BookAuthInfo;

/**
 * Being both Serializable and an IBookDesc lets the same book* description getters be used on a
 * Book or on a BookDesc.
 */
public class Book extends RealmObject implements IExpandable<Group>, Serializable, IPinYin, IBookDesc, me_jessyan_armscomponent_commonservice_contacts_bean_BookRealmProxyInterface {

    /**
     * Fields from here to idInt are mostly reached through realmGet$/realmSet$. Tel, subtitle,
     * startImgUrl, unReadCount, isShowNews, isShowAllDept and the two BookAuthState fields are
     * instead read and written directly by their getters and setters.
     */
    private String id;
    private String version;
    private String dynamicBaseUrl;
    private int sortNum;
    private String name;
    private String tel;
    private String subtitle;
    private String logo;
    private String startImgUrl;
    private String roleVersion;
    private String role;
    private String managerName;
    private String managerMobile;
    private String deptManagerName;
    /**
     * getDeptList and getSubItems both return this same list, so changes made through one are seen
     * through the other; it stays null until realmSet$deptList is called.
     */
    private RealmList<Group> deptList;
    private int contactsCount;
    private boolean isShow;
    private boolean isShowNews;
    int unReadCount;
    private int roleId;
    private String partentids;
    private String createTime;
    private boolean isDeptGovRelational;
    private boolean isDefault;
    private boolean isShareGov;
    private String areaKey;
    /**
     * Starts true, the same fixed answer BookDesc gives for isShowAllDept, and only setShowAllDept
     * changes it.
     */
    private boolean isShowAllDept = true;
    private String institutionName;
    private boolean isStealth;
    private boolean isdeptvisiblerange;
    private BookAuthInfo.BookAuthState bookAuthState;
    private BookAuthInfo.BookAuthState bookAuthStateSomeOne;
    private int idInt;

    /**
     * 是否是展开状态
     * 默认值不展开
     */
    boolean mExpandable = false;

    /**
     * Only setHide writes this, and only to derive isShow from it. isHide() answers from isShow
     * instead, so after setShow(true) isHide() returns false even if this field is still true.
     */
    boolean isHide = false;

    /**
     * These book* strings mirror BookDesc's fields and are read directly; each of their getters
     * returns "" when the value is null or empty.
     */
    String bookCreateTime;
    String bookManagerMobile;
    String bookManagerName;
    String bookManagerPosition;
    String bookInstitutionName;
    String bookRole;
    boolean isDelete = false;

    /**
     * abbr, pinyinArray, firstAbbr, filterType and lightShowIndex start as empty strings and empty
     * arrays rather than null, so their getters return null only if a setter was given null.
     */
    String abbr = "";
    String[] pinyinArray = {};
    String firstAbbr = "";
    String filterType = "";
    int[] lightShowIndex = {};
    /**
     * Left null until setBookDeptManagerInfoList is called; the getter returns it as is, without
     * the empty-value guard the string getters apply.
     */
    List<BookDeptManagerInfo> bookDeptManagerInfoList;

    /**
     * When this instance is also a RealmObjectProxy, realm$injectObjectContext() runs before any other work.
     */
    public Book() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    /**
     * Returns areaKey as stored, so unlike most getters here it can give null.
     */
    public String getAreaKey() {
        return realmGet$areaKey();
    }

    public BookAuthInfo.BookAuthState getBookAuthState() {
        return bookAuthState;
    }

    public BookAuthInfo.BookAuthState getBookAuthStateSomeOne() {
        return bookAuthStateSomeOne;
    }

    public String getBookCreateTime() {
        return formatNullToStr(bookCreateTime);
    }

    public List<BookDeptManagerInfo> getBookDeptManagerInfoList() {
        return bookDeptManagerInfoList;
    }

    public String getBookInstitutionName() {
        return formatNullToStr(bookInstitutionName);
    }

    public String getBookManagerMobile() {
        return formatNullToStr(bookManagerMobile);
    }

    public String getBookManagerName() {
        return formatNullToStr(bookManagerName);
    }

    public String getBookManagerPosition() {
        return formatNullToStr(bookManagerPosition);
    }

    public String getBookRole() {
        return formatNullToEmptyString(bookRole);
    }

    public int getContactsCount() {
        return realmGet$contactsCount();
    }

    public String getCreateTime() {
        return formatNullToEmptyString(realmGet$createTime());
    }

    /**
     * Returns the RealmList from realmGet$deptList typed as List<Group>; a null list comes back as
     * null, not as an empty list.
     */
    public List<Group> getDeptList() {
        return realmGet$deptList();
    }

    public String getDeptManagerName() {
        return formatNullToEmptyString(realmGet$deptManagerName());
    }

    /**
     * Not guarded: a null base URL is returned as null.
     */
    public String getDynamicBaseUrl() {
        return realmGet$dynamicBaseUrl();
    }

    public String getFilterType() {
        return filterType;
    }

    public String getFirstAbbr() {
        return firstAbbr;
    }

    /**
     * Null and empty ids both come back as "", so a caller cannot tell an unset id from an empty
     * one.
     */
    public String getId() {
        return formatNullToEmptyString(realmGet$id());
    }

    public int getIdInt() {
        return realmGet$idInt();
    }

    public String getInstitutionName() {
        return formatNullToEmptyString(realmGet$institutionName());
    }

    public int[] getLightShowIndex() {
        return lightShowIndex;
    }

    public String getLogo() {
        return formatNullToEmptyString(realmGet$logo());
    }

    public String getManagerMobile() {
        return formatNullToEmptyString(realmGet$managerMobile());
    }

    public String getManagerName() {
        return formatNullToEmptyString(realmGet$managerName());
    }

    public String getName() {
        return formatNullToEmptyString(realmGet$name());
    }

    public String getPartentids() {
        return formatNullToEmptyString(realmGet$partentids());
    }

    public String[] getPinyinArray() {
        return pinyinArray;
    }

    public String getRole() {
        return formatNullToEmptyString(realmGet$role());
    }

    public int getRoleId() {
        return realmGet$roleId();
    }

    public String getRoleVersion() {
        return formatNullToEmptyString(realmGet$roleVersion());
    }

    public int getSortNum() {
        return realmGet$sortNum();
    }

    public String getStartImgUrl() {
        return formatNullToEmptyString(startImgUrl);
    }

    /**
     * IExpandable takes this row's children from here, and they are the department groups, the
     * same list getDeptList returns, including null when deptList was never set.
     */
    @Override
    public List<Group> getSubItems() {
        return realmGet$deptList();
    }

    /**
     * Subtitle and tel below are returned without the "" guard, so either may be null.
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * teamList is declared just below this getter and is not one of the Realm-accessor fields;
     * null or empty gives "".
     */
    public String getTeamList() {
        return formatNullToEmptyString(teamList);
    }

    private String teamList;

    public String getTel() {
        return tel;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getVersion() {
        return formatNullToEmptyString(realmGet$version());
    }

    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isDeptGovRelational() {
        return realmGet$isDeptGovRelational();
    }

    /**
     * mExpandable is read and written only here and in setExpanded, with no link to any persisted
     * field.
     */
    public boolean isExpanded() {
        return mExpandable;
    }

    /**
     * Answers from the persisted isShow flag, inverted, not from the isHide field: after
     * setShow(false) this returns true.
     */
    public boolean isHide() {
        return !realmGet$isShow();
    }

    public boolean isIsdeptvisiblerange() {
        return realmGet$isdeptvisiblerange();
    }

    public boolean isShareGov() {
        return realmGet$isShareGov();
    }

    public boolean isShow() {
        return realmGet$isShow();
    }

    public boolean isShowAllDept() {
        return isShowAllDept;
    }

    public boolean isShowNews() {
        return isShowNews;
    }

    public boolean isStealth() {
        return realmGet$isStealth();
    }

    public void setAreaKey(String areaKey) {
        this.realmSet$areaKey(areaKey);
    }

    public void setBookAuthState(BookAuthInfo.BookAuthState bookAuthState) {
        this.bookAuthState = bookAuthState;
    }

    public void setBookAuthStateSomeOne(BookAuthInfo.BookAuthState bookAuthStateSomeOne) {
        this.bookAuthStateSomeOne = bookAuthStateSomeOne;
    }

    public void setBookCreateTime(String bookCreateTime) {
        this.bookCreateTime = bookCreateTime;
    }

    public void setBookDeptManagerInfoList(List<BookDeptManagerInfo> bookDeptManagerInfoList) {
        this.bookDeptManagerInfoList = bookDeptManagerInfoList;
    }

    public void setBookInstitutionName(String bookInstitutionName) {
        this.bookInstitutionName = bookInstitutionName;
    }

    public void setBookManagerMobile(String bookManagerMobile) {
        this.bookManagerMobile = bookManagerMobile;
    }

    public void setBookManagerName(String bookManagerName) {
        this.bookManagerName = bookManagerName;
    }

    public void setBookManagerPosition(String bookManagerPosition) {
        this.bookManagerPosition = bookManagerPosition;
    }

    public void setBookRole(String bookRole) {
        this.bookRole = bookRole;
    }

    public void setContactsCount(int contactsCount) {
        realmSet$contactsCount(contactsCount);
    }

    public void setCreateTime(String createTime) {
        this.realmSet$createTime(createTime);
    }

    public void setDefault(boolean aDefault) {
        this.realmSet$isDefault(aDefault);
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setDeptGovRelational(boolean deptGovRelational) {
        realmSet$isDeptGovRelational(deptGovRelational);
    }

    public void setDeptManagerName(String deptManagerName) {
        realmSet$deptManagerName(deptManagerName);
    }

    public void setDynamicBaseUrl(String dynamicBaseUrl) {
        realmSet$dynamicBaseUrl(dynamicBaseUrl);
    }

    public void setExpanded(boolean expandable) {
        this.mExpandable = expandable;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setFirstAbbr(String firstAbbr) {
        this.firstAbbr = firstAbbr;
    }

    /**
     * Keeps isHide and isShow opposite: setHide(true) stores isShow as false, and isHide() then
     * reads true from it. The field is assigned first because the next line reads it.
     */
    public void setHide(boolean hide) {
        this.isHide = hide;
        realmSet$isShow(!isHide);
    }

    /**
     * The string is stored as given; getId later turns null or empty into "".
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * idInt is stored apart from the String id; nothing here keeps the two in step.
     */
    public void setIdInt(int idInt) {
        realmSet$idInt(idInt);
    }

    public void setInstitutionName(String institutionName) {
        this.realmSet$institutionName(institutionName);
    }

    public void setIsdeptvisiblerange(boolean isdeptvisiblerange) {
        this.realmSet$isdeptvisiblerange(isdeptvisiblerange);
    }

    public void setLightShowIndex(int[] lightShowIndex) {
        this.lightShowIndex = lightShowIndex;
    }

    public void setLogo(String logo) {
        this.realmSet$logo(logo);
    }

    public void setManagerMobile(String managerMobile) {
        this.realmSet$managerMobile(managerMobile);
    }

    public void setManagerName(String managerName) {
        this.realmSet$managerName(managerName);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setPartentids(String partentids) {
        this.realmSet$partentids(partentids);
    }

    public void setPinyinArray(String[] pinyinArray) {
        this.pinyinArray = pinyinArray;
    }

    public void setRole(String role) {
        this.realmSet$role(role);
    }

    public void setRoleId(int roleId) {
        this.realmSet$roleId(roleId);
    }

    public void setRoleVersion(String roleVersion) {
        this.realmSet$roleVersion(roleVersion);
    }

    public void setShareGov(boolean shareGov) {
        this.realmSet$isShareGov(shareGov);
    }

    /**
     * Changes only isShow. The isHide field stays as it was, though isHide() follows this value.
     */
    public void setShow(boolean show) {
        this.realmSet$isShow(show);
    }

    public void setShowAllDept(boolean showAllDept) {
        isShowAllDept = showAllDept;
    }

    public void setShowNews(boolean showNews) {
        isShowNews = showNews;
    }

    public void setSortNum(int sortNum) {
        realmSet$sortNum(sortNum);
    }

    public void setStartImgUrl(String startImgUrl) {
        this.startImgUrl = startImgUrl;
    }

    public void setStealth(boolean stealth) {
        realmSet$isStealth(stealth);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeamList(String teamList) {
        this.teamList = teamList;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setVersion(String version) {
        this.realmSet$version(version);
    }

    /**
     * Always 0: every book sits at the top level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * TextUtils.isEmpty is true for null and for length 0, so both give "". Any other string, even
     * one of only spaces, is returned unchanged, and formatNullToStr below does exactly the same.
     */
    private String formatNullToEmptyString(String string){
        return TextUtils.isEmpty(string)? "" : string;
    }

    private String formatNullToStr(String string) {
        return TextUtils.isEmpty(string)? "" : string;
    }

    /**
     * The realmGet$/realmSet$ pairs below are the plain-object side of the proxy interface: each
     * reads or writes one field with no check, and a Realm-managed proxy overrides them.
     */
    @Override
    public String realmGet$areaKey() {
        return areaKey;
    }

    @Override
    public int realmGet$contactsCount() {
        return contactsCount;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    /**
     * Returned as a raw RealmList; getDeptList and getSubItems hand it on as List<Group> through
     * an unchecked conversion.
     */
    @Override
    public RealmList realmGet$deptList() {
        return deptList;
    }

    @Override
    public String realmGet$deptManagerName() {
        return deptManagerName;
    }

    @Override
    public String realmGet$dynamicBaseUrl() {
        return dynamicBaseUrl;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$idInt() {
        return idInt;
    }

    @Override
    public String realmGet$institutionName() {
        return institutionName;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public boolean realmGet$isDeptGovRelational() {
        return isDeptGovRelational;
    }

    @Override
    public boolean realmGet$isShareGov() {
        return isShareGov;
    }

    @Override
    public boolean realmGet$isShow() {
        return isShow;
    }

    @Override
    public boolean realmGet$isStealth() {
        return isStealth;
    }

    @Override
    public boolean realmGet$isdeptvisiblerange() {
        return isdeptvisiblerange;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$managerMobile() {
        return managerMobile;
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
    public String realmGet$partentids() {
        return partentids;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public int realmGet$roleId() {
        return roleId;
    }

    @Override
    public String realmGet$roleVersion() {
        return roleVersion;
    }

    @Override
    public int realmGet$sortNum() {
        return sortNum;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$areaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    @Override
    public void realmSet$contactsCount(int contactsCount) {
        this.contactsCount = contactsCount;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$deptList(RealmList deptList) {
        this.deptList = deptList;
    }

    @Override
    public void realmSet$deptManagerName(String deptManagerName) {
        this.deptManagerName = deptManagerName;
    }

    @Override
    public void realmSet$dynamicBaseUrl(String dynamicBaseUrl) {
        this.dynamicBaseUrl = dynamicBaseUrl;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$idInt(int idInt) {
        this.idInt = idInt;
    }

    @Override
    public void realmSet$institutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    @Override
    public void realmSet$isDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    @Override
    public void realmSet$isDeptGovRelational(boolean deptGovRelational) {
        isDeptGovRelational = deptGovRelational;
    }

    @Override
    public void realmSet$isShareGov(boolean shareGov) {
        isShareGov = shareGov;
    }

    /**
     * Shared target of setShow and setHide, the only two methods here that write isShow.
     */
    @Override
    public void realmSet$isShow(boolean show) {
        isShow = show;
    }

    @Override
    public void realmSet$isStealth(boolean stealth) {
        isStealth = stealth;
    }

    @Override
    public void realmSet$isdeptvisiblerange(boolean isdeptvisiblerange) {
        this.isdeptvisiblerange = isdeptvisiblerange;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$managerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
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
    public void realmSet$partentids(String partentids) {
        this.partentids = partentids;
    }

    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    @Override
    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public void realmSet$roleVersion(String roleVersion) {
        this.roleVersion = roleVersion;
    }

    @Override
    public void realmSet$sortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /** The unit's switches for the "more" page's quick actions ("true" allows): publish a notice, book attendance, apply for a meeting. */
    private String sendNotice;
    private String readAttendance;
    private String readMeeting;

    /**
     * These three return the stored text as is, null when it was never assigned, so callers
     * compare strings and must allow for null.
     */
    public String getSendNotice() {
        return sendNotice;
    }

    public String getReadAttendance() {
        return readAttendance;
    }

    public String getReadMeeting() {
        return readMeeting;
    }
}
