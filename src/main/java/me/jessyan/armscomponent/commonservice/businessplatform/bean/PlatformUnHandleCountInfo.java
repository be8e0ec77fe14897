/*
 * Holds a set of integer counters, a GovId and an optional list of nested instances of the same
 * class. Alongside them sit label constants, each paired with a string type code.
 */
package me.jessyan.armscomponent.commonservice.businessplatform.bean;

import java.util.List;

public class PlatformUnHandleCountInfo {

    /**
     * Each label constant is followed by its type code. The codes are strings, so compare them
     * with equals and not by numeric value.
     */
    public static final String MINE_APPLY = "我申请的";
    public static final String MINE_APPLY_TYPE = "0";
    public static final String WAIT_CHECK = "待我审";
    public static final String WAIT_CHECK_TYPE = "1";
    public static final String WAIT_APPROVAL = "待办";
    public static final String WAIT_APPROVAL_TYPE = "2";
    public static final String TRANSFERRED = "已转办";
    public static final String TRANSFERRED_TYPE = "3";
    public static final String READED = "已阅";
    public static final String READED_TYPE = "4";
    public static final String COMPLETED = "已办结";
    /**
     * COMPLETED and COMPLETED_G are two labels with no code named after them; COMPLETED_TYPE and
     * COMPLETED_PY_TYPE give two separate codes, 5 and 8.
     */
    public static final String COMPLETED_G = "已办";
    public static final String COMPLETED_TYPE = "5";
    public static final String COMPLETED_PY_TYPE = "8";
    public static final String WAIT_READ = "待阅";
    public static final String WAIT_READ_TYPE = "6";
    public static final String ALREADY_CHECK = "我已审";
    /**
     * Codes are not unique: 5 is also COMPLETED_TYPE, 4 and 6 below repeat READED_TYPE and
     * WAIT_READ_TYPE, and WAIT_SIGNED_TYPE repeats 1. A code alone therefore cannot identify one
     * label.
     */
    public static final String ALREADY_CHECK_TYPE = "5";
    public static final String ALREADY_READED = "我已阅";
    public static final String ALREADY_READED_TYPE = "4";
    public static final String WAIT_ME_READ = "待我阅";
    public static final String WAIT_ME_READ_TYPE = "6";
    public static final String WAIT_SUBMIT = "待呈";
    public static final String WAIT_SUBMIT_TYPE = "16";
    public static final String MANAGE_APPROVAL = "督办";
    public static final String MANAGE_APPROVAL_TYPE = "7";
    public static final String WAIT_SIGNED = "待签收";
    public static final String WAIT_SIGNED_TYPE = "1";

    /**
     * Each counter is a primitive int, so a counter that is never set reads as 0 rather than null.
     */
    private int DB;

    private int DSP;

    private int DY;

    private int WSQ;

    private int YBJ;

    private int YY;

    private int YZB;

    /**
     * Items nests further instances of this class, each with its own GovId and counters. It stays
     * null unless set, so callers must check it before iterating.
     */
    private List<PlatformUnHandleCountInfo> Items;
    private int GovId;
    private int DQS;
    private int DC;

    public int getDB() {
        return DB;
    }

    public int getDC() {
        return DC;
    }

    public int getDQS() {
        return DQS;
    }

    public int getDSP() {
        return DSP;
    }

    public int getDY() {
        return DY;
    }

    public int getGovId() {
        return GovId;
    }

    public List<PlatformUnHandleCountInfo> getItems() {
        return Items;
    }

    public int getWSQ() {
        return WSQ;
    }

    public int getYBJ() {
        return YBJ;
    }

    public int getYY() {
        return YY;
    }

    public int getYZB() {
        return YZB;
    }

    public void setDB(int DB) {
        this.DB = DB;
    }

    public void setDC(int DC) {
        this.DC = DC;
    }

    public void setDQS(int DQS) {
        this.DQS = DQS;
    }

    public void setDSP(int DSP) {
        this.DSP = DSP;
    }

    public void setDY(int DY) {
        this.DY = DY;
    }

    public void setGovId(int govId) {
        GovId = govId;
    }

    public void setItems(List<PlatformUnHandleCountInfo> items) {
        Items = items;
    }

    public void setWSQ(int WSQ) {
        this.WSQ = WSQ;
    }

    public void setYBJ(int YBJ) {
        this.YBJ = YBJ;
    }

    public void setYY(int YY) {
        this.YY = YY;
    }

    public void setYZB(int YZB) {
        this.YZB = YZB;
    }

}
