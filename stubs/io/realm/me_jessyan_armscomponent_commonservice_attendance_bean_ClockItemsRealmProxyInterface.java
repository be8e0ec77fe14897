/* Stand-in for Realm (io.realm), which runs only with Android's native library: the proxy interface that Realm's annotation processor generates for ClockItems. */
package io.realm;


public interface me_jessyan_armscomponent_commonservice_attendance_bean_ClockItemsRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public int realmGet$govId();
    public void realmSet$govId(int value);
}
