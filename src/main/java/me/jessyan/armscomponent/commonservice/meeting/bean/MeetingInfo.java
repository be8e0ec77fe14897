package me.jessyan.armscomponent.commonservice.meeting.bean;

import java.io.Serializable;

/** A page of meetings, as the server sends it. */
public class MeetingInfo implements Serializable {
    /** One meeting of the page. */
    public static class ListBean implements Serializable {
    }
}
