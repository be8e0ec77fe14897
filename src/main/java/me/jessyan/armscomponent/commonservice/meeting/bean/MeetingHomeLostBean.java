package me.jessyan.armscomponent.commonservice.meeting.bean;

import java.util.List;

/** A page of the lost-and-found list on the meeting home page. */
public class MeetingHomeLostBean {
    private int total;
    private List<LostThingBean> value;

    public int getTotal() {
        return total;
    }

    public List<LostThingBean> getValue() {
        return value;
    }
}
