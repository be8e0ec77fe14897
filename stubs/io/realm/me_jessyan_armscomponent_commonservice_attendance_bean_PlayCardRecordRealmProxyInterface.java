/* Stand-in for Realm (io.realm), which runs only with Android's native library: the proxy interface that Realm's annotation processor generates for PlayCardRecord. */
package io.realm;


public interface me_jessyan_armscomponent_commonservice_attendance_bean_PlayCardRecordRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$mobile_imei();
    public void realmSet$mobile_imei(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$check_time();
    public void realmSet$check_time(String value);
    public String realmGet$is_normal();
    public void realmSet$is_normal(String value);
    public String realmGet$status_str();
    public void realmSet$status_str(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$wifi();
    public void realmSet$wifi(String value);
    public String realmGet$remarks();
    public void realmSet$remarks(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public RealmList<me.jessyan.armscomponent.commonservice.attendance.bean.ClockItems> realmGet$clockItems();
    public void realmSet$clockItems(RealmList<me.jessyan.armscomponent.commonservice.attendance.bean.ClockItems> value);
}
