/*
 * Collects the string keys that name function modules for permission checks. Every member is a
 * public static final String, so the class keeps no state and nothing here ties a key to a screen.
 * The values are compile-time constants, which Java copies into each class that reads them, so
 * changing a value means recompiling those classes too. The literals are case-sensitive and mix
 * camelCase, lowercase, PascalCase and one underscore, so an equals comparison matches only the
 * exact spelling.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

/**
 * 权限类型
 */
public class FunModulePermissionType {
    /**
     * Nothing here normalises case or spacing, so a new key must be copied exactly as the values
     * it is compared against are spelled.
     */
    public final static String VISIT_MANAGER = "fangkefuwu";   // 访客服务
    public final static String FILE_MANAGER = "fileManager";  // 档案管理
    /**
     * Written public static final, while most entries read public final static; Java treats both
     * orders the same.
     */
    public static final String GAI_GE_KE_SEND="gaigekeSend";//改革科发文
    public final static String NEWS_MANAGER = "newsManager";  // 新闻管理
    public final static String USERSEAL_MANAGE="userseal";//用章管理
    public final static String SEND_OFFICIAL = "sendOfficial";  // 发文管理
    public final static String RECEIVE_OFFICIAL = "receiveOfficial";  // 收文管理
    public final static String PAPER_CIRCULATION = "papercirculation";  // 纸质传阅
    public final static String DOCUMENT_CIRCULATION = "documentCirculation";  // 文件流转
    public final static String ASSET_MANAGERMENT = "assetmanagerment";  // 资产管理
    public final static String BATCH_SMS = "batchsms";  // 批量发送短信
    public final static String PLATFORM_SMS = "platformsms";  // 平台发送短信
    public final static String CHANG_WEI_SHOUWEN = "changweishouwen";  // 常委收文
    public final static String SHI_WEI_OUTTRIP = "shiweiOutTrip";
    public final static String EMAI_MANAGER = "emaiManager";  // 邮箱管理
    public final static String OASEND_TRANSPORT_DOC = "oaSendTransportDoc";
    public final static String XXKB = "xinxikuaibao";   //信息快报
    public final static String DANG_AN_JU_SEND = "danganjuSend";//档案局发文表单
    public final static String WORK_REPORT = "gongzuobaogao";   // 工作报告
    public final static String SHI_WEI_SENDOFFICIAL = "shiweiSendOfficial";
    public final static String TAI_QIAN_YW = "yueWenOfficial";   // 部门阅文
    public final static String TAI_QIAN_JI_GUAN = "jiGuanWenJianOfficial";   // 机关文件
    public final static String TAI_QIAN_XWB_SEND = "xwbSendOfficial";
    public final static String WAI_CHU_BA_OBEI = "waichubaobei";  // 外出备案
    public final static String QING_JIA_BAO_BEI = "qingjiabaobei";  // 请假备案
    public final static String JIA_BAN_SHEN_QING = "jiabanshenqing";  // 加班申请
    /**
     * Starts with a capital R, unlike LEAVE and ATTENDANCE below, so "reception" would not equal
     * it.
     */
    public final static String RECEPTION = "Reception";  // 接待管理
    public final static String LEAVE = "leave";  // 请假管理
    public final static String ATTENDANCE = "attendance";  // 考勤
    public final static String MISHUKE_RECEIVE = "mishukeReceive";   // 秘书科报文
    public final static String CONTACT_INFO_CHANGE = "contactInfoChange";  // 联系方式变更
    /**
     * Five keys that differ only in their numeric suffix, 116 through 120. Each is a separate
     * module key, so an equals check against one does not cover the others.
     */
    public final static String OA_COMMON_REPORT_116 = "oaCommonReport116";  // oa普通报文
    public final static String OA_COMMON_REPORT_117 = "oaCommonReport117";  // oa普通报文
    public final static String OA_COMMON_REPORT_118 = "oaCommonReport118";  // oa普通报文
    public final static String OA_COMMON_REPORT_119 = "oaCommonReport119";  // oa普通报文
    public final static String OA_COMMON_REPORT_120 = "oaCommonReport120";  // oa普通报文
    /**
     * Same pattern as the report keys above, with the two suffixes 123 and 124.
     */
    public final static String COMMON_ASKLEVEL_123 = "commonAskLevel123";  // 普通请示
    public final static String COMMON_ASKLEVEL_124 = "commonAskLevel124";  // 普通请示
    public final static String HUIYI_YITI_SHENBAO = "huiyiyitishenbao";  // 会议议题
    public final static String HUI_YI_JILU_FAWEN_JIAN = "huiyijilufawenjian";  // 会议记录
    /**
     * MEETING_TOPIC_DETAIL further down is this value plus "Detail", so a startsWith or contains
     * test would match both; only equals keeps them apart.
     */
    public final static String MEETING_TOPIC = "MeetingTopicReport";  // 会议题目
    public final static String LAND_MANAGEMENT_RECEIVE = "landManagementReceive";  // 用地管理收文
    public final static String TRANSPORT_RECEIVE = "transportReceive";  // 交通局收文
    /**
     * Ends with the full value of YU_AN_CHENG_BAO on the next line, so an endsWith or contains
     * test would confuse the two keys.
     */
    public final static String SHIWEI_YUAN_CHENG_BAOBIAO = "shiweiyuanchengbaobiao";  // 远程报表
    public final static String YU_AN_CHENG_BAO = "yuanchengbaobiao";  // 远程报表
    public final static String VOTE_MANAGE = "voteManager";  // 投票管理

