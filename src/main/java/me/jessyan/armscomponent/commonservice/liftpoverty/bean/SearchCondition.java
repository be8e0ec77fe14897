/*
 * Gathers every filter of a poverty-relief query in one Serializable object, with all fields as
 * Strings. For the household attribute, the status and the relation, a label and its code sit in
 * separate fields, and the setters do not keep them in step, so a caller sets both: for example,
 * setPoorAttr with the label and setPoorAttrCode with poorAttrDataToCode of that label. Codes come
 * from toCode, which maps a label to its 1-based position in one of the three fixed lists.
 */
package me.jessyan.armscomponent.commonservice.liftpoverty.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * What a poverty-relief list or search asks for: the place (province to village), the household
 * (owner, helper, attribute, status) or the person (name, ID number, phone, relation to the owner),
 * and the search type. Picked values go to the server as codes: the place of the value in its list,
 * counted from 1; "0" means any.
 */
public class SearchCondition implements Serializable {
    /**
     * The order of these arrays sets the codes: "一般贫困户" gives "1", "低保贫困户" gives "2" and "特困供养贫困户"
     * gives "3". Reordering them changes every code sent.
     */
    public static final String[] poorAttrList = {"一般贫困户", "低保贫困户", "特困供养贫困户"};
    /**
     * "未脱贫" gives "1" and "已脱贫" gives "2".
     */
    public static final String[] poorStatusList = {"未脱贫", "已脱贫"};
    /**
     * Ten entries, so codes run from "1" for "户主" to "10" for "其他".
     */
    public static final String[] relationList = {"户主", "配偶", "之子", "之女", "之儿媳", "之孙子", "之孙女", "之父", "之母", "其他"};

    /**
     * Stored as given; nothing in this class checks it.
     */
    private String searchType;
    private String id;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String townId;
    private String townName;
    private String villageId;
    private String villageName;
    private String name;
    private String chargeName;
    private String poorAttr;
    private String poorAttrCode;
    private String poorStatus;
    private String poorStatusCode;
    private String credenteCode;
    private String phone;
    private String relation;
    private String relationCode;

    /**
     * Adds 1 to the position from indexOf, so a label that is not in the list, null included,
     * gives -1 + 1 = "0". For example, "低保贫困户" is at index 1 and gives "2". If a label appears
     * twice, indexOf returns the first position.
     */
    private static String toCode(String[] list, String data) {
        return String.valueOf(Arrays.asList(list).indexOf(data) + 1);
    }

    /**
     * Static, unlike the two other converters, so it works without an instance; "之女" at index 3
     * gives "4".
     */
    public static String relationDataToCode(String data) {
        return toCode(relationList, data);
    }

    /**
     * Reads no instance state, only the static list.
     */
    public String poorAttrDataToCode(String data) {
        return toCode(poorAttrList, data);
    }

    /**
     * "已脱贫" gives "2", and any other text gives "0".
     */
    public String poorStatusDataToCode(String data) {
        return toCode(poorStatusList, data);
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setPoorAttr(String poorAttr) {
        this.poorAttr = poorAttr;
    }

    public String getPoorAttrCode() {
        return poorAttrCode;
    }

    public void setPoorAttrCode(String poorAttrCode) {
        this.poorAttrCode = poorAttrCode;
    }

    public void setPoorStatus(String poorStatus) {
        this.poorStatus = poorStatus;
    }

    public String getPoorStatusCode() {
        return poorStatusCode;
    }

    public void setPoorStatusCode(String poorStatusCode) {
        this.poorStatusCode = poorStatusCode;
    }

    public String getCredenteCode() {
        return credenteCode;
    }

    public void setCredenteCode(String credenteCode) {
        this.credenteCode = credenteCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }
}
