/*
 * Holds one household as read in, with getters only except for showPersonName. getType always
 * returns TYPE_FAMILY, as TownInfo and VillageInfo return TYPE_TOWN and TYPE_VILLAGE, so a list
 * holding all three IDataType kinds can pick a layout per item. showPersonName is the one flag set
 * from outside, and it starts false.
 */
package me.jessyan.armscomponent.commonservice.liftpoverty.bean;

/**
 * A poor household: its owner, members count, status, help plan and helper. fullPath names its place
 * (province>city>area>town:name>village:name); personName is the member a search by person found.
 */
public class FamilyInfo implements IDataType {
    private int id;
    private String owner;
    private String helper;
    /**
     * Member count as an int; labourNum is counted separately.
     */
    private int count;
    private String fullPath;
    private String personName;
    /**
     * Starts false, so personName is not marked as shown unless a caller turns this on.
     */
    private boolean showPersonName;
    private int labourNum;
    /**
     * Income stays as text, so it is not checked as a number here.
     */
    private String income;
    private String povertyAttribute;
    /**
     * Kept as text, like relocated below, rather than as a boolean.
     */
    private String dangerBuilding;
    private String relocated;
    private String causeOfPoverty;
    private String plan;
    private String time;
    private String phoneNumber;

    @Override
    public int getType() {
        // Fixed constant from IDataType; it does not depend on any field.
        return TYPE_FAMILY;
    }

    public int getId() {
        return id;
    }

    public String getOwner() {
        return owner;
    }

    public String getHelper() {
        return helper;
    }

    public int getCount() {
        return count;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getPersonName() {
        return personName;
    }

    public boolean isShowPersonName() {
        return showPersonName;
    }

    public void setShowPersonName(boolean showPersonName) {
        this.showPersonName = showPersonName;
    }

    public int getLabourNum() {
        return labourNum;
    }

    public String getIncome() {
        return income;
    }

    public String getPovertyAttribute() {
        return povertyAttribute;
    }

    public String getDangerBuilding() {
        return dangerBuilding;
    }

    public String getRelocated() {
        return relocated;
    }

    public String getCauseOfPoverty() {
        return causeOfPoverty;
    }

    public String getPlan() {
        return plan;
    }

    public String getTime() {
        return time;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
