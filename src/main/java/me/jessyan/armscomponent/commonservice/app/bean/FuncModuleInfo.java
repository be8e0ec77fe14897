/*
 * Holds one function-module entry, made of an image resource id, a title and an operate flag, plus
 * a nested set of string constants for module types. Only the title ties an entry to a TYPE
 * constant, since no code here sets or checks the two together.
 */
package me.jessyan.armscomponent.commonservice.app.bean;

public class FuncModuleInfo {
    private int imageResId;
    private String title;
    private boolean isCanOperate;//默认为false

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
    public boolean isCanOperate(){
        return isCanOperate;
    }

    public void setCanOperate(boolean canOperate) {
        // Writes the isCanOperate field that isCanOperate() returns; nothing else changes it.
        isCanOperate = canOperate;
    }


    //功能模块条目编码
    public static class TYPE {
        /**
         * These are plain String constants, so titles that come from elsewhere should be matched
         * with equals rather than ==.
         */
        public static final String ALL="全部应用";
        public static final String MEETING = "会议管理";
        public static final String WORKATTEND = "考勤";
        public static final String REFERENCE = "内参";
        public static final String SEND_MESSAGE = "通知公告";
        public static final String MASS_SMS = "群发短信";
        public static final String WORK_REPORT = "工作动态";
        public static final String ENTERPRISE_SMS = "平台短信";
        public static final String APPROVAL = "审批";
        public static final String VOICE = "语音通知";
        public static final String APPROVAL_FU_PIN = "精准扶贫";
        public static final String ADD="添加应用";
    }
}
