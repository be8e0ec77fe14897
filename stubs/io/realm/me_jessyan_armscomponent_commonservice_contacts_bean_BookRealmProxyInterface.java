/* Stand-in for Realm (io.realm), which runs only with Android's native library: the proxy interface that Realm's annotation processor generates for Book. */
package io.realm;


public interface me_jessyan_armscomponent_commonservice_contacts_bean_BookRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$dynamicBaseUrl();
    public void realmSet$dynamicBaseUrl(String value);
    public int realmGet$sortNum();
    public void realmSet$sortNum(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$roleVersion();
    public void realmSet$roleVersion(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$managerName();
    public void realmSet$managerName(String value);
    public String realmGet$managerMobile();
    public void realmSet$managerMobile(String value);
    public String realmGet$deptManagerName();
    public void realmSet$deptManagerName(String value);
    public RealmList<me.jessyan.armscomponent.commonservice.contacts.bean.Group> realmGet$deptList();
    public void realmSet$deptList(RealmList<me.jessyan.armscomponent.commonservice.contacts.bean.Group> value);
    public int realmGet$contactsCount();
    public void realmSet$contactsCount(int value);
    public boolean realmGet$isShow();
    public void realmSet$isShow(boolean value);
    public int realmGet$roleId();
    public void realmSet$roleId(int value);
    public String realmGet$partentids();
    public void realmSet$partentids(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public boolean realmGet$isDeptGovRelational();
    public void realmSet$isDeptGovRelational(boolean value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public boolean realmGet$isShareGov();
    public void realmSet$isShareGov(boolean value);
    public String realmGet$areaKey();
    public void realmSet$areaKey(String value);
    public String realmGet$institutionName();
    public void realmSet$institutionName(String value);
    public boolean realmGet$isStealth();
    public void realmSet$isStealth(boolean value);
    public boolean realmGet$isdeptvisiblerange();
    public void realmSet$isdeptvisiblerange(boolean value);
    public int realmGet$idInt();
    public void realmSet$idInt(int value);
}
