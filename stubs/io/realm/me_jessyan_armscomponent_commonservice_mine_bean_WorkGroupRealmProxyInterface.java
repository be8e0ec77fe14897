/* Stand-in for Realm (io.realm), which runs only with Android's native library: the proxy interface that Realm's annotation processor generates for WorkGroup. */
package io.realm;


public interface me_jessyan_armscomponent_commonservice_mine_bean_WorkGroupRealmProxyInterface {
    public String realmGet$Code();
    public void realmSet$Code(String value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public int realmGet$ApplicationGroupId();
    public void realmSet$ApplicationGroupId(int value);
    public int realmGet$ApplicationGroupSort();
    public void realmSet$ApplicationGroupSort(int value);
    public boolean realmGet$IsShow();
    public void realmSet$IsShow(boolean value);
    public RealmList<me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean> realmGet$List();
    public void realmSet$List(RealmList<me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean> value);
    public RealmList<me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean> realmGet$MyAppList();
    public void realmSet$MyAppList(RealmList<me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean> value);
    public String realmGet$govId();
    public void realmSet$govId(String value);
    public String realmGet$groupType();
    public void realmSet$groupType(String value);
    public String realmGet$onlyKey();
    public void realmSet$onlyKey(String value);
}
