/*
 * Holds one contact person as a Realm-stored object that also acts as a leaf row in an expandable
 * list, a pinyin-searchable item and a sortable contact. Stored fields are read and written
 * through the realmGet$/realmSet$ pairs at the bottom of the class. The public getters wrap those
 * pairs and mostly turn null or empty strings into "". Fields marked @Ignore live only in memory:
 * search data, selection and expansion state, and address-book manager details. Two static helpers
 * build the list of dialable numbers, honouring the show flag, and mask a number for display.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.IExpandable;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.Ignore;
import io.realm.me_jessyan_armscomponent_commonservice_contacts_bean_UserRealmProxyInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.commoninterface.ILocalContact;
import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;
import me.jessyan.armscomponent.commonservice.commoninterface.ISortNum;

//用户实体
public class User extends RealmObject implements IExpandable, ILocalContact, IPinYin, Serializable, IBookDesc, ISortNum, me_jessyan_armscomponent_commonservice_contacts_bean_UserRealmProxyInterface {


    /**
     * Stored string columns. Their getters pass through formatNullToStr or an inline null check,
     * so callers get "" for both an unset value and an empty one and cannot tell the two apart.
     */
    private String id;//用户id
    private String name;//姓名
    private String code;//编号
    private String mobile;//手机号码
    private String email;//邮箱
    private String tel;//固话
    private String tel1;//其他固话

    private String deptId;//部门id
    private String deptName;//部门name
    private String govId;//组织id
    private String govName;//组织Name

    private String path;//图片路径
    private String imgUrl;//部门组织的首页图片路径

    /**
     * Not stored by Realm. getAreaKey returns it unchanged, so it stays null until setAreaKey is
     * called.
     */
    @Ignore
    private String areaKey;

    /**
     * Package-private but stored. The constructor sets it to "" through realmSet$detailUrl, so a
     * new object never holds null here.
     */
    String detailUrl;//路由地址
    /**
     * In memory only and returned raw by getDynamicUrl, so it can be null.
     */
    @Ignore
    private String dynamicUrl;//动态界面地址
    private String userId; //用户id
    String createTime;// 数据更新时间
    @Ignore
    private boolean selected;// 数据是否被选中
    /**
     * getPhoneList compares this with "1". That exact value makes it return an empty array,
     * whatever numbers are stored.
     */
    private String show;// 是否显示联系方式
    /**
     * Plain int columns with no mapping in their getters, so 0 is both the default and an ordinary
     * value.
     */
    private int telType;// 固话类型
    private int telMinorType;// 固话小类型
    String avatar;//头像的图片
    /**
     * getAge turns 0 or any negative value into "", so an unset age is shown as blank rather than
     * "0".
     */
    private int age; // 年龄
    /**
     * getSex maps only 1 and 2 to text. 0 and every other value give "".
     */
    private int sex; //  性别
    String resume; //  简历
    private String describe; //  个性签名
    private String equipment;//  所用设备
    private String position; //  职位
    @Ignore
    private String parentDeptPath; //  通讯录父级路径
    @Ignore
    int deptLevel;
    private String fax; //  传真
    private int roleId;//  关联id
    private String workUnit;//  隶属单位
    private String identityCard; //  身份证号
    private String baikejson; //  百科json文件
    private String homeAddress;//  家庭住址
    private String roomNum; //  房间号


    private String baldric;// 大图url
    private String political;// 政治面貌
    private boolean isVeteran; // 是否是退役军人
    /**
     * getVeteranType maps 0, 1 and 2 to their own labels. Any other value, including 3 or a
     * negative number, falls to the last label.
     */
    private int veteranType; // 退役军人类型：1、退役士兵；2、军政后退役军官；3、专业技术退役军官

    /**
     * Cleared to false in the constructor and persisted through realmGet$/realmSet$isExternality.
     */
    boolean isExternality;    //是否是系统外部人员（需要过滤显示）

    /** The groups whose contactList holds this contact, filled by Realm (the inverse of Group.contactList). */
    @LinkingObjects("contactList")
    private RealmResults<Group> userGroups;//快速联系人

    /**
     * Stored order key, returned as-is by getSortNum.
     */
    private int sortNum; // 排序数字
    /**
     * Returned raw by getPassportPhoto, so it can be null, unlike most string columns.
     */
    private String passportPhoto; // 大头贴URL

    //这些字段不加入数据库
    @Ignore
    boolean isManager;//是否是可管理人员
    @Ignore
    boolean isDeptManager;//是否是部门管理员
    @Ignore
    boolean isIMCallEnable;//是否是M通讯可点击人员
    /**
     * Backs isExpanded and setExpanded for the expandable-list adapter. It starts false, so a new
     * row is collapsed.
     */
    @Ignore
    boolean mExpandable;//是否展开
    /**
     * Returned unchanged by getAbbr and getFirstAbbr. The constructor's "" is what callers see
     * until search data is filled in.
     */
    @Ignore
    String abbr;//拼音
    @Ignore
    String firstAbbr;//拼音首字母
    @Ignore
    String filterType; // 用来区分类型 用来区分本地联系人和组织架构专用 0 本地 1 组织架构

    /**
     * Never initialised, so getBookDeptManagerInfoList returns null until a list is set.
     */
    @Ignore
    List<me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo> bookDeptManagerInfoList;//部门通讯录管理群集合
    @Ignore
    String contactOther; //  联系方式其他

    /**
     * Also reset to "" in the constructor. getWorkNumber still passes it through formatNullToStr
     * in case setWorkNumber stored null.
     */
    @Ignore
    String workNumber="";//工作号码
    /**
     * Starts as an empty array, so callers can read its length before any pinyin data is set, as
     * long as nothing sets it to null.
     */
    @Ignore
    String[] pinyinArray;//拼音数组
    /**
     * Returned raw by getLightShowIndex. It starts as an empty array, meaning no highlighted
     * positions.
     */
    @Ignore
    int[] lightShowIndex;//匹配关键字在文本中的集合

    // 权限列表
    @Ignore
    List<Integer> roleList = new ArrayList<>();

    // 是否默认通讯录
    @Ignore
    boolean isDefaultBook;

    /**
     * In memory only. getWorkState turns null into "".
     */
    @Ignore
    String workState;

    //负责人角色
    @Ignore
    String bookRole;
    //创建时间
    @Ignore
    String bookCreateTime;
    //负责人所属单位名称
    @Ignore
    String bookInstitutionName;
    //负责人名称
    @Ignore
    String bookManagerName;
    //负责人职务名称
    @Ignore
    String bookManagerPosition;
    //负责人手机号
    @Ignore
    String bookManagerMobile;

    /**
     * Fills every in-memory string with "" and the arrays with empty arrays, so the getters that
     * skip formatNullToStr return non-null values on a fresh object. Stored fields are set through
     * their realmSet$ methods, not by direct assignment.
     */
    public User(){
        realmSet$isExternality(false);
        // userGroups starts as null until Realm fills it, so callers of getUserGroups must handle
        // null.
        realmSet$userGroups(null);
        // Collapsed by default, so isExpanded reports false until setExpanded(true).
        this.mExpandable = false;
        this.workNumber = "";
        // avatar, createTime and detailUrl start as "" instead of null. The other stored strings
        // keep Java's null default until set.
        realmSet$avatar("");
        realmSet$createTime("");
        realmSet$detailUrl("");
        this.contactOther = "";
        this.abbr = "";
        this.pinyinArray = new String[]{};
        this.firstAbbr = "";
        this.filterType = "";
        this.lightShowIndex = new int[]{};
        // The manager strings start as "". getBookRole returns its field raw, so this start value
        // is what it reports until set.
        this.bookRole = "";
        this.bookCreateTime = "";
        this.bookInstitutionName = "";
        this.bookManagerName = "";
        this.bookManagerPosition = "";
        this.bookManagerMobile = "";
    }

    public String getAreaKey() {
        return areaKey;
    }

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    /**
     * formatNullToStr returns "" for both null and "", otherwise the stored value unchanged.
     */
    public String getRoomNum() {
        return formatNullToStr(realmGet$roomNum());
    }

    public void setRoomNum(String roomNum) {
        realmSet$roomNum(roomNum);
    }

    /**
     * Same result as formatNullToStr, written inline: null becomes "", any other value is returned
     * as stored.
     */
    public String getHomeAddress() {
        return realmGet$homeAddress() == null ? "" : realmGet$homeAddress();
    }

    public void setHomeAddress(String homeAddress) {
        realmSet$homeAddress(homeAddress);
    }

    /**
     * Fixed answers: the setters below discard their argument, so these getters always return
     * true, false, "", false and 0 whatever is passed in.
     */
    public boolean isShowAllDept() {
        return true;
    }

    public void setShowAllDept(boolean showAllDept) {
    }

    public boolean isIsdeptvisiblerange() {
        return false;
    }

    public void setIsdeptvisiblerange(boolean isdeptvisiblerange) {
    }

    public String getPartentids() {
        return "";
    }

    public void setPartentids(String partentids) {
    }

    public boolean isDeptGovRelational() {
        return false;
    }

    public void setDeptGovRelational(boolean deptGovRelational) {
    }

    public int getContactsCount() {
        return 0;
    }

    public void setContactsCount(int contactsCount) {
    }

    /**
     * Returns "" when no id is stored. A caller checking for "no id" must test for "", not null.
     */
    public String getId() {
        return formatNullToStr(realmGet$id());
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Example: age 35 gives "35", while 0 or -2 give "". The result is display text, not a number.
     */
    public String getAge() {
        return realmGet$age() > 0 ? String.valueOf(realmGet$age()) : "";
    }

    public void setAge(int age) {
        realmSet$age(age);
    }

    /**
     * Example: 1 gives "男", 2 gives "女", and 0 or 3 give "".
     */
    public String getSex() {
        return realmGet$sex() == 1 ? "男" : (realmGet$sex() == 2 ? "女" : "");
    }

    public void setSex(int sex) {
        realmSet$sex(sex);
    }

    public String getResume() {
        return formatNullToStr(realmGet$resume());
    }

    public void setResume(String resume) {
        realmSet$resume(resume);
    }

    /**
     * Unlike most getters here, returns the stored value raw, so it can be null.
     */
    public String getDescribe() {
        return realmGet$describe();
    }

    public void setDescribe(String degeribe) {
        realmSet$describe(degeribe);
    }

    /**
     * Inline null check: null becomes "". An empty string is returned as is.
     */
    public String getEquipment() {
        return realmGet$equipment() == null ? "" : realmGet$equipment();
    }

    public void setEquipment(String equipment) {
        realmSet$equipment(equipment);
    }

    public String getGovId() {
        return formatNullToStr(realmGet$govId());
    }

    public void setGovId(String govId) {
        realmSet$govId(govId);
    }

    public String getPosition() {
        return formatNullToStr(realmGet$position());
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    /**
     * In memory only, so the value is lost when the object is read back from Realm. Null becomes
     * "".
     */
    public String getParentDeptPath() {
        return formatNullToStr(parentDeptPath);
    }

    public void setParentDeptPath(String parentDeptPath) {
        this.parentDeptPath = parentDeptPath;
    }

    public String getFax() {
        return formatNullToStr(realmGet$fax());
    }

    public void setFax(String fax) {
        realmSet$fax(fax);
    }

    /**
     * Stored int, returned raw. 0 is both the default and a valid value.
     */
    public int getRoleId() {
        return realmGet$roleId();
    }

    public void setRoleId(int roleId) {
        realmSet$roleId(roleId);
    }

    /**
     * workUnit and identityCard use inline null checks with the same result as formatNullToStr.
     */
    public String getWorkUnit() {
        return realmGet$workUnit() == null ? "" : realmGet$workUnit();
    }

    public void setWorkUnit(String workUnit) {
        realmSet$workUnit(workUnit);
    }

    public String getIdentityCard() {
        return realmGet$identityCard() == null ? "" : realmGet$identityCard();
    }

    public void setIdentityCard(String identityCard) {
        realmSet$identityCard(identityCard);
    }

    public String getBaikejson() {
        return formatNullToStr(realmGet$baikejson());
    }

    public void setBaikejson(String baikejson) {
        realmSet$baikejson(baikejson);
    }

    /**
     * In memory only and returned raw, so it can be null.
     */
    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    /**
     * The constructor sets "", so this returns "" until a URL is set. setAvatar(null) also reads
     * back as "".
     */
    public String getAvatar() {
        return formatNullToStr(realmGet$avatar());
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getName() {
        return formatNullToStr(realmGet$name());
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Reads the stored flag through realmGet$isExternality. The constructor sets it to false.
     */
    public boolean isExternality() {
        return realmGet$isExternality();
    }

    public void setExternality(boolean externality) {
        realmSet$isExternality(externality);
    }

    /**
     * In memory only. It is 0 until setDeptLevel is called and is not kept in Realm.
     */
    public int getDeptLevel() {
        return deptLevel;
    }

    public void setDeptLevel(int deptLevel) {
        this.deptLevel = deptLevel;
    }

    public String getDeptName() {
        return formatNullToStr(realmGet$deptName());
    }

    public void setDeptName(String deptName) {
        realmSet$deptName(deptName);
    }

    public String getMobile() {
        return formatNullToStr(realmGet$mobile());
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public String getEmail() {
        return formatNullToStr(realmGet$email());
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getTel() {
        return formatNullToStr(realmGet$tel());
    }

    public void setTel(String tel) {
        realmSet$tel(tel);
    }

    public String getTel1() {
        return formatNullToStr(realmGet$tel1());
    }

    public void setTel1(String tel1) {
        realmSet$tel1(tel1);
    }

    public String getDeptId() {
        return formatNullToStr(realmGet$deptId());
    }

    public void setDeptId(String deptId) {
        realmSet$deptId(deptId);
    }

    public String getPath() {
        return formatNullToStr(realmGet$path());
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public String getImgUrl() {
        return formatNullToStr(realmGet$imgUrl());
    }

    public void setImgUrl(String imgUrl) {
        realmSet$imgUrl(imgUrl);
    }

    public String getGovName() {
        return formatNullToStr(realmGet$govName());
    }

    public void setGovName(String govName) {
        realmSet$govName(govName);
    }

    public String getUserId() {
        return formatNullToStr(realmGet$userId());
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getDetailUrl() {
        return formatNullToStr(realmGet$detailUrl());
    }

    public void setDetailUrl(String detailUrl) {
        realmSet$detailUrl(detailUrl);
    }

    public String getCreateTime() {
        return formatNullToStr(realmGet$createTime());
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    /**
     * isManager, isDeptManager and isIMCallEnable are in-memory flags. They start false on every
     * object, including ones read from Realm.
     */
    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public boolean isDeptManager() {
        return isDeptManager;
    }

    public void setDeptManager(boolean deptManager) {
        isDeptManager = deptManager;
    }

    public boolean isIMCallEnable() {
        return isIMCallEnable;
    }

    public void setIMCallEnable(boolean IMCallEnable) {
        isIMCallEnable = IMCallEnable;
    }

    /**
     * Returned without null handling, so it is "" after construction and null only if
     * setFilterType(null) is called.
     */
    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * Inline null check: null becomes "", anything else is returned as stored.
     */
    public String getCode() {
        return realmGet$code() == null ? "" : realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * In memory only. Null becomes "".
     */
    public String getContactOther() {
        return formatNullToStr(contactOther);
    }

    public void setContactOther(String contactOther) {
        this.contactOther = contactOther;
    }

    /**
     * Returns the groups that hold this contact, or null on an object Realm has not filled.
     */
    public RealmResults<Group> getUserGroups() {
        return realmGet$userGroups();
    }

    /**
     * Returns the array itself, not a copy, so changes to its items show in this object.
     */
    public String[] getPinyinArray() {
        return pinyinArray;
    }

    public void setPinyinArray(String[] pinyinArray) {
        this.pinyinArray = pinyinArray;
    }

    /**
     * IPinYin accessor. Returns the field raw, "" after construction.
     */
    @Override
    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    @Override
    public String getFirstAbbr() {
        return firstAbbr;
    }

    public void setFirstAbbr(String abbr) {
        firstAbbr = abbr;
    }

    /**
     * Returns the array itself. An empty array means no highlighted positions.
     */
    @Override
    public int[] getLightShowIndex() {
        return lightShowIndex;
    }

    public void setLightShowIndex(int[] lightShowIndex) {
        this.lightShowIndex = lightShowIndex;
    }

    /**
     * telType and telMinorType are stored ints returned with no mapping.
     */
    public int getTelType() {
        return realmGet$telType();
    }

    public void setTelType(int telType) {
        realmSet$telType(telType);
    }

    public int getTelMinorType() {
        return realmGet$telMinorType();
    }

    public void setTelMinorType(int telMinorType) {
        realmSet$telMinorType(telMinorType);
    }

    /**
     * Null becomes "". getPhoneList compares the result with "1" to decide whether to hide all
     * numbers.
     */
    public String getShow() {
        return formatNullToStr(realmGet$show());
    }

    public void setShow(String show) {
        realmSet$show(show);
    }

    /**
     * baldric and political use inline null checks, giving "" for null.
     */
    public String getBaldric() {
        return realmGet$baldric() == null ? "" : realmGet$baldric();
    }

    public void setBaldric(String baldric) {
        realmSet$baldric(baldric);
    }

    public String getPolitical() {
        return realmGet$political() == null ? "" : realmGet$political();
    }

    public void setPolitical(String political) {
        realmSet$political(political);
    }

    /**
     * Returns display text, not a boolean: a stored true gives "是" and false gives "否".
     */
    public String isVeteran() {
        return realmGet$isVeteran() ? "是" : "否";
    }

    public void setVeteran(boolean veteran) {
        realmSet$isVeteran(veteran);
    }

    /**
     * Example: 0 gives "否", 1 gives "退役士兵", 2 gives "军政后退役军官". Any other value, for example 3, 7
     * or -1, gives "专业技术退役军官".
     */
    public String getVeteranType() {
        if (realmGet$veteranType() == 0) {
            return "否";
        } else if (realmGet$veteranType() == 1) {
            return "退役士兵";
        } else if (realmGet$veteranType() == 2) {
            return "军政后退役军官";
        } else {
            return "专业技术退役军官";
        }
    }

    public void setVeteranType(int veteranType) {
        realmSet$veteranType(veteranType);
    }

    /**
     * Stored order value, returned raw.
     */
    public int getSortNum() {
        return realmGet$sortNum();
    }

    public void setSortNum(int sortNum) {
        realmSet$sortNum(sortNum);
    }

    /**
     * Returned raw, so it can be null, unlike the other image getters.
     */
    public String getPassportPhoto() {
        return realmGet$passportPhoto();
    }

    public void setPassportPhoto(String passportPhoto){
        realmSet$passportPhoto(passportPhoto);
    }

    /**
     * In memory only, for list selection. It starts false and is not kept when the object is read
     * back from Realm.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * TextUtils.isEmpty is true for null and for length 0, so both give "". Whitespace-only
     * strings are returned unchanged.
     */
    private String formatNullToStr(String values) {
        return TextUtils.isEmpty(values) ? "" : values;
    }

    // 获取手机号码列表，返回空数组表示隐私设置
    public static String[] getPhoneList(User user) {
        List<String> phones = new ArrayList<>();
        boolean isPrivacy = false;
        // Only the exact string "1" turns on privacy. Null, "" and any other value leave the
        // numbers visible.
        if(!TextUtils.isEmpty(user.getShow()) && user.getShow().equals("1")){
            isPrivacy = true;
        }
        // The getters already turn null into "", so the checks that matter here are the
        // trimmed-empty test and the literal text "null". Both drop the entry.
        if (!isPrivacy && user.getMobile() != null && !"".equals(user.getMobile().trim()) && !user.getMobile().equals("null")) {
            phones.add(user.getMobile());
        }
        if (!isPrivacy && user.getTel() != null && !"".equals(user.getTel().trim()) && !user.getTel().equals("null")) {
            phones.add(user.getTel());
        }
        if (!isPrivacy && user.getTel1() != null && !"".equals(user.getTel1().trim()) && !user.getTel1().equals("null")) {
            phones.add(user.getTel1());
        }
        // Fax is tested without trim, unlike the three entries above.
        if (!isPrivacy && user.getFax() != null && !"".equals(user.getFax()) && !user.getFax().equals("null")) {
            phones.add(user.getFax());
        }

        // The array is sized to the collected count, so it is empty rather than null when nothing
        // qualifies.
        String[] phoneList = new String[phones.size()];
        phones.toArray(phoneList);
        return phoneList;
    }

    /**
     * Keeps the first three characters and replaces each later one with "*". Example:
     * "13812345678" (11 characters) gives "138********". A value of three characters or fewer,
     * such as "110", is returned unchanged, and null or "" gives "".
     */
    public static String getHidePhone(String phone) {
        String hidePhone = "";
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() > 3) {
                hidePhone = phone.substring(0, 3);
                // Adds one "*" for each character after the third, so the result has the same
                // length as the input.
                for (int i = 3; i < phone.length(); i++) {
                    hidePhone += "*";
                }
            } else {
                hidePhone = phone;
            }
        }
        return hidePhone;
    }

     // 默认通讯录
    public boolean isDefaultBook() {
        return isDefaultBook;
    }

    public void setDefaultBook(boolean defaultBook) {
        isDefaultBook = defaultBook;
    }

    public List<Integer> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<Integer> roleList) {
        this.roleList = roleList;
    }

    /**
     * IExpandable state for the list adapter, backed by mExpandable.
     */
    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpandable = expanded;
    }

    /**
     * Fixed level 2 for every contact, so the adapter always places it at that depth.
     */
    @Override
    public int getLevel() {
        return 2;
    }

    /**
     * Returns null: a contact has no child rows, so it stays a leaf even when marked expanded.
     */
    @Override
    public List getSubItems() {
        return null;
    }

    public String getWorkNumber() {
        return formatNullToStr(workNumber);
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    /**
     * workState and workStateTitle are in memory only. Their getters turn null into "".
     */
    public String getWorkState() {
        return formatNullToStr(workState);
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    public String getWorkStateTitle() {
        return formatNullToStr(workStateTitle);
    }

    public void setWorkStateTitle(String workStateTitle) {
        this.workStateTitle = workStateTitle;
    }

    @Ignore
    String workStateTitle;

    /**
     * Returned raw, unlike the other book getters that use formatNullToStr. The constructor's ""
     * keeps it non-null until setBookRole(null).
     */
    @Override
    public String getBookRole() {
        return bookRole;
    }

    @Override
    public void setBookRole(String bookRole) {
        this.bookRole = bookRole;
    }

    /**
     * The book manager fields are in memory only. These getters turn null into "".
     */
    @Override
    public String getBookCreateTime() {
        return formatNullToStr(bookCreateTime);
    }

    @Override
    public void setBookCreateTime(String bookCreateTime) {
        this.bookCreateTime = bookCreateTime;
    }

    @Override
    public String getBookInstitutionName() {
        return formatNullToStr(bookInstitutionName);
    }

    @Override
    public void setBookInstitutionName(String bookInstitutionName) {
        this.bookInstitutionName = bookInstitutionName;
    }

    @Override
    public String getBookManagerName() {
        return formatNullToStr(bookManagerName);
    }

    @Override
    public void setBookManagerName(String bookManagerName) {
        this.bookManagerName = bookManagerName;
    }

    @Override
    public String getBookManagerPosition() {
        return formatNullToStr(bookManagerPosition);
    }

    @Override
    public void setBookManagerPosition(String bookManagerPosition) {
        this.bookManagerPosition = bookManagerPosition;
    }

    @Override
    public String getBookManagerMobile() {
        return formatNullToStr(bookManagerMobile);
    }

    @Override
    public void setBookManagerMobile(String bookManagerMobile) {
        this.bookManagerMobile = bookManagerMobile;
    }

    /**
     * Null until set, because neither the field nor the constructor creates a list.
     */
    @Override
    public List<BookDeptManagerInfo> getBookDeptManagerInfoList() {
        return bookDeptManagerInfoList;
    }

    @Override
    public void setBookDeptManagerInfoList(List<BookDeptManagerInfo> bookDeptManagerInfoList) {
        this.bookDeptManagerInfoList = bookDeptManagerInfoList;
    }

    /**
     * Accessor pairs that read and write the backing fields directly. The public getters and
     * setters above route every stored field through them.
     */
    @Override
    public int realmGet$telType() {
        return telType;
    }

    @Override
    public void realmSet$telType(int telType) {
        this.telType = telType;
    }

    @Override
    public int realmGet$telMinorType() {
        return telMinorType;
    }

    @Override
    public void realmSet$telMinorType(int telMinorType) {
        this.telMinorType = telMinorType;
    }

    @Override
    public String realmGet$baldric() {
        return baldric;
    }

    @Override
    public void realmSet$baldric(String baldric) {
        this.baldric = baldric;
    }

    @Override
    public String realmGet$political() {
        return political;
    }

    @Override
    public void realmSet$political(String political) {
        this.political = political;
    }

    @Override
    public boolean realmGet$isVeteran() {
        return isVeteran;
    }

    @Override
    public void realmSet$isVeteran(boolean isVeteran) {
        this.isVeteran = isVeteran;
    }

    @Override
    public int realmGet$veteranType() {
        return veteranType;
    }

    @Override
    public void realmSet$veteranType(int veteranType) {
        this.veteranType = veteranType;
    }

    /**
     * Used by the constructor and by isExternality/setExternality.
     */
    @Override
    public boolean realmGet$isExternality() {
        return isExternality;
    }

    @Override
    public void realmSet$isExternality(boolean isExternality) {
        this.isExternality = isExternality;
    }

    /**
     * Raw stored value. getBaikejson turns null into "".
     */
    @Override
    public String realmGet$baikejson() {
        return baikejson;
    }

    @Override
    public void realmSet$baikejson(String baikejson) {
        this.baikejson = baikejson;
    }

    public RealmResults<Group> realmGet$userGroups() {
        return userGroups;
    }

    public void realmSet$userGroups(RealmResults<Group> userGroups) {
        this.userGroups = userGroups;
    }

    /**
     * Raw id. getId adds the null-to-"" step.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$deptId() {
        return deptId;
    }

    @Override
    public void realmSet$deptId(String deptId) {
        this.deptId = deptId;
    }

    @Override
    public String realmGet$deptName() {
        return deptName;
    }

    @Override
    public void realmSet$deptName(String deptName) {
        this.deptName = deptName;
    }

    @Override
    public String realmGet$govId() {
        return govId;
    }

    @Override
    public void realmSet$govId(String govId) {
        this.govId = govId;
    }

    @Override
    public String realmGet$govName() {
        return govName;
    }

    @Override
    public void realmSet$govName(String govName) {
        this.govName = govName;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public String realmGet$imgUrl() {
        return imgUrl;
    }

    @Override
    public void realmSet$imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$tel() {
        return tel;
    }

    @Override
    public void realmSet$tel(String tel) {
        this.tel = tel;
    }

    @Override
    public String realmGet$tel1() {
        return tel1;
    }

    @Override
    public void realmSet$tel1(String tel1) {
        this.tel1 = tel1;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The constructor sets "" here, so createTime starts non-null.
     */
    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Raw sort value read by getSortNum.
     */
    @Override
    public int realmGet$sortNum() {
        return sortNum;
    }

    @Override
    public void realmSet$sortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Raw code that getSex turns into text.
     */
    @Override
    public int realmGet$sex() {
        return sex;
    }

    @Override
    public void realmSet$sex(int sex) {
        this.sex = sex;
    }

    /**
     * Raw age. getAge renders 0 or less as "".
     */
    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public String realmGet$resume() {
        return resume;
    }

    @Override
    public void realmSet$resume(String resume) {
        this.resume = resume;
    }

    @Override
    public String realmGet$describe() {
        return describe;
    }

    @Override
    public void realmSet$describe(String describe) {
        this.describe = describe;
    }

    @Override
    public String realmGet$equipment() {
        return equipment;
    }

    @Override
    public void realmSet$equipment(String equipment) {
        this.equipment = equipment;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public void realmSet$fax(String fax) {
        this.fax = fax;
    }

    @Override
    public int realmGet$roleId() {
        return roleId;
    }

    @Override
    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public String realmGet$workUnit() {
        return workUnit;
    }

    @Override
    public void realmSet$workUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    @Override
    public String realmGet$identityCard() {
        return identityCard;
    }

    @Override
    public void realmSet$identityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    @Override
    public String realmGet$homeAddress() {
        return homeAddress;
    }

    @Override
    public void realmSet$homeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    @Override
    public String realmGet$roomNum() {
        return roomNum;
    }

    @Override
    public void realmSet$roomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Raw privacy flag that getShow and getPhoneList read.
     */
    @Override
    public String realmGet$show() {
        return show;
    }

    @Override
    public void realmSet$show(String show) {
        this.show = show;
    }

    @Override
    public String realmGet$passportPhoto() {
        return passportPhoto;
    }

    @Override
    public void realmSet$passportPhoto(String passportPhoto) {
        this.passportPhoto = passportPhoto;
    }

    /**
     * The constructor sets "" here. getDetailUrl still guards against null.
     */
    @Override
    public String realmGet$detailUrl() {
        return detailUrl;
    }

    @Override
    public void realmSet$detailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
