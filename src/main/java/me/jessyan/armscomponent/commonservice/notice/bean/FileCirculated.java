/*
 * Realm record of a circulated file message: sender details, content, creation time, receiver
 * name, read and forward flags, a gov id, and two RealmLists of strings for image URLs and
 * attachments. The getters and setters for those thirteen fields call the generated
 * realmGet$/realmSet$ accessors, so a proxy subclass can intercept them. The IPinYin search fields
 * and isSelect are plain fields read and written directly. The constructor gives the search fields
 * empty, non-null defaults, so pinyin filtering code can read them before anything sets them.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.me_jessyan_armscomponent_commonservice_notice_bean_FileCirculatedRealmProxyInterface;

import java.io.Serializable;

import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;

public class FileCirculated extends RealmObject implements IPinYin, Serializable , me_jessyan_armscomponent_commonservice_notice_bean_FileCirculatedRealmProxyInterface {

    private String createTime;
    private String recordId;
    private String content;
    private String senderId;
    private String senderName;
    private String senderImg;
    private String senderMobile;
    private String receiverName;
    /**
     * Its realmSet$isForward takes a parameter named forward and assigns the field without this.,
     * since the names differ.
     */
    private boolean isForward;
    private boolean readStatus;

    private String governId;
    /**
     * RealmList of plain strings. It is null on an unmanaged object until setImgUrls is called,
     * and the same holds for attachFiles.
     */
    private RealmList<String> imgUrls;
    private RealmList<String> attachFiles;
    /**
     * Selection state outside the accessor interface, read and written directly. Defaults to
     * false.
     */
    private boolean isSelect;
    String abbr;//作者简拼，格式abc;简拼是abc,abc在abcdefg中的位置[0,1,2]
    String[] pinyinArray;//作者的全拼
    String firstAbbr; //作者关键字第一个简拼a
    /**
     * Read and written only through the IPinYin methods, and starts as "" from the constructor.
     */
    String filterType;
    int[] lightShowIndex;//筛选的条件在搜索关键字的位置

    /**
     * The RealmObjectProxy call runs first. The defaults below then replace anything that call left in those five
     * fields.
     */
    public FileCirculated() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty values instead of null let callers use String methods on getAbbr and getFirstAbbr,
        // and read length 0 from getPinyinArray and getLightShowIndex, without a
        // NullPointerException.
        abbr = "";
        pinyinArray = new String[]{};
        firstAbbr = "";
        filterType = "";
        lightShowIndex = new int[]{};
    }

    /**
     * The IPinYin getters return the field itself. The arrays go out without copying, so a caller
     * that edits a returned array changes this object.
     */
    @Override
    public String getAbbr() {
        return abbr;
    }

    /**
     * Returns the RealmList reference from the accessor, not a copy. Adding to it changes this
     * record's attachment list.
     */
    public RealmList<String> getAttachFiles() {
        return realmGet$attachFiles();
    }

    public String getContent() {
        return realmGet$content();
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    @Override
    public String getFilterType() {
        return filterType;
    }

    @Override
    public String getFirstAbbr() {
        return firstAbbr;
    }

    public String getGovernId() {
        return realmGet$governId();
    }

    public RealmList<String> getImgUrls() {
        return realmGet$imgUrls();
    }

    @Override
    public int[] getLightShowIndex() {
        return lightShowIndex;
    }

    @Override
    public String[] getPinyinArray() {
        return pinyinArray;
    }

    public String getReceiverName() {
        return realmGet$receiverName();
    }

    public String getRecordId() {
        return realmGet$recordId();
    }

    public String getSenderId() {
        return realmGet$senderId();
    }

    public String getSenderImg() {
        return realmGet$senderImg();
    }

    public String getSenderMobile() {
        return realmGet$senderMobile();
    }

    public String getSenderName() {
        return realmGet$senderName();
    }

    /**
     * Goes through realmGet$isForward, unlike isSelect below, which reads its field directly.
     */
    public boolean isForward() {
        return realmGet$isForward();
    }

    public boolean isReadStatus() {
        return realmGet$readStatus();
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Stores the argument as given. Passing null replaces the "" default, and getAbbr then returns
     * null. setFirstAbbr and setFilterType behave the same way.
     */
    @Override
    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setAttachFiles(RealmList<String> attachFiles) {
        realmSet$attachFiles(attachFiles);
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    @Override
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public void setFirstAbbr(String firstAbbr) {
        this.firstAbbr = firstAbbr;
    }

    public void setForward(boolean forward) {
        realmSet$isForward(forward);
    }

    public void setGovernId(String governId) {
        realmSet$governId(governId);
    }

    public void setImgUrls(RealmList<String> imgUrls) {
        realmSet$imgUrls(imgUrls);
    }

    /**
     * Keeps the caller's array reference. Passing null replaces the empty default, so
     * getLightShowIndex returns null from then on.
     */
    @Override
    public void setLightShowIndex(int[] lightShowIndex) {
        this.lightShowIndex = lightShowIndex;
    }

    /**
     * Same reference rule as setLightShowIndex: the array is not copied, and null is stored as is.
     */
    @Override
    public void setPinyinArray(String[] pinyinArray) {
        this.pinyinArray = pinyinArray;
    }

    public void setReadStatus(boolean readStatus) {
        realmSet$readStatus(readStatus);
    }

    public void setReceiverName(String receiverName) {
        realmSet$receiverName(receiverName);
    }

    public void setRecordId(String recordId) {
        realmSet$recordId(recordId);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSenderId(String senderId) {
        realmSet$senderId(senderId);
    }

    public void setSenderImg(String senderImg) {
        realmSet$senderImg(senderImg);
    }

    public void setSenderMobile(String senderMobile) {
        realmSet$senderMobile(senderMobile);
    }

    public void setSenderName(String senderName) {
        realmSet$senderName(senderName);
    }


    /**
     * The realmGet$ methods below only return the fields. A RealmObjectProxy subclass overrides
     * them, which is why the public getters call them instead of the fields.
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

    /**
     * The realmSet$ methods assign their fields with no checks. The RealmList setters store the
     * raw, untyped list they are given.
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
    public void realmSet$isForward(boolean forward) {
        isForward = forward;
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
}
