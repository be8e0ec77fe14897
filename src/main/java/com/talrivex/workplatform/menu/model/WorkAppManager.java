package com.talrivex.workplatform.menu.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppItemBean;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkGroup;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.armscomponent.commonservice.safeJson.SimpleArrayList;

/**
 * What the workbench last loaded: the user's units with the modules each has switched on (the power
 * list of GetAllJurisdiction_new), the unread counts per unit, the application id of each module code
 * (what GetModuleUrl is asked with) and each unit's own ("my") applications.
 */
public class WorkAppManager {
    private static final WorkAppManager INSTANCE = new WorkAppManager();

    private JsonList powerList = new JsonList();
    private JsonMap unreadCounts = new JsonMap();
    private final Map<String, String> codeMap = new HashMap<>();
    private final Map<String, List<WorkAppMultipleItem>> myItems = new HashMap<>();

    public static WorkAppManager getInstance() {
        return INSTANCE;
    }

    public JsonList getPowerList() {
        return powerList;
    }

    public void setPowerList(JsonList powerList) {
        this.powerList = powerList;
    }

    public JsonMap getUnreadCounts() {
        return unreadCounts;
    }

    public void setUnreadCounts(JsonMap unreadCounts) {
        this.unreadCounts = unreadCounts;
    }

    /** Module code to application id. */
    public Map<String, String> getCodeMap() {
        return codeMap;
    }

    public List<WorkAppMultipleItem> getMyItems(String govId) {
        List<WorkAppMultipleItem> items = myItems.get(govId);
        return items != null ? items : new ArrayList<>();
    }

    /** The unit's entry of the power list, or an empty map when the user has no such unit. */
    public JsonMap getUnit(String govId) {
        for (int i = 0; i < powerList.size(); i++) {
            JsonMap unit = powerList.getJsonMap(i);
            if (unit.getString("id").equals(govId)) {
                return unit;
            }
        }
        return new JsonMap();
    }

    /** The module's entry in the unit's permissions, or an empty map. */
    public JsonMap findShiguanPower(String govId, String code) {
        SimpleArrayList powers = getUnit(govId).getList("newapplicationpowerList");
        for (int i = 0; i < powers.size(); i++) {
            if (powers.getJsonMap(i).getString("id").equals(code)) {
                return powers.getJsonMap(i);
            }
        }
        return new JsonMap();
    }

    /** Whether the unit has switched the module on. */
    public boolean canUse(String govId, String code) {
        return findShiguanPower(govId, code).getBoolean("isOnOff");
    }

    public int unreadCount(String govId, String code) {
        String key = ModuleManager.getInstance().getUnreadKeys().get(code);
        JsonList items = unreadCounts.getList("Items");
        for (int i = 0; key != null && i < items.size(); i++) {
            if (items.getJsonMap(i).getString("GovId").equals(govId)) {
                return items.getJsonMap(i).getInt(key);
            }
        }
        return 0;
    }

    /**
     * The rows of a list of the unit's groups: each group's title, then its applications, each marked
     * with whether the unit has switched it on and its unread count. With allGroups false only the
     * groups shown on the home page are listed; groupId other than 0 lists that group alone.
     */
    public List<WorkAppMultipleItem> buildItems(String govId, List<WorkGroup> groups, boolean allGroups, int groupId) {
        List<WorkAppMultipleItem> items = new ArrayList<>();
        List<WorkAppMultipleItem> mine = new ArrayList<>();
        for (WorkGroup group : groups) {
            for (WorkAppItemBean app : group.getMyAppList()) {
                mark(govId, app);
                mine.add(new WorkAppMultipleItem(WorkAppMultipleItem.APP, app));
            }
            if ((allGroups || group.isShow()) && (groupId == 0 || groupId == group.getApplicationGroupId())) {
                int unread = 0;
                items.add(new WorkAppMultipleItem(WorkAppMultipleItem.GROUP, group));
                for (WorkAppItemBean app : group.getList()) {
                    mark(govId, app);
                    unread += app.getUnReadNoticeCount();
                    items.add(new WorkAppMultipleItem(WorkAppMultipleItem.APP, app));
                }
                group.setUnReadNoticeCount(unread);
            }
        }
        myItems.put(govId, mine);
        return items;
    }

    private void mark(String govId, WorkAppItemBean app) {
        codeMap.put(app.getCode(), app.getApplicationId());
        app.setCanUseModule(canUse(govId, app.getCode()));
        app.setUnReadNoticeCount(unreadCount(govId, app.getCode()));
    }
}
