/*
 * Carries one meeting application awaiting review as plain text. Every field is a String, counts
 * and times included. The class has getters only, so its values can be filled only by code that
 * writes fields directly, such as a reflection-based JSON mapper, and everyone else can only read
 * them.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

/** A meeting application waiting for the user's review. */
public class MeetingReviewInfo {
    private String id;
    private String name;
    private String date;
    private String beginTime;
    private String endTime;
    private String signInbeginTime;
    private String signInendTime;
    private String roomName;
    private String userName;
    private String mobile;
    private String position;
    private String imgUrl;
    private String createTime;
    private String isImportant;
    /**
     * allCount, ctCount, participatingCount and the other counts are text, so parse them before
     * doing arithmetic and expect null when a value was never filled.
     */
    private String allCount;
    // how many participants have another meeting at that time
    private String ctCount;
    private String conflictAlert;
    // "是" or "否"
    private String videoFlag;
    private String participatingCount;
    private String participatingLeaders;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSignInbeginTime() {
        return signInbeginTime;
    }

    public String getSignInendTime() {
        return signInendTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPosition() {
        return position;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsImportant() {
        return isImportant;
    }

    public String getAllCount() {
        return allCount;
    }

    public String getCtCount() {
        return ctCount;
    }

    public String getConflictAlert() {
        return conflictAlert;
    }

    /**
     * Despite the is prefix, this returns the raw text rather than a boolean, so callers compare
     * it with the two values noted on the field.
     */
    public String isVideoFlag() {
        return videoFlag;
    }

    public String getParticipatingCount() {
        return participatingCount;
    }

    public String getParticipatingLeaders() {
        return participatingLeaders;
    }
}
