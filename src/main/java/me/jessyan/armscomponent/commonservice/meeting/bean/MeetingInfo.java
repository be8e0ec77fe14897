/*
 * Read-only bean for one page of meetings, through getters only. total is a separate int from the
 * list, so it need not equal list.size(). Each ListBean holds its values as Strings, including
 * date, times, status and importance, so callers compare text.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

import java.io.Serializable;
import java.util.List;

/** A page of meetings, as the server sends it. */
public class MeetingInfo implements Serializable {
    /**
     * Counted apart from list; paging code can compare it with the rows loaded so far.
     */
    private int total;
    /**
     * Rows of this page only; as a reference field it is null when the data omits it.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One meeting of the page. */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String date;
        private String beginTime;
        private String endTime;
        private String roomId;
        private String roomName;
        private String createUserName;
        /**
         * Participants here are one String, unlike the participant list in MeetingDetailInfo.
         */
        private String participants;
        // "0" ordinary, "1" important
        private String isImportant;
        // 1 created 2 withdrawn 3 rejected 4 passed 5 notified 6 running 7 ended 8 expired
        private String status;
        /**
         * Label sent with the status, kept separate from the status code.
         */
        private String statusName;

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

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getParticipants() {
            return participants;
        }

        public String getIsImportant() {
            return isImportant;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
