package com.talrivex.workplatform.menu.model;

import android.text.TextUtils;

import com.talrivex.workplatform.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

/**
 * The modules the workbench can open, by permission id (the code of a workbench application), with
 * their titles and icons; which of them have an unread count; and the user's entries in the units of
 * the permission list, in the order the server gave them.
 */
public class ModuleManager {
    /** Permission id, title. */
    private static final String[][] MODULES = {
            {"tongzhixiaoxi", FuncModuleInfo.TYPE.SEND_MESSAGE}, {"documentCirculation", FuncModuleInfo.TYPE.SEND_FILE},
            {"gongzuoshixiang", FuncModuleInfo.TYPE.GZSX}, {"duanxinliebiao", FuncModuleInfo.TYPE.ENTERPRISE_SMS_MY_RECEIVE},
            {"platformsms", FuncModuleInfo.TYPE.ENTERPRISE_SMS}, {"batchsms", FuncModuleInfo.TYPE.MASS_SMS},
            {"meeting", FuncModuleInfo.TYPE.MEETING}, {"MeetingTopicReport", FuncModuleInfo.TYPE.METTING_TOPIC},
            {"gongzuobaogao", FuncModuleInfo.TYPE.WORK_REPORT}, {"attendance", FuncModuleInfo.TYPE.WORKATTEND},
            {"leave", FuncModuleInfo.TYPE.QIANGJIA}, {"vehice", FuncModuleInfo.TYPE.CAR_MANAGE},
            {"workscheduling", FuncModuleInfo.TYPE.ZHI_BAN_BIAO}, {"papercirculation", FuncModuleInfo.TYPE.FILE_WAIT_DEAL},
            {"receiveOfficial", FuncModuleInfo.TYPE.SWGL_MANAGE}, {"sendOfficial", FuncModuleInfo.TYPE.FWGL_MANAGE},
            {"petitionOfficial", FuncModuleInfo.TYPE.CWGL_MANAGE}, {"supervision", FuncModuleInfo.TYPE.MANAGE_WORK},
            {"fileManager", FuncModuleInfo.TYPE.WJGL_MANAGE}, {"emaiManager", FuncModuleInfo.TYPE.NBYJ_MANAGE},
            {"newsManager", FuncModuleInfo.TYPE.XWXT_MANAGE}, {"voteManager", FuncModuleInfo.TYPE.TPGL_MANAGE},
            {"userseal", FuncModuleInfo.TYPE.USERSEAL_MANAGE}, {"SummaryCompilation", FuncModuleInfo.TYPE.SUMMARY_MANAGE},
            {"InformationDelivery", FuncModuleInfo.TYPE.INFORMATION_PUBLISH}, {"renshirenmian", FuncModuleInfo.TYPE.RSRM_MANAGE},
            {"assetmanagerment", FuncModuleInfo.TYPE.ZICHAN_GUANLI}, {"DangJian", FuncModuleInfo.TYPE.JICENG_DANGJIAN},
            {"guidang", FuncModuleInfo.TYPE.ARCHIVE_FILE}, {"ChuChai", FuncModuleInfo.TYPE.BUISNESS_TRIP},
            {"RenYuanKaoHei", FuncModuleInfo.TYPE.PERSONEL_CHECK}, {"WenYinShenPi", FuncModuleInfo.TYPE.DOC_APPROVAL},
            {"ChuRuJing", FuncModuleInfo.TYPE.ABROAD_APPROVAAL}, {"YunCunChu", FuncModuleInfo.TYPE.CLOUD_STORAGE},
            {"QiYeDuiJie", FuncModuleInfo.TYPE.ENTERPRISE_DOCK}, {"lilunxuexi", FuncModuleInfo.TYPE.THEORY_STUDY},
            {"kaoshilianbing", FuncModuleInfo.TYPE.EXAM_SOLDIER}, {"shujufenxi", FuncModuleInfo.TYPE.DATA_ANALYSIS},
            {"yingzhiyinghui", FuncModuleInfo.TYPE.YZYH}, {"minbingdongtai", FuncModuleInfo.TYPE.MBDT},
            {"xinxikuaibao", FuncModuleInfo.TYPE.INFORMATION_SNAP}, {"JingFeiYuSuan", FuncModuleInfo.TYPE.FEE_APPROVAL},
            {"FeiYongBaoXiao", FuncModuleInfo.TYPE.FEE_EXPENE}, {"ChaiLvFeiBaoXiao", FuncModuleInfo.TYPE.TRAVEL_EXPENSE},
            {"WuPinShenLing", FuncModuleInfo.TYPE.WU_PIN_SHEN_LING}, {"zonghekaoping", FuncModuleInfo.TYPE.ZONG_HE_KAO_PINNG},
            {"yingshanghuanjing", FuncModuleInfo.TYPE.YING_SHANG_PINGI}, {"Invoice", FuncModuleInfo.TYPE.BILL_APPLY},
            {"Reception", FuncModuleInfo.TYPE.RECEIVE_APPLY}, {"Loan", FuncModuleInfo.TYPE.BORROW_APPLY},
            {"fangkefuwu", FuncModuleInfo.TYPE.FKFW_MANAGE}, {"yongcanfuwu", FuncModuleInfo.TYPE.YCFW_MANAGE},
            {"tongxingfuwu", FuncModuleInfo.TYPE.TXFU_MANAGE}, {"all_data", FuncModuleInfo.TYPE.ALL},
    };
    /** The modules whose unread count the server reports, under their permission id. */
    private static final String[] COUNTED = {"tongzhixiaoxi", "documentCirculation", "gongzuoshixiang", "duanxinliebiao",
            "platformsms", "meeting", "gongzuobaogao", "leave", "vehice", "papercirculation", "receiveOfficial",
            "sendOfficial", "petitionOfficial", "supervision"};

    private static final ModuleManager INSTANCE = new ModuleManager();

    private final Map<String, FuncModuleInfo> allModules = new LinkedHashMap<>();
    private final Map<String, FuncModuleInfo> appModules = new LinkedHashMap<>();
    private final Map<String, String> unreadKeys = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();

    private ModuleManager() {
        for (String[] module : MODULES) {
            FuncModuleInfo info = new FuncModuleInfo();
            info.setPermissionId(module[0]);
            info.setTitle(module[1]);
            info.setImageResId(R.drawable.public_work_img_default);
            info.setHasPermissionResId(R.drawable.public_work_img_default);
            info.setNoPermissionResId(R.drawable.public_work_img_default);
            allModules.put(module[0], info);
            appModules.put(module[1], info);
        }
        for (String id : COUNTED) {
            unreadKeys.put(id, id);
        }
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    /** By permission id. */
    public Map<String, FuncModuleInfo> getAllModules() {
        return allModules;
    }

    /** By title (FuncModuleInfo.TYPE). */
    public Map<String, FuncModuleInfo> getAppModules() {
        return appModules;
    }

    /** Permission id to the key of its count in the unread counts of a unit. */
    public Map<String, String> getUnreadKeys() {
        return unreadKeys;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> list) {
        users.clear();
        users.addAll(list);
    }

    /** The index of the current unit among the user's entries, 0 when it is not among them. */
    public int getCurrentPosition() {
        String govId = AppPrefs.getCurBookId();
        for (int i = 0; i < users.size(); i++) {
            if (!TextUtils.isEmpty(govId) && govId.equals(users.get(i).getGovId())) {
                return i;
            }
        }
        return 0;
    }
}
