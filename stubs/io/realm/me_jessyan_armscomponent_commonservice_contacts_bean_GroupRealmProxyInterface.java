/* Stand-in for Realm (io.realm), which runs only with Android's native library: the proxy interface that Realm's annotation processor generates for Group. */
package io.realm;


public interface me_jessyan_armscomponent_commonservice_contacts_bean_GroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$sortNum();
    public void realmSet$sortNum(int value);
    public String realmGet$partentId();
    public void realmSet$partentId(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public int realmGet$contactCount();
    public void realmSet$contactCount(int value);
    public RealmList<me.jessyan.armscomponent.commonservice.contacts.bean.User> realmGet$contactList();
    public void realmSet$contactList(RealmList<me.jessyan.armscomponent.commonservice.contacts.bean.User> value);
    public String realmGet$govId();
    public void realmSet$govId(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$fax();
    public void realmSet$fax(String value);
    public boolean realmGet$isShare();
    public void realmSet$isShare(boolean value);
    public String realmGet$managerName();
    public void realmSet$managerName(String value);
    public String realmGet$telephone();
    public void realmSet$telephone(String value);
    public String realmGet$telephone2();
    public void realmSet$telephone2(String value);
    public boolean realmGet$isShow();
    public void realmSet$isShow(boolean value);
    public boolean realmGet$isChildrenShow();
    public void realmSet$isChildrenShow(boolean value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public int realmGet$homePageShowType();
    public void realmSet$homePageShowType(int value);
    public boolean realmGet$isHomePageShow();
    public void realmSet$isHomePageShow(boolean value);
    public int realmGet$contactsCount();
    public void realmSet$contactsCount(int value);
    public RealmResults<me.jessyan.armscomponent.commonservice.contacts.bean.Book> realmGet$groupBook();
}
