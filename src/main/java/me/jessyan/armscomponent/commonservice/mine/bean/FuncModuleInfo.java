/*
 * Holds one function-module entry: a title, a permission id string, three drawable resource ids,
 * two access flags and unread counters, all set and read through plain accessors with no logic
 * between them. The nested TYPE class gathers the Chinese labels for the modules as string
 * constants. Nothing here links a TYPE constant to permissionId or title. Nothing here picks an
 * image from the flags or keeps the three unread values in step, so callers must do all of that.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

public class FuncModuleInfo {

    /**
     * 是否能操作
     */
    private boolean isCanOperate;
    /**
     * 是否有权使用
     */
    private boolean isCanUseModule;
    /**
     * 有权限时，显示的图片
     */
    private int hasPermissionResId;
    /**
     * 无权限时，显示的图片
     */
    private int noPermissionResId;
    /**
     * 图片
     */
    private int imageResId;
    /**
     * 标题
     */
    private String title;
    /**
     * 类型
     */
    private String permissionId;
    /**
     * IM未读消息数
     */
    private int unReadCountIM;

    /**
     * 未读消息数
     */
    private int unReadNoticeCount;
    /**
     * 未读消息对象
     */
    private UnReadCountInfo unReadCountInfo;

    /**
     * Returns 0 until set, and 0 is never a valid Android resource id, so an entry built without
     * setHasPermissionResId cannot show this image.
     */
    public int getHasPermissionResId() {
        return hasPermissionResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getNoPermissionResId() {
        return noPermissionResId;
    }

    /**
     * Null until set; a string made at run time matches a TYPE constant only through equals, since
     * == compares references.
     */
    public String getPermissionId() {
        return permissionId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stored apart from unReadNoticeCount and unReadCountInfo and never summed here; a combined
     * figure, e.g. 3 IM plus 2 notices = 5, is the caller's to compute.
     */
    public int getUnReadCountIM() {
        return unReadCountIM;
    }

    /**
     * Null until setUnReadCountInfo is called, so readers must check before using it.
     */
    public UnReadCountInfo getUnReadCountInfo() {
        return unReadCountInfo;
    }

    public int getUnReadNoticeCount() {
        return unReadNoticeCount;
    }

    /**
     * Both flags start false, so a fresh entry reports no operation and no use rights until the
     * setters run.
     */
    public boolean isCanOperate() {
        return isCanOperate;
    }

    public boolean isCanUseModule() {
        return isCanUseModule;
    }

    /**
     * The setter drops the "is" prefix that the field keeps: accessor-based mappers see a
     * canOperate property, while field-based ones see a key named isCanOperate.
     */
    public void setCanOperate(boolean canOperate) {
        isCanOperate = canOperate;
    }

    public void setCanUseModule(boolean canUseModule) {
        isCanUseModule = canUseModule;
    }

    public void setHasPermissionResId(int hasPermissionResId) {
        this.hasPermissionResId = hasPermissionResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setNoPermissionResId(int noPermissionResId) {
        this.noPermissionResId = noPermissionResId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadCountIM(int unReadCountIM) {
        this.unReadCountIM = unReadCountIM;
    }

    public void setUnReadCountInfo(UnReadCountInfo unReadCountInfo) {
        this.unReadCountInfo = unReadCountInfo;
    }

    public void setUnReadNoticeCount(int unReadNoticeCount) {
        this.unReadNoticeCount = unReadNoticeCount;
    }

    /**
     * Holds only compile-time String constants, with no instances or methods. A suffixed variant
     * can carry unrelated text: for example, DOC_APPROVAL and DOC_APPROVAL_TL differ.
     */
    public static class TYPE {

        /**
         * The one label that names the whole collection ("all apps") rather than a single module.
         */
        public static final String ALL = "全部应用";
        public static final String RSRM_MANAGE = "人事任免";
        public static final String WJGL_MANAGE = "文件管理";
        public static final String FWGL_MANAGE = "发文管理";
        public static final String SWGL_MANAGE = "收文管理";
        public static final String XWXT_MANAGE = "新闻系统";
        public static final String NBYJ_MANAGE = "内部邮件";
        public static final String ZICHAN_GUANLI = "资产管理";
        public static final String DOC_APPROVAL = "文印审批";
        public static final String QIANGJIA = "请假管理";
        /**
         * These share their naming with the unread fields above, but nothing in this class ties
         * them to unReadCountIM or unReadCountInfo.
         */
        public static final String UNREAD_COUNT_IM = "未读IM";
        public static final String UNREAD_COUNT_INFO = "未读消息";
        public static final String FEE_EXPENE = "费用报销";
        public static final String TRAVEL_EXPENSE= "差旅费报销";
        public static final String FEE_APPROVAL = "经费审批";
        public static final String FILE_WAIT_DEAL = "公文流转";
        public static final String DOC_APPROVAL_TL = "办公用品管理";
        public static final String WJGL_MANAGE_TL = "文件交换";
        public static final String MANAGE_WORK_TL = "表单管理";
        public static final String INFORMATION_PUBLISH_TL = "图文管理";
        public static final String ENTERPRISE_SMS = "平台短信";
        public static final String MASS_SMS = "群发短信";
        public static final String NBYJ_MANAGE_TL = "邮件管理";
        public static final String FKFW_MANAGE = "访客服务";
        public static final String PERSONEL_CHECK = "人员考核";
        public static final String WORK_REPORT = "工作报告";
        public static final String DATA_ANALYSIS = "数据分析";
        public static final String INFORMATION_SNAP = "信息快报";
        /**
         * 信息发布 is a prefix of 信息发布详情, and 会议议题 is a prefix of 会议议题详情, so contains or startsWith
         * matching would hit both; only equals tells them apart.
         */
        public static final String INFORMATION_PUBLISH = "信息发布";
        public static final String INFORMATION_PUBLISH_DETAIL = "信息发布详情";
        public static final String METTING_TOPIC = "会议议题";
        public static final String METTING_TOPIC_DETAIL = "会议议题详情";
        public static final String TXFU_MANAGE = "通行服务";
        public static final String ENTERPRISE_DOCK = "企业对接表";
        public static final String ENTERPRISE_SMS_MY_RECEIVE = "短信列表";
        public static final String ENTERPRISE_SMS_MY_RECEIVE_SWJ = "通知公告";
        public static final String CLOUD_STORAGE = "云存储";
        public static final String TPGL_MANAGE = "投票管理";
        public static final String MEETING = "会议管理";
        public static final String USERSEAL_MANAGE = "用印申请";
        public static final String SEND_MESSAGE = "通知消息";
        public static final String MANAGE_WORK_SWJ = "督查督办";
        public static final String MANAGE_WORK_GXJ = "快办洛龙";
        public static final String MANAGE_WORK = "督导督办";
        public static final String CAR_MANAGE = "用车管理";
        public static final String SUMMARY_MANAGE = "汇总汇编";
        public static final String THEORY_STUDY = "理论学习";
        public static final String MBDT = "民兵动态";
        public static final String BILL_APPLY = "开具发票";

        public static final String RECEIVE_APPLY = "接待申请";
        public static final String WU_PIN_SHEN_LING = "物品申领";
        public static final String BORROW_APPLY = "借支申请";
        public static final String ZONG_HE_KAO_PINNG = "综合考评评议";
        public static final String YING_SHANG_PINGI = "营商环境评议";
        public static final String EXAM_SOLDIER = "考试练兵";
        public static final String JICENG_DANGJIAN = "党建系统";
        public static final String YDH = "十四届运动会";
        public static final String YZYH = "应知应会";
        public static final String YDLY = "云动洛阳";

        public static final String SEND_FILE = "文件传阅";

        public static final String ZHI_BAN_BIAO = "值班排班";

        public static final String GZSX = "工作事项";

        public static final String ABROAD_APPROVAAL = "因私出国审批";
        public static final String BUISNESS_TRIP = "出差审批";
        public static final String ANNOUNCEMENT = "已收公文";
        public static final String ARCHIVE_FILE = "归档";
        public static final String CWGL_MANAGE = "呈文管理";
        public static final String WORKATTEND = "工作状态";
        /**
         * Every value is distinct, so an exact equals lookup finds at most one constant; a
         * repeated label would break any switch over these strings at compile time.
         */
        public static final String YCFW_MANAGE = "用餐服务";

    }
}
