/* Stand-in for Realm (io.realm), which runs only with Android's native library: the proxy interface that Realm's annotation processor generates for ServerArea. */
package io.realm;


public interface me_jessyan_armscomponent_commonservice_contacts_ServerAreaRealmProxyInterface {
    public String realmGet$AreaKey();
    public void realmSet$AreaKey(String value);
    public String realmGet$Protocol();
    public void realmSet$Protocol(String value);
    public String realmGet$Host();
    public void realmSet$Host(String value);
    public String realmGet$AreaName();
    public void realmSet$AreaName(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$Sort();
    public void realmSet$Sort(int value);
    public boolean realmGet$isComplete();
    public void realmSet$isComplete(boolean value);
}
