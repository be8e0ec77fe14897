/* Stand-in for Realm (io.realm), which runs only with Android's native library: the proxy interface that Realm's annotation processor generates for Notice. */
package io.realm;


public interface me_jessyan_armscomponent_commonservice_notice_bean_NoticeRealmProxyInterface {
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$senderName();
    public void realmSet$senderName(String value);
    public boolean realmGet$readStatus();
    public void realmSet$readStatus(boolean value);
    public boolean realmGet$isForward();
    public void realmSet$isForward(boolean value);
    public String realmGet$receiverName();
    public void realmSet$receiverName(String value);
    public String realmGet$senderImg();
    public void realmSet$senderImg(String value);
    public String realmGet$senderId();
    public void realmSet$senderId(String value);
    public String realmGet$governId();
    public void realmSet$governId(String value);
    public String realmGet$recordId();
    public void realmSet$recordId(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public RealmList<String> realmGet$imgUrls();
    public void realmSet$imgUrls(RealmList<String> value);
    public RealmList<String> realmGet$attachFiles();
    public void realmSet$attachFiles(RealmList<String> value);
    public String realmGet$areaKey();
    public void realmSet$areaKey(String value);
    public String realmGet$senderMobile();
    public void realmSet$senderMobile(String value);
}
