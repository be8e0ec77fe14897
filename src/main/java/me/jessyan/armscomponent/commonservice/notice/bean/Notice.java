/*
 * Represents one notice that Realm can persist, and also carries search-index data for the IPinYin
 * interface. Each persisted property's public getter and setter forwards to a realmGet$/realmSet$
 * pair, and only those pairs touch the fields. A subclass overriding the pairs therefore changes
 * where every persisted read and write goes. The IPinYin fields and isSelect have no such pair and
 * are read and written directly. The constructor sets areaKey through realmSet$areaKey and gives
 * the IPinYin fields non-null empty defaults.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.me_jessyan_armscomponent_commonservice_notice_bean_NoticeRealmProxyInterface;

import java.io.Serializable;

import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;

public class Notice extends RealmObject implements Serializable, IPinYin, me_jessyan_armscomponent_commonservice_notice_bean_NoticeRealmProxyInterface {

    /**
     * Each of these fields, plus senderMobile further down, is reached only through a
     * realmGet$/realmSet$ method carrying the field's own name.
     */
    private int type;
    private String content;
    private String senderName;
    private boolean readStatus;
    /**
     * isForward is exposed as setForward/isForward, while its accessor pair keeps the full name as
     * realmGet$isForward/realmSet$isForward.
     */
    private boolean isForward;
    private String receiverName;
    private String senderImg;
    private String senderId;
    private String governId;
    private String recordId;
    private String createTime;
    /**
     * imgUrls and attachFiles are RealmList values handed out and stored by reference, never copied.
     */
    private RealmList<String> imgUrls;

    private RealmList<String> attachFiles;

    /**
     * areaKey begins with the constructor's default, not null; only setAreaKey or realmSet$areaKey
     * with a null argument makes it null.
     */
    private String areaKey;

    /**
     * When this object is also a RealmObjectProxy, realm$injectObjectContext() runs before any default below is assigned.
     */
    public Notice(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This goes through realmSet$areaKey instead of assigning the field, so an override of
        // that method also receives the default value.
        realmSet$areaKey("LY");
        // Empty strings and zero-length arrays mean getAbbr, getFirstAbbr, getFilterType,
        // getPinyinArray and getLightShowIndex return non-null values until a setter is given
        // null.
        abbr = "";
        pinyinArray = new String[0];
        firstAbbr = "";
        filterType = "";
        lightShowIndex = new int[0];
    }

    //联系人通讯录相关
    //绘制到索引上的显示类型
    String filterType;
    //用于充当上述显示的索引值
    String abbr;
    //该项目需要拼接的拼音数组
    String[] pinyinArray;
    //该拼接拼音的第一个字符集合
    String firstAbbr;
    //当前字符在拼接后字符串中的位置
    //如拼音后为ZHANG SHAN,则Z为0，H为1
    //该值也用于放大镜漂浮显示悬停的正确位置
    int[] lightShowIndex;


    public void setType(int type) {
        realmSet$type(type);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setSenderName(String senderName) {
        realmSet$senderName(senderName);
    }

    public String getSenderName() {
        return realmGet$senderName();
    }

    public void setReadStatus(boolean readStatus) {
        realmSet$readStatus(readStatus);
    }

    public boolean isReadStatus() {
        return realmGet$readStatus();
    }

    public void setReceiverName(String receiverName) {
        realmSet$receiverName(receiverName);
    }

    public String getReceiverName() {
        return realmGet$receiverName();
    }

    public void setSenderImg(String senderImg) {
        realmSet$senderImg(senderImg);
    }

    public String getSenderImg() {
        return realmGet$senderImg();
    }


    public void setSenderId(String senderId) {
        realmSet$senderId(senderId);
    }

    public String getSenderId() {
        return realmGet$senderId();
    }

    public void setGovernId(String governId) {
        realmSet$governId(governId);
    }

    public String getGovernId() {
        return realmGet$governId();
    }


    public void setRecordId(String id) {
        realmSet$recordId(id);
    }

    public String getRecordId() {
        return realmGet$recordId();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }


    public RealmList<String> getImgUrls() {
        return realmGet$imgUrls();
    }

    public void setImgUrls(RealmList<String> imgUrls) {
        realmSet$imgUrls(imgUrls);
    }


    public void setForward(boolean forward) {
        realmSet$isForward(forward);
    }

    public boolean isForward() {
        return realmGet$isForward();
    }

    public String getSenderMobile() {
        return realmGet$senderMobile();
    }

    public void setSenderMobile(String senderMobile) {
        realmSet$senderMobile(senderMobile);
    }

    /**
     * This field is declared after its accessors, but it has no initializer, so its position
     * changes nothing: it stays null until set.
     */
    private String senderMobile;

    public String getAreaKey() {
        return realmGet$areaKey();
    }

    public void setAreaKey(String areaKey) {
        realmSet$areaKey(areaKey);
    }

    public RealmList<String> getAttachFiles() {
        return realmGet$attachFiles();
    }

    public void setAttachFiles(RealmList<String> attachFiles) {
        realmSet$attachFiles(attachFiles);
    }

    /**
     * The IPinYin accessors below read and write their fields directly, with no
     * realmGet$/realmSet$ step. The array setters keep the caller's array reference.
     */
    @Override
    public void setFilterType(String type) {
        this.filterType=type;
    }

    @Override
    public String getFilterType() {
        return filterType;
    }

    @Override
    public void setPinyinArray(String[] array) {
        this.pinyinArray = array;
    }


    @Override
    public String[] getPinyinArray() {
        return pinyinArray;
    }

    @Override
    public void setFirstAbbr(String first) {
        firstAbbr = first;
    }

    @Override
    public String getFirstAbbr() {
        return firstAbbr;
    }

    @Override
    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    @Override
    public String getAbbr() {
        return abbr;
    }

    @Override
    public void setLightShowIndex(int[] index) {
        lightShowIndex = index;
    }

    @Override
    public int[] getLightShowIndex() {
        return lightShowIndex;
    }


    /**
     * isSelect defaults to false and, like the IPinYin fields, has no realmGet$/realmSet$ pair.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * These proxy-interface methods implement each pair by plain field access. The public getters
     * and setters above call only these.
     */
    @Override
    public String realmGet$areaKey() {
        return areaKey;
    }

    /**
     * Returns raw RealmList, while getAttachFiles and getImgUrls declare RealmList<String>.
     */
    @Override
    public RealmList realmGet$attachFiles() {
        return attachFiles;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$governId() {
        return governId;
    }

    @Override
    public RealmList realmGet$imgUrls() {
        return imgUrls;
    }

    @Override
    public boolean realmGet$isForward() {
        return isForward;
    }

    @Override
    public boolean realmGet$readStatus() {
        return readStatus;
    }

    @Override
    public String realmGet$receiverName() {
        return receiverName;
    }

    @Override
    public String realmGet$recordId() {
        return recordId;
    }

    @Override
    public String realmGet$senderId() {
        return senderId;
    }

    @Override
    public String realmGet$senderImg() {
        return senderImg;
    }

    @Override
    public String realmGet$senderMobile() {
        return senderMobile;
    }

    @Override
    public String realmGet$senderName() {
        return senderName;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$areaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    /**
     * The raw RealmList parameter lets setAttachFiles pass its RealmList<String> straight through.
     * No element type check happens on the way in.
     */
    @Override
    public void realmSet$attachFiles(RealmList attachFiles) {
        this.attachFiles = attachFiles;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$governId(String governId) {
        this.governId = governId;
    }

    @Override
    public void realmSet$imgUrls(RealmList imgUrls) {
        this.imgUrls = imgUrls;
    }

    @Override
    public void realmSet$isForward(boolean isForward) {
        this.isForward = isForward;
    }

    @Override
    public void realmSet$readStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public void realmSet$receiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public void realmSet$recordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public void realmSet$senderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public void realmSet$senderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    @Override
    public void realmSet$senderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    @Override
    public void realmSet$senderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
