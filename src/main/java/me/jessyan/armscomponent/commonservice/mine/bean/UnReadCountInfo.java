package me.jessyan.armscomponent.commonservice.mine.bean;

import java.util.List;

/** The unread counts of a function tile, as the server sends them. */
public class UnReadCountInfo {
    /** One entry per unit address book. */
    private List<UnReadCountInfo> items;
    private int govId;
    /** Unread work plans shared with the user in this unit. */
    private int workReport;

    public List<UnReadCountInfo> getItems() {
        return items;
    }

    public int getGovId() {
        return govId;
    }

    public int getWorkReport() {
        return workReport;
    }
}
