/*
 * Describes a meeting room together with the meetings booked in it. It holds a name, a numeric
 * govId and id, an in-use flag and a list of MeetingInfo.ListBean entries. The list is stored and
 * returned by reference and stays null until set, so callers must check it before iterating.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

import java.util.List;

public class MeetingRoomAndMeetingBean {

    /**
     * GovId : 22
     * Id : 23
     * IsUsing:是否正在会议中
     * MeetingInfos : [{"Name":"meeting name","Id":96,"ProjectId":41,"StartTime":"2019-05-13T14:44:28","DeskList":[]}]
     */

    private String name;
    private int govId;
    private int id;
    private boolean isUsing;
    private List<MeetingInfo.ListBean> meetingInfos;

    public int getGovId() {
        return govId;
    }

    public int getId() {
        return id;
    }

    public List<MeetingInfo.ListBean> getMeetingInfos() {
        return meetingInfos;
    }

    public String getName() {
        return name;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeetingInfos(List<MeetingInfo.ListBean> meetingInfos) {
        this.meetingInfos = meetingInfos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }
}
