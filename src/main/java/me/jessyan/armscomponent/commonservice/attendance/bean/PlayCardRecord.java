/*
 * Holds one attendance clock record as a Realm-storable object that also implements Serializable.
 * Each public getter and setter forwards to a matching realmGet$ or realmSet$ method. In this
 * class those methods simply read or write the private field. Because callers go through
 * realmGet$/realmSet$, a RealmObjectProxy subclass can override them so the same getters reach the
 * stored data, and the constructor prepares such a proxy before any accessor runs. Child entries
 * hang off the record through the clockItems list.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.me_jessyan_armscomponent_commonservice_attendance_bean_PlayCardRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The implemented proxy interface requires every realmGet$ and realmSet$ method below. Adding,
 * renaming or retyping a field therefore means changing the field, its pair of realm methods and
 * its public getter and setter together.
 */
public class PlayCardRecord extends RealmObject implements Serializable, me_jessyan_armscomponent_commonservice_attendance_bean_PlayCardRecordRealmProxyInterface {
    private String id;
    private String mobile_imei;
    private String status;
    private String time;
    private String date;
    private String address;
    /**
     * Coordinates are kept as text, not numbers, and nothing here parses them. A reader must
     * convert them and cope with null or non-numeric values.
     */
    private String latitude;
    private String longitude;
    private String check_time;
    private String is_normal;
    private String status_str;
    private String locationName;
    private String wifi;
    private String remarks;
    /**
     * Primitive int, so a record whose type was never set reads 0, not null.
     */
    private int deviceType;
    /**
     * On an object made with new this stays null until setClockItems is called. getClockItems
     * hands back the same reference, not an empty list.
     */
    private RealmList<ClockItems> clockItems;

    /**
     * Public accessors call realmGet$ and realmSet$ instead of touching fields so that an
     * overriding proxy subclass is used; reading the field directly would skip it.
     */
    public String getMobile_imei() {
        return realmGet$mobile_imei();
    }

    public void setMobile_imei(String mobile_imei) {
        realmSet$mobile_imei(mobile_imei);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getCheck_time() {
        return realmGet$check_time();
    }

    public void setCheck_time(String check_time) {
        realmSet$check_time(check_time);
    }

    public String getIs_normal() {
        return realmGet$is_normal();
    }

    public void setIs_normal(String is_normal) {
        realmSet$is_normal(is_normal);
    }

    public String getStatus_str() {
        return realmGet$status_str();
    }

    public void setStatus_str(String status_str) {
        realmSet$status_str(status_str);
    }

    public String getWifi() {
        return realmGet$wifi();
    }

    public void setWifi(String wifi) {
        realmSet$wifi(wifi);
    }

    public String getRemarks() {
        return realmGet$remarks();
    }

    public void setRemarks(String remarks) {
        realmSet$remarks(remarks);
    }

    public int getDeviceType() {
        return realmGet$deviceType();
    }

    public void setDeviceType(int deviceType) {
        realmSet$deviceType(deviceType);
    }

    public RealmList<ClockItems> getClockItems() {
        return realmGet$clockItems();
    }

    public void setClockItems(RealmList<ClockItems> clockItems) {
        realmSet$clockItems(clockItems);
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    /**
     * For a plain instance the check is false and every field starts at its Java default: null
     * strings, deviceType 0 and clockItems null.
     */
    public PlayCardRecord() {
        // Managed proxies need their Realm context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On this class each realmGet$ returns the private field as is, with no defaulting, so unset
     * strings come back null.
     */
    public String realmGet$mobile_imei() {
        return this.mobile_imei;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$status() {
        return this.status;
    }

    public String realmGet$time() {
        return this.time;
    }

    public String realmGet$date() {
        return this.date;
    }

    public String realmGet$address() {
        return this.address;
    }

    public String realmGet$latitude() {
        return this.latitude;
    }

    public String realmGet$longitude() {
        return this.longitude;
    }

    public String realmGet$check_time() {
        return this.check_time;
    }

    public String realmGet$is_normal() {
        return this.is_normal;
    }

    public String realmGet$status_str() {
        return this.status_str;
    }

    public String realmGet$locationName() {
        return this.locationName;
    }

    public String realmGet$wifi() {
        return this.wifi;
    }

    public String realmGet$remarks() {
        return this.remarks;
    }

    public int realmGet$deviceType() {
        return this.deviceType;
    }

    /**
     * Returns the raw RealmList type. getClockItems passes it on as RealmList<ClockItems> by
     * unchecked conversion, so the element type is not checked at this point.
     */
    public RealmList realmGet$clockItems() {
        return this.clockItems;
    }

    /**
     * Each realmSet$ assigns the value straight to its field with no validation, so null and empty
     * strings are stored as given.
     */
    public void realmSet$mobile_imei(String mobile_imei) {
        this.mobile_imei = mobile_imei;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$time(String time) {
        this.time = time;
    }

    public void realmSet$date(String date) {
        this.date = date;
    }

    public void realmSet$address(String address) {
        this.address = address;
    }

    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    public void realmSet$check_time(String check_time) {
        this.check_time = check_time;
    }

    public void realmSet$is_normal(String is_normal) {
        this.is_normal = is_normal;
    }

    public void realmSet$status_str(String status_str) {
        this.status_str = status_str;
    }

    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    public void realmSet$wifi(String wifi) {
        this.wifi = wifi;
    }

    public void realmSet$remarks(String remarks) {
        this.remarks = remarks;
    }

    public void realmSet$deviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Stores the passed list reference itself, so later changes to that list are seen through
     * getClockItems.
     */
    public void realmSet$clockItems(RealmList clockItems) {
        this.clockItems = clockItems;
    }
}
