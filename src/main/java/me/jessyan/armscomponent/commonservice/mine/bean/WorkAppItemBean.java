/*
 * Stores one workbench application in Realm and also supports pinyin search through IPinYin. Realm
 * persists the plain fields under the onlyKey primary key, while every @Ignore field lives only in
 * memory.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;

/**
 * One application of the workbench, as the server's configuration lists it, cached in Realm per unit.
 * onlyKey (application id + unit id + group type) tells the same application in two groups apart.
 */
public class WorkAppItemBean extends RealmObject implements IPinYin, Serializable {
    /**
     * Nothing in this class composes onlyKey from applicationId, govId and appType, so callers
     * must set it before storing; changing govId or appType later leaves the key unchanged. Realm
     * treats two objects with the same key as one row.
     */
    @PrimaryKey
    private String onlyKey;
    private String applicationId;
    private String name;
    private String code;
    private String fullIcon;
    private String govId;
    private String appType;
    private boolean showMore;
    private boolean canUseModule;
    @Ignore
    private int unReadNoticeCount;
    @Ignore
    private String[] pinyinArray;
    @Ignore
    private String abbr;
    @Ignore
    private String firstAbbr;
    @Ignore
    private int[] lightShowIndex;
    @Ignore
    private String filterType;

    public String getOnlyKey() {
        return onlyKey;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    /**
     * applicationId, name, code and fullIcon have getters only, so no code in this class changes
     * them once they are filled.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFullIcon() {
        return fullIcon;
    }

    public String getGovId() {
        return govId;
    }

    public void setGovId(String govId) {
        this.govId = govId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isCanUseModule() {
        return canUseModule;
    }

    public void setCanUseModule(boolean canUseModule) {
        this.canUseModule = canUseModule;
    }

    public int getUnReadNoticeCount() {
        return unReadNoticeCount;
    }

    public void setUnReadNoticeCount(int unReadNoticeCount) {
        this.unReadNoticeCount = unReadNoticeCount;
    }

    @Override
    public String[] getPinyinArray() {
        return pinyinArray;
    }

    @Override
    public void setPinyinArray(String[] pinyinArray) {
        this.pinyinArray = pinyinArray;
    }

    @Override
    public String getAbbr() {
        return abbr;
    }

    @Override
    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    @Override
    public void setLightShowIndex(int[] lightShowIndex) {
        this.lightShowIndex = lightShowIndex;
    }

    @Override
    public int[] getLightShowIndex() {
        return lightShowIndex;
    }

    @Override
    public String getFirstAbbr() {
        return firstAbbr;
    }

    /**
     * The parameter is named abbr but is written to firstAbbr, and the abbr field keeps its value.
     */
    @Override
    public void setFirstAbbr(String abbr) {
        this.firstAbbr = abbr;
    }

    @Override
    public String getFilterType() {
        return filterType;
    }

    @Override
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
