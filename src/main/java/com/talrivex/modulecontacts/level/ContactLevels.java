/*
 * Builds the fixed list of contact access levels, each pairing a numeric level with a title and a
 * description of which ranks that level may view.
 */
package com.talrivex.modulecontacts.level;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.LevelBean;

public class ContactLevels {

    public static List<LevelBean> buildLevels() {

        // Entries run from level 5 down to 0, and the returned list keeps that order; each call
        // builds a new list.
        List<LevelBean> levels = new ArrayList<>();
        LevelBean item1 = new LevelBean(5, "厅局级", "查看厅局级及以下所有人员");
        levels.add(item1);
        LevelBean item2 = new LevelBean(4, "县处级", "查看厅局级、县处级及以下所有人员");
        levels.add(item2);
        LevelBean item3 = new LevelBean(3, "乡科级", "查看县处级、乡科级、主任/副主任科员及以下所有人员");
        levels.add(item3);
        LevelBean item4 = new LevelBean(2, "科员", "查看乡科级、科员及以下所有人员");
        levels.add(item4);
        LevelBean item5 = new LevelBean(1, "办事员", "查看科员、办事员");
        levels.add(item5);
        LevelBean item6 = new LevelBean(0, "单向查看", "被查看,无权限登录和查看系统");
        levels.add(item6);
        return levels;
    }
}
