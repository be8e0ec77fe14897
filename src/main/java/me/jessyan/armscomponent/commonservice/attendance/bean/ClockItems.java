/*
 * Realm model holding an address and a govId. Each public accessor goes through a
 * realmGet$/realmSet$ pair. A Realm proxy subclass can override that pair to use managed storage,
 * while a plain instance just reads and writes the fields.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import io.realm.me_jessyan_armscomponent_commonservice_attendance_bean_ClockItemsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class ClockItems extends RealmObject implements me_jessyan_armscomponent_commonservice_attendance_bean_ClockItemsRealmProxyInterface {
    private String address;
    private int govId;

    /**
     * Realm needs this no-argument constructor. When the object is a proxy, it injects the Realm
     * object context before any access.
     */
    public ClockItems() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public String getAddress() {
        return this.realmGet$address();
    }

    public int getGovId() {
        return this.realmGet$govId();
    }

    public void setAddress(String address) {
        this.realmSet$address(address);
    }

    public void setGovId(int govId) {
        this.realmSet$govId(govId);
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public int realmGet$govId() {
        return this.govId;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$govId(int govId) {
        this.govId = govId;
    }
}
