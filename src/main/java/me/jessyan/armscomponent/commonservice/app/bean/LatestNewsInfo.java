package me.jessyan.armscomponent.commonservice.app.bean;

import java.util.Map;

/**
 * One entry of the "more" page's latest messages: its type (1 news, 2 notice, 3 meeting, 4 platform
 * SMS, 5 work plan, 6 attendance) and the source record as the server sends it.
 */
public class LatestNewsInfo {
    private int type;
    private Map<String, Object> newsInfo;

    public int getType() {
        return type;
    }

    public Map<String, Object> getNewsInfo() {
        return newsInfo;
    }
}
