/*
 * ARouter IProvider contract for function-module data: permission checks by govId and applyId,
 * string-keyed module maps, per-gov module lists, unread counts, a user list and item-click
 * handling. It only declares methods, so behaviour depends on the implementation that ARouter
 * supplies.
 */
package me.jessyan.armscomponent.commonservice.mine.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;

public interface FuncModuleInfoService extends IProvider {
    boolean isCanOperateByGovId(String govId, String applyId);

    Map<String, FuncModuleInfo> getAllFunModule();

    List<WorkAppMultipleItem> getWodeModuleListByGovId(String govId);

    int getDefaultGovIndex();

    /**
     * The bean arrives as Object, so an implementation must check its runtime type itself before
     * using it.
     */
    void handleItemClick(Object bean, Context context);

    List<User> getUserList();

    /**
     * 获取统计应用的红点数据
     */
    Map<String, String> getPermissionToUnReadCount();

    /**
     * 获取 type_key--FuncModuleInfo 的映射
     */
    Map<String, FuncModuleInfo> getSpecialHomeMap();
    /**
     * 获取配置文件Json
     */
    String getFunModuleInfo();
    /**
     * Returns the safeJson JsonList type, not a java.util.List.
     */
    JsonList getPermissionList();

    /**
     * 获取特殊、通用 消息计数map
     */
    JsonMap getUnReadCountJsonMap();
}
