package me.jessyan.armscomponent.commonservice.workdynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of work plans as the server sends it: the plans in rows, and how many plans there are of
 * each importance level.
 */
public class WorkPlan {
    /** Importance levels, codes 1, 2, 3 in this order. */
    public static final String[] levelList = {"一般", "重要", "紧急"};
    /** Progress of a plan, codes 1, 2, 3 in this order. */
    public static final String[] statusList = {"未开始", "进行中", "已完成"};
    private static final String[] levelColors = {"#0F79FD", "#FF8A00", "#CE2A20"};

    private List<RowsBean> rows;
    private List<LevelStatisticsBean> level_statistics;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<LevelStatisticsBean> getLevel_statistics() {
        return level_statistics;
    }

    /** The code of a level name, e.g. "重要" gives 2; 0 for a name that is no level. */
    public static int levelDataToCode(String levelName) {
        return indexOf(levelList, levelName) + 1;
    }

    public static int statusDataToCode(String statusName) {
        return indexOf(statusList, statusName) + 1;
    }

    /** The colour a level name is shown in; grey for a name that is no level. */
    public static String levelDataToColorStr(String levelName) {
        int i = indexOf(levelList, levelName);
        return i < 0 ? "#959292" : levelColors[i];
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public static class LevelStatisticsBean {
        private String levelName;
        private int count;

        public String getLevelName() {
            return levelName;
        }

        public int getCount() {
            return count;
        }
    }

    /** One plan: what, when, how important, how far, with whom it is shared and its attachments. */
    public static class RowsBean implements Serializable {
        private String id;
        private long govid;
        private String beginTime;
        private int level;
        private String levelName;
        private int status;
        private String statusName;
        private String content;
        private String summary;
        private String remark;
        /** Ids of the contacts the plan is shared with, comma-separated, and their names. */
        private String userIds;
        private String receiverName;
        /** Attachment addresses, comma-separated. */
        private String attachFiles;
        private String contactName;
        private String position;
        private String deptName;
        private String mobile;
        private String img;
        private boolean isRead;

        public String getId() {
            return id;
        }

        public long getGovid() {
            return govid;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserIds() {
            return userIds;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getAttachFiles() {
            return attachFiles;
        }

        public void setAttachFiles(String attachFiles) {
            this.attachFiles = attachFiles;
        }

        public String getContactName() {
            return contactName;
        }

        public String getPosition() {
            return position;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImg() {
            return img;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }
    }
}
