/*
 * Carries the four values shown on the meeting home screen. Every field is a String, the time
 * included, so any parsing or formatting is left to whoever reads it. Fields never set stay null.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

/**
 * 会议首页
 */
public class MeetingHomeInfo {
    private String attending;//正在进行的会议
    private String reviewing; // 正在审批的会议
    private String time;  // 会议时间
    private String type; // 会议类型

    public String getAttending() {
        return attending;
    }

    public String getReviewing() {
        return reviewing;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAttending(String attending) {
        this.attending = attending;
    }

    public void setReviewing(String reviewing) {
        this.reviewing = reviewing;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
