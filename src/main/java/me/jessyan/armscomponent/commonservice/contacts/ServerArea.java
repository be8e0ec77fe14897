/*
 * Persistable server-area record for Realm: AreaKey is its primary key, and the other fields hold
 * protocol, host, area name, URL, a sort number and a completion flag. Every public getter and
 * setter goes through the matching realmGet$ or realmSet$ method instead of touching the field. On
 * a plain instance the value therefore lives in the Java field, while on a Realm-managed proxy the
 * subclass's overrides of those methods take over.
 */
package me.jessyan.armscomponent.commonservice.contacts;

import io.realm.internal.RealmObjectProxy;
import io.realm.me_jessyan_armscomponent_commonservice_contacts_ServerAreaRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ServerArea extends RealmObject implements me_jessyan_armscomponent_commonservice_contacts_ServerAreaRealmProxyInterface{

    public ServerArea() {
        // When this instance is also a RealmObjectProxy, realm$injectObjectContext() runs before any field is touched. Keep this check
        // first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Realm uses AreaKey as the primary key, so two stored areas cannot share one key; give every
     * area a distinct AreaKey before saving it.
     */
    @PrimaryKey
    private String AreaKey;
    private String Protocol;
    private String Host;
    private String AreaName;
    private String url;  //用户所属区域地址
    private int Sort;
    private boolean isComplete;
    /**
     * Sort and isComplete are not set here, so they stay 0 and false until setSort or setComplete
     * is called.
     */
    public ServerArea(String AreaKey, String protocol, String host, String AreaName, String url) {
        // Same check as the no-argument constructor. It must stay ahead of the realmSet$ calls
        // below so they run after realm$injectObjectContext().
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are assigned through realmSet$ rather than directly, so a proxy instance stores
        // them where its own accessors read them back.
        realmSet$AreaKey(AreaKey);
        realmSet$Protocol(protocol);
        realmSet$Host(host);
        realmSet$AreaName(AreaName);
        realmSet$url(url);
    }

    public String getAreaKey() {
        return realmGet$AreaKey();
    }

    public String getAreaName() {
        return realmGet$AreaName();
    }

    public String getHost() {
        return realmGet$Host();
    }

    public String getProtocol() {
        return realmGet$Protocol();
    }

    public int getSort() {
        return realmGet$Sort();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public boolean isComplete() {
        return realmGet$isComplete();
    }

    public void setAreaKey(String areaKey) {
        realmSet$AreaKey(areaKey);
    }

    public void setAreaName(String areaName) {
        realmSet$AreaName(areaName);
    }

    public void setComplete(boolean complete) {
        this.realmSet$isComplete(complete);
    }

    public void setHost(String host) {
        this.realmSet$Host(host);
    }

    public void setProtocol(String protocol) {
        realmSet$Protocol(protocol);
    }

    public void setSort(int sort) {
        realmSet$Sort(sort);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * The realmGet$/realmSet$ methods below are the plain-object side of the proxy interface: each
     * reads or writes one field with no check, so null and empty strings pass through unchanged.
     */
    @Override
    public String realmGet$AreaKey() {
        return AreaKey;
    }

    @Override
    public String realmGet$AreaName() {
        return AreaName;
    }

    @Override
    public String realmGet$Host() {
        return Host;
    }

    @Override
    public String realmGet$Protocol() {
        return Protocol;
    }

    @Override
    public int realmGet$Sort() {
        return Sort;
    }

    @Override
    public boolean realmGet$isComplete() {
        return isComplete;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$AreaKey(String areaKey) {
        this.AreaKey = areaKey;
    }

    @Override
    public void realmSet$AreaName(String areaName) {
        this.AreaName = areaName;
    }

    @Override
    public void realmSet$Host(String host) {
        this.Host = host;
    }

    @Override
    public void realmSet$Protocol(String protocol) {
        this.Protocol = protocol;
    }

    @Override
    public void realmSet$Sort(int sort) {
        this.Sort = sort;
    }

    @Override
    public void realmSet$isComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