    public final static String YUEDU_GONGZUO = "yuedugongzuo";  // 阅读工作
    public final static String YING_ZHI_YYING_HUI = "yingzhiyinghui";
    public final static String LI_lUN_XUE_XI = "lilunxuexi";  // 理论学习
    public final static String KAO_SHI_LIAN_BING = "kaoshilianbing";

    public final static String ZHKP = "zonghekaoping";    // 综合考评
    public final static String SUMMARY_COMPILATION = "SummaryCompilation";
    public final static String DOC_APPROVAL = "WenYinShenPi";   // 文印审批

    public final static String WORK_SCHEDULING = "workscheduling";  // 工作排班
    /**
     * The only value containing an underscore, which matters if keys are ever split or built from
     * parts.
     */
    public final static String ALL_DATA = "all_data";   // 全部数据
    public final static String PERSONEL_CHECK = "RenYuanKaoHei";
    public final static String MEETING_TOPIC_DETAIL = "MeetingTopicReportDetail";   // 会议题目详情
    public final static String PETITION_OFFICIAL = "petitionOfficial";  // 信访公文
    public final static String SHIZHENGFU_METTINGLEAVE = "shizhengfuMettingLeave";  // 市政府会议请假
    public final static String VEHICE = "vehice";
    /**
     * INFORMATION_DELIVERY_DETAIL on the next line extends this value, so only an exact comparison
     * separates them.
     */
    public final static String INFORMATION_DELIVERY = "InformationDelivery";// 信息投递
    public final static String INFORMATION_DELIVERY_DETAIL = "InformationDeliveryDetail";// 信息投递详情
    public final static String QIYEDUIJIE = "QiYeDuiJie";   // 企业对接
    public final static String MEETING = "meeting";   // 会议管理
    public final static String BASIC_LEVEL_BUILDING = "DangJian";   // 基层党建
    public final static String TRANSSEND_OFFICIAL_FOW = "transSendOfficialFow";
    public final static String RENSHIRENMIAN = "renshirenmian";   // 人事任免
    public final static String MESSAGE_LIST = "duanxinliebiao";   // 短信列表
    public final static String MIN_BING_DONG_TAI = "minbingdongtai";   // 民情动态
    public final static String TONG_XING_FUWU = "tongxingfuwu";   // 通行服务
    public final static String ZHENG_FU_CHENG_YUE_JIAN = "zhengfuchengyuejian";   // 政府呈阅件
    public final static String DEVICE_SERVICE_APPLY = "deviceServiceApply";   // 设备申请
    public final static String SHI_GUAN_JU_HUI_YI = "shiguanjuhuiyi";
    public final static String YONG_CAN_FUWU = "yongcanfuwu";   // 用餐服务
    public final static String NOTICE_MSG = "tongzhixiaoxi";   // 通知消息
    public final static String GONG_ZUO_SHI_XIANG = "gongzuoshixiang";   // 工作事项
    public final static String LIANHE_FAWEN_QIAN = "lianhefawenqian";   // 联合发文签
    public final static String FEIYONGBAOXIAO = "FeiYongBaoXiao";   // 费用报销
    public final static String YSHJ = "yingshanghuanjing";   // 营商环境
    public final static String ARCHIVE_FILE = "guidang";   // 归档
    public final static String CCXP = "ChuChai";   // 出差
    public final static String CHURUJING = "ChuRuJing";   // 出入境
    public final static String CHAILVFEIBAOXIAO = "ChaiLvFeiBaoXiao";//差旅费报销
    /**
     * From here to the end every entry uses the public static final order, with the same meaning
     * as the entries above.
     */
    public static final String GOV_PARTY = "partygovernment";//党政
    public static final String WUPINSHENLING = "WuPinShenLing";//物品申领模块
    public static final String JINGFEIYUSUAN = "JingFeiYuSuan";//经费预算
    public static final String YUN_CUN_CHU = "YunCunChu";//云存储
    public static final String PARTY_METTING_REPORT = "partyMettingReport";//党委会报文
    /**
     * A single capitalised word, like LOAN below, so lowercase input would not match it.
     */
    public static final String INVOICE = "Invoice";//发票信息管理
    public static final String SUPERVISION = "supervision";//督查督办

    public static final String LOAN = "Loan";           //借款申请
    /**
     * Like every other entry, this is only a key string and carries no permission logic of its
     * own.
     */
    public static final String SHU_JU_FEN_XI = "shujufenxi";
}
