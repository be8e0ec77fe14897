/*
 * Realm model for one group of work-platform apps: a code, a name, a numeric id and sort key, a
 * home-page visibility flag and two RealmLists of WorkAppItemBean. Apart from those for
 * unReadNoticeCount and isGovPart, the public getters and setters call the realmGet$/realmSet$
 * methods of the generated proxy interface instead of the fields. A RealmObjectProxy subclass that
 * overrides those methods therefore receives every read and write. On an unmanaged instance the
 * calls reach the plain fields declared here. The four string constants hold fixed group
 * identifiers, and nothing inside this class reads them.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.me_jessyan_armscomponent_commonservice_mine_bean_WorkGroupRealmProxyInterface;
import io.realm.RealmObject;

import java.util.List;

public class WorkGroup extends RealmObject implements me_jessyan_armscomponent_commonservice_mine_bean_WorkGroupRealmProxyInterface {
    /**
     * 常用
     */
    public static final String COMMON_GROUP = "1";
    /**
     * 统计
     */
    public static final String STATISTICS_GROUP = "2";
    /**
     * 未设置
     */
    public static final String NOSET_GROUP = "3";
    /**
     * Unlike the three numeric strings above, a lowercase word. Like them, it is never referenced
     * in this class.
     */
    public static final String WO_DE = "wode";

    private String Code;//分组编码
    private String Name;//分组名称
    private int ApplicationGroupId;
    private int ApplicationGroupSort;
    private boolean IsShow;//是否显示到首页
    /**
     * The field shares the name List with the imported java.util.List type. Java keeps type and
     * variable names apart, so getList's return type still resolves to java.util.List.
     */
    private RealmList<WorkAppItemBean> List;//分组中的应用列表
    /**
     * Second app list with the same element type, held and exposed separately from List.
     */
    private RealmList<WorkAppItemBean> MyAppList;
    private String govId;
    private String groupType;
    private String onlyKey;//用于保证唯一
    /**
     * This field and isGovPart have no realmGet$/realmSet$ pair. They are read and written
     * directly, so a proxy subclass overriding the accessors does not see them. Both default to 0
     * and false.
     */
    private int unReadNoticeCount;
    private boolean isGovPart;


    /**
     * The call runs only when the runtime object is also a RealmObjectProxy. It runs before any field is
     * assigned in this class.
     */
    public WorkGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getApplicationGroupId() {
        return realmGet$ApplicationGroupId();
    }

    public int getApplicationGroupSort() {
        return realmGet$ApplicationGroupSort();
    }

    public String getCode() {
        return realmGet$Code();
    }

    public String getGovId() {
        return realmGet$govId();
    }

    public String getGroupType() {
        return realmGet$groupType();
    }

    /**
     * Returns null until setList is called. The raw RealmList from realmGet$List becomes a typed List
     * through an unchecked conversion.
     */
    public List<WorkAppItemBean> getList() {
        return realmGet$List();
    }

    /**
     * The raw RealmList from realmGet$MyAppList reaches the caller as List<WorkAppItemBean>
     * through an unchecked conversion.
     */
    public List<WorkAppItemBean> getMyAppList() {
        return realmGet$MyAppList();
    }

    public String getName() {
        return realmGet$Name();
    }

    public String getOnlyKey() {
        return realmGet$onlyKey();
    }

    public int getUnReadNoticeCount() {
        return unReadNoticeCount;
    }

    public boolean isGovPart() {
        return isGovPart;
    }

    public boolean isShow() {
        return realmGet$IsShow();
    }

    public void setApplicationGroupId(int applicationGroupId) {
        realmSet$ApplicationGroupId(applicationGroupId);
    }

    public void setApplicationGroupSort(int applicationGroupSort) {
        realmSet$ApplicationGroupSort(applicationGroupSort);
    }

    public void setCode(String code) {
        realmSet$Code(code);
    }

    public void setGovId(String govId) {
        realmSet$govId(govId);
    }

    /**
     * Assigns the plain field directly, matching isGovPart, which reads it directly.
     */
    public void setGovPart(boolean govPart) {
        isGovPart = govPart;
    }

    public void setGroupType(String groupType) {
        realmSet$groupType(groupType);
    }

    /**
     * Stores the caller's list reference without copying. Passing null makes the next getList
     * return null.
     */
    public void setList(RealmList<WorkAppItemBean> list) {
        realmSet$List(list);
    }

    public void setMyAppList(RealmList<WorkAppItemBean> myAppList) {
        realmSet$MyAppList(myAppList);
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public void setOnlyKey(String onlyKey) {
        realmSet$onlyKey(onlyKey);
    }

    public void setShow(boolean show) {
        realmSet$IsShow(show);
    }

    public void setUnReadNoticeCount(int unReadNoticeCount) {
        this.unReadNoticeCount = unReadNoticeCount;
    }

    /**
     * These realmGet$ implementations only return the fields. They are the methods a proxy
     * subclass replaces, which is why the public getters call them.
     */
    @Override
    public int realmGet$ApplicationGroupId() {
        return ApplicationGroupId;
    }

    @Override
    public int realmGet$ApplicationGroupSort() {
        return ApplicationGroupSort;
    }

    @Override
    public String realmGet$Code() {
        return Code;
    }

    @Override
    public boolean realmGet$IsShow() {
        return IsShow;
    }

    @Override
    public RealmList realmGet$List() {
        return List;
    }

    @Override
    public RealmList realmGet$MyAppList() {
        return MyAppList;
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public String realmGet$govId() {
        return govId;
    }

    @Override
    public String realmGet$groupType() {
        return groupType;
    }

    @Override
    public String realmGet$onlyKey() {
        return onlyKey;
    }

    /**
     * Each realmSet$ assigns its field and nothing else: no validation and no list copying.
     */
    @Override
    public void realmSet$ApplicationGroupId(int ApplicationGroupId) {
        this.ApplicationGroupId = ApplicationGroupId;
    }

    @Override
    public void realmSet$ApplicationGroupSort(int ApplicationGroupSort) {
        this.ApplicationGroupSort = ApplicationGroupSort;
    }

    @Override
    public void realmSet$Code(String Code) {
        this.Code = Code;
    }

    @Override
    public void realmSet$IsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    @Override
    public void realmSet$List(RealmList List) {
        this.List = List;
    }

    @Override
    public void realmSet$MyAppList(RealmList MyAppList) {
        this.MyAppList = MyAppList;
    }

    @Override
    public void realmSet$Name(String Name) {
        this.Name = Name;
    }

    @Override
    public void realmSet$govId(String govId) {
        this.govId = govId;
    }

    @Override
    public void realmSet$groupType(String groupType) {
        this.groupType = groupType;
    }

    @Override
    public void realmSet$onlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }
}
