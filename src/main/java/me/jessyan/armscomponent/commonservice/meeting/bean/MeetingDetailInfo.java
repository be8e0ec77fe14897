/*
 * Combines a meeting's details, its participant list, the user's role for it and its room, each
 * read through getters only. InfoBean holds its fields mostly as Strings, including status, times
 * and counts, so callers compare or parse those values themselves. Every nested class here is
 * Serializable, and serializing the whole object also requires MeetingRoomInfo to be serializable,
 * because Java serialization walks each non-transient field.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

import java.io.Serializable;
import java.util.List;

/** A meeting with its participants, its room and what the user may do with it. */
public class MeetingDetailInfo implements Serializable {
    /**
     * Main meeting record; it also carries roomId, roomName and roomAddress besides roomInfo.
     */
    private InfoBean info;
    /**
     * Full participant records as a list, while participatingCount in InfoBean is kept separately
     * as text.
     */
    private List<ParticipantsBean> participants;
    /**
     * Rights of the viewing user for this meeting; as a reference field it is null when the data
     * omits it.
     */
    private RoleBean role;
    /**
     * Room details as their own object, kept beside the room fields inside info.
     */
    private MeetingRoomInfo roomInfo;

    public InfoBean getInfo() {
        return info;
    }

    public List<ParticipantsBean> getParticipants() {
        return participants;
    }

    public RoleBean getRole() {
        return role;
    }

    public MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public static class InfoBean implements Serializable {
        private String id;
        private String name;
        private String govId;
        // 1 created 2 withdrawn 3 rejected 4 passed 5 notified 6 running 7 ended 8 expired
        private String status;
        private String createUser;
        private String createUserName;
        /**
         * Date, begin and end times are text, so ordering or comparing them depends on their
         * format.
         */
        private String date;
        private String beginTime;
        private String endTime;
        /**
         * The sign-in window is also text.
         */
        private String signInBeginTime;
        private String signInEndTime;
        private String roomId;
        private String roomName;
        private String roomAddress;
        private String deviceName;
        private String deviceSn;
        /**
         * A String, not a boolean, so callers compare it against the text value they expect.
         */
        private String isImportant;
        /**
         * An int limit, while participatingCount below is a String.
         */
        private int limitParticipantsPersonCount;
        /**
         * Primitive boolean, so it reads false when the data leaves it out.
         */
        private boolean videoFlag;
        private String participatingCount;
        private String participatingLeaders;
        /**
         * Raw text for a QR code; its getter is named getQRCodeValue.
         */
        private String qrCodeValue;
        private String reviewUserName;
        private String reviewTime;
        private String reviewDescription;
        private String sendMsgContent;
        /**
         * Text of an appointment file field, returned as given.
         */
        private String uploadFileAppointment;
        // JSON of the chosen line, {"Id", "Text"}
        private String useNetVpn;
        private String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGovId() {
            return govId;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateUserName() {
            return createUserName;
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

        public String getSignInBeginTime() {
            return signInBeginTime;
        }

        public String getSignInEndTime() {
            return signInEndTime;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getIsImportant() {
            return isImportant;
        }

        public int getLimitParticipantsPersonCount() {
            return limitParticipantsPersonCount;
        }

        public boolean isVideoFlag() {
            return videoFlag;
        }

        public String getParticipatingCount() {
            return participatingCount;
        }

        public String getParticipatingLeaders() {
            return participatingLeaders;
        }

        public String getQRCodeValue() {
            return qrCodeValue;
        }

        public String getReviewUserName() {
            return reviewUserName;
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public String getReviewDescription() {
            return reviewDescription;
        }

        public String getSendMsgContent() {
            return sendMsgContent;
        }

        public String getUploadFileAppointment() {
            return uploadFileAppointment;
        }

        /**
         * Returns the raw JSON text of the chosen line, so a caller has to parse it to get Id and
         * Text.
         */
        public String getUseNetVpn() {
            return useNetVpn;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * One participant: id, name and picture address.
     */
    public static class ParticipantsBean implements Serializable {
        private String id;
        private String name;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /** apply: the user may apply for meetings; review: the user reviews them. */
    public static class RoleBean implements Serializable {
        /**
         * Both flags are primitive, so they read false when the data leaves them out.
         */
        private boolean apply;
        private boolean review;

        public boolean isApply() {
            return apply;
        }

        public boolean isReview() {
            return review;
        }
    }
}
