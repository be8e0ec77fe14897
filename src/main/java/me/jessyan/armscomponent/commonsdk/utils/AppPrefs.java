/*
 * Stores app settings and session data as key-value pairs in one preference store. Each setting
 * has a static getter and setter that read and write a fixed string key. Getters give a default
 * when a key was never written, and the default varies by key: an empty string, false, true, -1, 0
 * or a server URL. A few setters write more than their own key, such as setCurBookId, which also
 * sets headerGovId, or rewrite the input, such as setAreaList. resetToDefaults clears the session
 * and book keys by calling these setters, and leaves the other keys as they are.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.blankj.utilcode.util.SPUtils;

public class AppPrefs {
    /**
     * The only store used in this class, created when the class is first used. A value put by any
     * setter can be read by any getter that uses the same key string. Keys are case-sensitive, so
     * "AllBookUnReadCount" and "allBookAuth" follow different spellings and each must be written
     * exactly as shown.
     */
    private static final SPUtils store = SPUtils.getInstance();

    public static void set400Tel(String tel) {
        store.put("400tel", tel);
    }

    public static String get400Tel() {
        // No explicit default is given here, unlike the getters that pass "" themselves, so an
        // unset key returns whatever SPUtils uses when no default is passed.
        return store.getString("400tel");
    }

    public static void setAgentId(String value) {
        store.put("agentId", value);
    }

    public static String getAgentId() {
        return store.getString("agentId");
    }

    public static void setAlertWindowCanShow(boolean alertWindowCanShow) {
        store.put("alertWindowCanShow", alertWindowCanShow);
    }

    public static boolean isAlertWindowCanShow() {
        // Gives false until setAlertWindowCanShow has stored a value.
        return store.getBoolean("alertWindowCanShow", false);
    }

    public static void setCurrentIsNewsBook(boolean alertWindowCanShow) {
        // Writes only the "current_is_news_book" key. resetToDefaults sets it back to false.
        store.put("current_is_news_book", alertWindowCanShow);
    }


    public static boolean isAlertWindowCanShowAnyone() {
        // This flag and the outgoing flag below are both forced to false by resetToDefaults.
        return store.getBoolean("alertWindowCanShowAnyone", false);
    }

    public static void setAlertWindowCanShowAnyone(boolean alertWindowCanShow) {
        store.put("alertWindowCanShowAnyone", alertWindowCanShow);
    }

    public static boolean isAlertWindowCanShowOutgoing() {
        return store.getBoolean("alertWindowCanShowOutgoing", false);
    }

    public static void setAlertWindowCanShowOutgoing(boolean alertWindowCanShow) {
        store.put("alertWindowCanShowOutgoing", alertWindowCanShow);
    }


    public static boolean isAutoReplySmsStatus() {
        // The getter and setter must use the same key text "autoReplySmsStaute". Changing it in
        // only one of them would make values stored before the change unreadable.
        return store.getBoolean("autoReplySmsStaute", false);
    }

    public static void setAutoReplySmsStatus(boolean autoReplySmsStatus) {
        store.put("autoReplySmsStaute", autoReplySmsStatus);
    }

    public static String getAgencyAffairs() {
        return store.getString("agencyAffairs", "");
    }

    public static void setAgencyAffairs(String agencyAffairs) {
        store.put("agencyAffairs", agencyAffairs);
    }

    public static String getAllBookAuth() {
        // The three allBook keys hold strings that are passed through unchanged. resetToDefaults
        // writes "" to all three, which reads the same as never having set them.
        return store.getString("allBookAuth", "");
    }

    public static void setAllBookAuth(String allBookAuth) {
        store.put("allBookAuth", allBookAuth);
    }

    public static String getAllBookUnReadCount() {
        return store.getString("AllBookUnReadCount", "");
    }

    public static void setAllBookUnReadCount(String allBookUnReadCount) {
        store.put("AllBookUnReadCount", allBookUnReadCount);
    }

    public static String getAllBookAuthAfterHandlerPermission() {
        return store.getString("allBookAuthAfterHandlerPermission", "");
    }

    public static void setAllBookAuthAfterHandlerPermission(String allBookAuth) {
        store.put("allBookAuthAfterHandlerPermission", allBookAuth);
    }

    public static String getAreaList() {
        // Returns "" after setAreaList("[]"), because that setter turns an empty array into an
        // empty string.
        return store.getString("areaList");
    }

    /**
     * Only the exact text "[]" is turned into an empty string. For example, setAreaList("[]")
     * stores "", while setAreaList("[ ]") or setAreaList("[{...}]") is stored as given.
     */
    public static void setAreaList(String areaList) {
        // an empty JSON array is stored as an empty string
        if ("[]".equals(areaList)) {
            store.put("areaList", "");
        } else {
            store.put("areaList", areaList);
        }
    }

    public static String getAreaUrl() {
        // Once areaUrl has been stored, that value wins. Before that, the system property
        // zwt.serviceUrl is used, and if that is not set either, the literal URL is used. The
        // fallback is worked out again on every call, so changing the property affects only reads
        // made before a value is stored.
        return store.getString("areaUrl", System.getProperty("zwt.serviceUrl", "http://api.portal.example"));
    }

    public static void setAreaUrl(String areaUrl) {
        store.put("areaUrl", areaUrl);
    }

    public static String getAttentionNews() {
        return store.getString("attentionNews", "");
    }

    public static void setAttentionNews(String attentionNews) {
        store.put("attentionNews", attentionNews);
    }

    public static String getBookAreakey() {
        return store.getString("bookAreakey");
    }

    public static void setBookAreakey(String bookAreakey) {
        store.put("bookAreakey", bookAreakey);
    }

    public static String getBookBaseUrl() {
        // resetToDefaults writes "" here, so after a reset callers get an empty base URL, not a
        // missing key.
        return store.getString("bookBaseUrl");

    }

    public static void setBookBaseUrl(String bookBaseUrl) {
        store.put("bookBaseUrl", bookBaseUrl);
    }

    public static int getDarkMde() {
        // -1 stands for "never set". resetToDefaults writes -1 back, so a reset reads the same as
        // a fresh install.
        return store.getInt("darkMde", -1);
    }

    public static void setDarkMde(int darkMde) {
        store.put("darkMde", darkMde);
    }

    @Deprecated
    public static String getMyModuleList() {
        return store.getString("MyModuleList", "");
    }

    @Deprecated
    public static void setMyModuleList(String myModuleList) {
        store.put("MyModuleList", myModuleList);
    }

    public static void setMyModuleSection(String myModuleSection) {
        // Write-only in this class: there is no getter for MyModuleSection here, and
        // resetToDefaults clears it to "".
        store.put("MyModuleSection", myModuleSection);
    }

    public static boolean isEditMyModule() {
        // Defaults to false. resetToDefaults writes false, as it does for each of the five
        // IsEdit... flags set below.
        return store.getBoolean("IsEditMyModule", false);
    }

    public static void setEditMyModule(boolean isEditMyModule) {
        store.put("IsEditMyModule", isEditMyModule);
    }

    public static void setMeetingManage(String meetingManage) {
        store.put("meetingManage", meetingManage);
    }

    public static void setEditAgencyAffairs(boolean isEditAgencyAffairs) {
        store.put("IsEditAgencyAffairs", isEditAgencyAffairs);
    }

    public static void setEditMeetingManage(boolean isEditMeetingManage) {
        store.put("IsEditMeetingManage", isEditMeetingManage);
    }

    public static void setEditWorkTogether(boolean isEditWorkTogether) {
        store.put("IsEditWorkTogether", isEditWorkTogether);
    }

    public static void setEditNoticeMessage(boolean isEditWorkTogether) {
        store.put("IsEditNoticeMessage", isEditWorkTogether);
    }

    public static void setEditOtherModule(boolean isEditOtherModule) {
        store.put("IsEditOtherModule", isEditOtherModule);
    }

    public static boolean isFirstOpenAlertPermission() {
        // Defaults to true, so it reads as the first time until someone calls
        // setFirstOpenAlertPermission(false). resetToDefaults does not touch it.
        return store.getBoolean("isFirstOpenAlertPermission", true);
    }

    public static void setFirstOpenAlertPermission(boolean firstOpenAlertPermission) {
        store.put("isFirstOpenAlertPermission", firstOpenAlertPermission);
    }

    public static String getIncomingRecord() {
        return store.getString("incomingRecord", "");
    }

    public static void setIncomingRecord(String incomingRecord) {
        store.put("incomingRecord", incomingRecord);
    }

    public static String getLastClickBookId() {
        return store.getString("lastClickBookId", "");
    }

    public static void setLastClickBookId(String lastClickBookId) {
        store.put("lastClickBookId", lastClickBookId);
    }

    public static String getManagerBookInfo() {
        return store.getString("ManagerBookInfo", "");
    }

    public static void setManagerBookInfo(String managerBookInfo) {
        store.put("ManagerBookInfo", managerBookInfo);
    }

    public static boolean isReadUserAgreement() {
        // resetToDefaults does not clear this, so agreement acceptance survives a session reset.
        return store.getBoolean("readUserAgreement", false);
    }

    public static void setReadUserAgreement(boolean isReadUserAgreement) {
        store.put("readUserAgreement", isReadUserAgreement);
    }

    public static String getAppPermissionList() {
       return store.getString("app_permission_list");
    }

    public static void setAppPermissionList(String app_permission_list) {
        store.put("app_permission_list",app_permission_list);
    }

    public static String getCurBookManagerMobile() {
        return store.getString("CurBookManagerMobile");
    }

    public static void setCurBookManagerMobile(String curBookManagerMobile) {
        store.put("CurBookManagerMobile", curBookManagerMobile);
    }

    public static String getCurBookName() {
        return store.getString("curBookName");
    }

    public static void setCurBookName(String curBookName) {
        store.put("curBookName", curBookName);
    }

    public static int getCurBookRoleId() {
        // No default is passed. resetToDefaults stores -1 here, so after a reset callers see -1.
        return store.getInt("curBookRoleId");
    }

    public static void setCurBookRoleId(int curBookRoleId) {
        store.put("curBookRoleId", curBookRoleId);
    }

    public static void setCurChangeBookId(String changeBookId) {
        store.put("CurChangeBookId", changeBookId);
    }

    public static String getCurChangeBookId() {
        return store.getString("CurChangeBookId");
    }

    public static String getCurDeptId() {
        return store.getString("curDeptId");
    }

    public static void setCurDeptId(String curDeptId) {
        store.put("curDeptId", curDeptId);
    }

    public static String getCurBookId() {
        return store.getString("curBookId");
    }

    public static void setCurBookId(String curBookId) {
        // headerGovId always follows the book id at this point. For example, setCurBookId("b1")
        // makes both getCurBookId() and getHeaderGovId() return "b1". A later setHeaderGovId("g2")
        // makes them differ until the next setCurBookId overwrites headerGovId again. A reset with
        // "" clears both keys.
        store.put("curBookId", curBookId);
        store.put("headerGovId", curBookId);
    }

    public static String getHeaderGovId() {
        return store.getString("headerGovId");
    }

    public static void setHeaderGovId(String headerGovId) {
        // Writes only headerGovId. The value lasts until the next setCurBookId call replaces it
        // with the book id.
        store.put("headerGovId", headerGovId);
    }

    public static String getAuthKey() {
        return store.getString("authKey");
    }

    public static void setAuthKey(String authKey) {
        store.put("authKey", authKey);
    }

    public static String getBookShowNews() {
        return store.getString("book_show_news");
    }

    public static void setBookShowNews(String bookShowNews) {
        store.put("book_show_news", bookShowNews);
    }

    public static String getBookSwitch(String bookId) {
        // Reads the single "book_switch" key. resetToDefaults clears it through setBookSwitch("",
        // "").
        return store.getString("book_switch");
    }

    public static void setBookSwitch(String bookId, String bookSwitch) {
        store.put("book_switch", bookSwitch);
    }

    public static String getBookIdsOrder() {
        return store.getString("bookIdsOrder", "");

    }

    public static void setBookIdsOrder(String bookIdsOrder) {
        store.put("bookIdsOrder", bookIdsOrder);
    }

    public static String getBookmarkUrl() {
        return store.getString("bookmarkUrl");
    }

    public static void setBookmarkUrl(String bookmarkUrl) {
        store.put("bookmarkUrl", bookmarkUrl);
    }

    public static void setCallVoiceRecord(String callVoiceRecord) {
        store.put("callVoiceRecord", callVoiceRecord);
    }

    public static String getNewsCloseVersion() {
        return store.getString("newsCloseVersion", "");
    }

    public static void setNewsCloseVersion(String newsCloseVersion) {
        store.put("newsCloseVersion", newsCloseVersion);
    }

    public static String getNoticeMessage() {
        return store.getString("noticeMessage", "");
    }

    public static void setNoticeMessage(String noticeMessage) {
        store.put("noticeMessage", noticeMessage);
    }

    public static String getOtherModule() {
        return store.getString("otherModule", "");
    }

    public static void setOtherModule(String otherModule) {
        store.put("otherModule", otherModule);
    }

    public static String getPassportLicense() {
        return store.getString("passportLicense");
    }

    public static void setPassportLicense(String passportLicense) {
        store.put("passportLicense", passportLicense);
    }

    public static String getRelativePdfUrl() {
        return store.getString("relativePdfUrl");
    }

    public static void setRelativePdfUrl(String relativePdfUrl) {
        store.put("relativePdfUrl", relativePdfUrl);
    }

    public static String getSearchNewsHistory() {
        return store.getString("searchNewsHistory", "");
    }

    public static void setSearchNewsHistory(String searchNewsHistory) {
        store.put("searchNewsHistory", searchNewsHistory);
    }

    public static String getServiceTeamList() {
        return store.getString("serviceTeamList", "");
    }

    public static void setServiceTeamList(String serviceTeamList) {
        store.put("serviceTeamList", serviceTeamList);
    }

    public static String getServiceUrlAndPort() {
        // Uses the same fallback chain as getAreaUrl: first the stored serviceUrlAndPort, then the
        // zwt.serviceUrl system property, then the literal URL. The two keys are stored
        // separately, so setting one does not change the other. resetToDefaults clears neither.
        return store.getString("serviceUrlAndPort", System.getProperty("zwt.serviceUrl", "http://api.portal.example"));
    }

    public static void setServiceUrlAndPort(String serviceUrlAndPort) {
        store.put("serviceUrlAndPort", serviceUrlAndPort);
    }

    public static void setBindDzpt(Boolean isBindDzpt) {
        // The boxed argument is unboxed before storing, so passing null throws
        // NullPointerException.
        store.put("isBindDzpt", isBindDzpt.booleanValue());
    }

    public static Boolean isBindDzpt() {
        // The result is autoboxed from the primitive boolean that SPUtils returns, so it is never
        // null.
        return store.getBoolean("isBindDzpt");
    }

    public static String getPushToken() {
        // The push token defaults to "", and resetToDefaults writes "" back, so callers can treat
        // an empty value as "no token".
        return store.getString("pushToken", "");
    }

    public static void setPushToken(String pushId) {
        store.put("pushToken", pushId);
    }

    public static void setStatisticsPage(boolean statisticsPage) {
        store.put("isStatisticsPage", statisticsPage);
    }

    public static boolean isStatisticsPage() {
        // No default is passed. resetToDefaults does not touch this flag, so it survives a session
        // reset.
        return store.getBoolean("isStatisticsPage");

    }

    public static void setSubtitleMap(String subtitleMap) {
        store.put("subtitleMap", subtitleMap);
    }

    public static String getSubtitleMap() {
        return store.getString("subtitleMap");

    }

    public static void setTelMap(String telMap) {
        store.put("telMap", telMap);
    }

    public static String getTelMap() {
        return store.getString("telMap");
    }


    public static int getTheme() {
        // Defaults to 0. resetToDefaults does not touch theme, unlike darkMde.
        return store.getInt("theme", 0);
    }

    public static void setTheme(int theme) {
        store.put("theme", theme);
    }

    public static String getUserId() {
        return store.getString("userId");
    }

    public static void setUserId(String userId) {
        store.put("userId", userId);
    }

    public static String getUserImg() {
        return store.getString("userImg");
    }

    public static void setUserImg(String userImg) {
        store.put("userImg", userImg);
    }

    public static String getUserName() {
        return store.getString("userName");
    }

    public static void setUserName(String userName) {
        store.put("userName", userName);
    }

    public static String getUserPhone() {
        return store.getString("userPhone");
    }

    public static void setUserPhone(String userPhone) {
        store.put("userPhone", userPhone);
    }

    public static String getUserToken() {
        // Returns "" when no token was stored, and resetToDefaults also writes "". Both cases look
        // the same to callers that check whether the token is empty.
        return store.getString("userToken", "");
    }

    public static void setUserToken(String userToken) {
        store.put("userToken", userToken);
    }

    public static String getWorkTogether() {
        return store.getString("workTogether", "");
    }

    public static void setWorkTogether(String workTogether) {
        store.put("workTogether", workTogether);
    }


    public static void setWelComeImgUrl(String welComeImgUrl) {
        // Write-only in this class: there is no getter for welComeImgUrl here, and resetToDefaults
        // clears it.
        store.put("welComeImgUrl", welComeImgUrl);
    }

    public static boolean isMengBanWorkplatform() {
        // Most mengBan flags default to true. mengBanAndroidIdShown is the exception and defaults
        // to false. resetToDefaults restores only mengBanFontTheme; the other mengBan flags keep
        // their stored values.
        return store.getBoolean("mengBanWorkplatform", true);
    }

    public static void setMengBanWorkplatform(boolean mengBanWorkPlatform) {
        store.put("mengBanWorkplatform", mengBanWorkPlatform);
    }


    public static boolean isMengBanFontTheme() {
        return store.getBoolean("mengBanFontTheme", true);
    }

    public static void setMengBanFontTheme(boolean mengBanFontTheme) {
        store.put("mengBanFontTheme", mengBanFontTheme);
    }

    public static boolean isMengBanConstactRefresh() {
        return store.getBoolean("mengBanConstactRefresh", true);
    }

    public static void setMengBanConstactRefresh(boolean mengBanConstactRefresh) {
        store.put("mengBanConstactRefresh", mengBanConstactRefresh);
    }

    public static boolean isMengBanAndroidIdShown() {
        // Defaults to false, unlike the other mengBan flags.
        return store.getBoolean("mengBanAndroidIdShown", false);
    }

    public static void setMengBanAndroidIdShown(boolean mengBanAndroidIdShown) {
        store.put("mengBanAndroidIdShown", mengBanAndroidIdShown);
    }

    public static boolean isMengBanMassNetOperateTip() {
        return store.getBoolean("mengBanMassNetOperateTip", true);
    }

    public static void setMengBanMassNetOperateTip(boolean mengBanMassNetOperateTip) {
        store.put("mengBanMassNetOperateTip", mengBanMassNetOperateTip);
    }

    public static boolean isMengBanMassLocalOperateTip() {
        return store.getBoolean("mengBanMassLocalOperateTip", true);
    }

    public static void setMengBanMassLocalOperateTip(boolean mengBanMassLocalOperateTip) {
        store.put("mengBanMassLocalOperateTip", mengBanMassLocalOperateTip);
    }


    public static boolean isMengBanMessageOperateTip() {
        return store.getBoolean("mengBanMessageOperateTip", true);
    }

    public static void setMengBanMessageOperateTip(boolean mengBanMessageOperateTip) {
        store.put("mengBanMessageOperateTip", mengBanMessageOperateTip);
    }

    public static String getZwtDeviceUniqueCode() {
        return store.getString("zwt_device_unique_code");
    }

    public static void setZwtDeviceUniqueCode(String zwtDeviceUniqueCode) {
        store.put("zwt_device_unique_code", zwtDeviceUniqueCode);
    }

    public static boolean isZwtAllServerInvalid() {
        // True only when the stored string is exactly "1". Any other stored text, such as "0",
        // "true" or " 1", gives false.
        return store.getString("zwt_all_server_invalid").equals("1");
    }

    public static void setZwtAllServerInvalid(String zwtAllServerInvalid) {
        // Takes the raw string, and only "1" makes isZwtAllServerInvalid return true.
        store.put("zwt_all_server_invalid", zwtAllServerInvalid);
    }

    public static String getZwtAndroidId() {
        return store.getString("zwt_android_id");
    }

    public static void setZwtAndroidId(String zwtAndroidId) {
        store.put("zwt_android_id", zwtAndroidId);
    }

    public static boolean isShowCovidDialog() {
        // Defaults to true until set to false. resetToDefaults does not touch it.
        return store.getBoolean("showCovidDialog", true);
    }

    public static void setShowCovidDialog(boolean covidDialog) {
        store.put("showCovidDialog", covidDialog);
    }


    /*******************************重置数据 **********************************/
    public static void resetToDefaults() {
        // Each call below goes through the public setter, so each one is a separate write and any
        // extra work a setter does still happens: setCurBookId("") also clears headerGovId. Server
        // URLs, theme, the agreement flag, the device and Android id keys, areaList and most
        // mengBan flags are not touched and survive the reset.
        AppPrefs.setUserToken("");
        AppPrefs.setUserId("");
        AppPrefs.setUserPhone("");
        AppPrefs.setAgentId("");
        AppPrefs.setUserName("");
        AppPrefs.setUserImg("");
        // Clears both curBookId and headerGovId, because that setter writes both keys.
        AppPrefs.setCurBookId("");
        AppPrefs.setCurBookName("");
        AppPrefs.setWelComeImgUrl("");
        AppPrefs.setManagerBookInfo("");
        AppPrefs.setBookIdsOrder("");
        AppPrefs.setMyModuleList("");
        AppPrefs.setEditMyModule(false);
        AppPrefs.setAllBookAuth("");
        AppPrefs.setAllBookUnReadCount("");
        AppPrefs.setAllBookAuthAfterHandlerPermission("");
        AppPrefs.setMyModuleSection("");
        AppPrefs.setWorkTogether("");
        AppPrefs.setNoticeMessage("");
        AppPrefs.setAgencyAffairs("");
        AppPrefs.setOtherModule("");
        AppPrefs.setMeetingManage("");
        AppPrefs.setEditAgencyAffairs(false);
        AppPrefs.setEditMeetingManage(false);
        AppPrefs.setEditNoticeMessage(false);
        AppPrefs.setEditWorkTogether(false);
        AppPrefs.setEditOtherModule(false);
        AppPrefs.setCurDeptId("");
        AppPrefs.setLastClickBookId("");
        AppPrefs.setCurBookManagerMobile("");
        AppPrefs.setAlertWindowCanShowOutgoing(false);
        AppPrefs.setAlertWindowCanShowAnyone(false);
        AppPrefs.setPassportLicense("");
        AppPrefs.setBookBaseUrl("");
        // -1 is stored instead of 0, so after a reset callers see -1 as the role id.
        AppPrefs.setCurBookRoleId(-1);
        AppPrefs.setServiceTeamList("");
        AppPrefs.setPushToken("");
        AppPrefs.setBookmarkUrl("");
        AppPrefs.setAuthKey("");
        // The empty first argument is passed only to satisfy the signature. The call stores ""
        // under the single book_switch key.
        AppPrefs.setBookSwitch("", "");
        // true matches the getter's own default, so this puts the flag back to its install-time
        // reading.
        AppPrefs.setMengBanFontTheme(true);
        AppPrefs.setRelativePdfUrl("");
        AppPrefs.setNewsCloseVersion("");
        AppPrefs.setBookShowNews("");
        AppPrefs.setCurrentIsNewsBook(false);
        // -1 matches getDarkMde's default, so after this call dark mode reads as never chosen.
        AppPrefs.setDarkMde(-1);
    }

}
