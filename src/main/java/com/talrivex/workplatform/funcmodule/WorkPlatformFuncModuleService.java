/*
 * Exposes the work-platform module's menus, contacts, unread counts and permissions to other
 * modules through FuncModuleInfoService. Most methods hand back data straight from the
 * ModuleManager or WorkAppManager singletons, so callers see whatever those managers hold at the
 * time of the call. isCanOperateByGovId walks WorkAppManager's permission list to decide whether
 * an app may be used under the entry whose id equals govId. handleItemClick passes clicks on to a
 * new WorkPlatformItemClickListener.
 */
package com.talrivex.workplatform.funcmodule;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrivex.workplatform.itemclick.WorkPlatformItemClickListener;
import com.talrivex.workplatform.menu.model.ModuleManager;
import com.talrivex.workplatform.menu.model.WorkAppManager;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.mine.service.FuncModuleInfoService;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.armscomponent.commonservice.safeJson.SimpleArrayList;

/**
 * ARouter registers this service under this path, so other modules obtain it by path instead of
 * referring to the class.
 */
@Route(name = "工作台模块服务", path = "/workplatform/service/FuncModuleInfoService")
public class WorkPlatformFuncModuleService implements FuncModuleInfoService {

    @Override
    public String getFunModuleInfo() {
        return "工作台应用模块";
    }

    /**
     * Nothing to prepare, since the class keeps no fields and asks the managers on each call.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 获取工作台所有功能模块
     */
    @Override
    public Map<String, FuncModuleInfo> getAllFunModule() {
        return ModuleManager.getInstance().getAllModules();
    }

    /**
     * 获取工作台特殊模块
     */
    @Override
    public Map<String, FuncModuleInfo> getSpecialHomeMap() {
        return ModuleManager.getInstance().getAppModules();
    }

    /**
     * 通讯录
     */
    @Override
    public List<User> getUserList() {
        return ModuleManager.getInstance().getUsers();
    }

    /**
     * 按政务获取应用列表
     */
    @Override
    public List<WorkAppMultipleItem> getWodeModuleListByGovId(String govId) {
        return WorkAppManager.getInstance().getMyItems(govId);
    }

    /**
     * 获取默认政务索引
     */
    @Override
    public int getDefaultGovIndex() {
        return ModuleManager.getInstance().getCurrentPosition();
    }

    /**
     *  取未读消息个数JsonMap
     */
    @Override
    public JsonMap getUnReadCountJsonMap() {
        return WorkAppManager.getInstance().getUnreadCounts();
    }

    /**
     *获取未读消息key列表
     */
    @Override
    public Map<String, String> getPermissionToUnReadCount() {
        return ModuleManager.getInstance().getUnreadKeys();
    }

    /**
     * 获取用户权限列表
     */
    @Override
    public JsonList getPermissionList() {
        return WorkAppManager.getInstance().getPowerList();
    }

    /**
     * 获取用户是否拥有应用权限
     */
    @Override
    public boolean isCanOperateByGovId(String govId, String id) {
        // The result stays false unless a matching switch is found. An unknown govId, an unknown
        // app id, or an id outside the five handled below all give false.
        boolean isOk = false;
        JsonList newapplicationpowerlist = WorkAppManager.getInstance().getPowerList();
        for (int i = 0; i < newapplicationpowerlist.size(); i++) {
            JsonMap params = (JsonMap) newapplicationpowerlist.get(i);
            // The entry id is stored as an int and compared in its string form, so govId "12"
            // matches id 12.
            String id_value = String.valueOf(params.getInt("id"));
            if (id_value.equals(govId)) {
                SimpleArrayList user_app_list = params.getList("newapplicationpowerList");
                for (int j = 0; j < user_app_list.size(); j++) {
                    JsonMap app_one = (JsonMap) user_app_list.get(j);
                    if (app_one.getString("id").equals(id)) {
                        SimpleArrayList apps = app_one.getList("powerlist");
                        // batchsms, documentCirculation, papercirculation and platformsms pass if
                        // any entry in powerlist has isOnOff true, and each loop stops at the
                        // first true. Switches false, true, false give true after the second
                        // entry.
                        if ("batchsms".equals(id)) {
                            for (int k = 0; k < apps.size(); k++) {
                                JsonMap app = (JsonMap) apps.get(k);
                                isOk = app.getBoolean("isOnOff");
                                if (isOk){
                                    break;
                                }
                            }
                        } else if ("meeting".equals(id)) {
                            for (int k = 0; k < apps.size(); k++) {
                                JsonMap app = (JsonMap) apps.get(k);
                                // For meeting only the entry with id "apply" counts; the other
                                // entries' switches are ignored, and if no such entry exists the
                                // result stays false.
                                if (app.getString("id").equals("apply")) {
                                    isOk = app.getBoolean("isOnOff");
                                    break;
                                }
                            }
                        } else if ("documentCirculation".equals(id)) {
                            for (int k = 0; k < apps.size(); k++) {
                                JsonMap app = (JsonMap) apps.get(k);
                                isOk = app.getBoolean("isOnOff");
                                if (isOk){
                                    break;
                                }
                            }
                        } else if ("papercirculation".equals(id)) {
                            for (int k = 0; k < apps.size(); k++) {
                                JsonMap app = (JsonMap) apps.get(k);
                                isOk = app.getBoolean("isOnOff");
                                if (isOk){
                                    break;
                                }
                            }
                        } else if ("platformsms".equals(id)) {
                            for (int k = 0; k < apps.size(); k++) {
                                JsonMap app = (JsonMap) apps.get(k);
                                isOk = app.getBoolean("isOnOff");
                                if (isOk){
                                    break;
                                }
                            }
                        }
                        // Stops after the first app with this id, so a later duplicate is never
                        // checked.
                        break;
                    }
                }
                // Likewise, only the first entry matching govId is searched.
                break;
            }
        }

        return isOk;
    }

    /**
     * 处理item点击事件
     */
    @Override
    public void handleItemClick(Object t, Context context) {
        // A new listener is made for each click and is given the clicked object and the context.
        new WorkPlatformItemClickListener().dispatchItemClick(t, context);
    }
}
