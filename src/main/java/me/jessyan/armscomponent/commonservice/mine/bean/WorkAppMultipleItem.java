package me.jessyan.armscomponent.commonservice.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of the workbench list: a group title or an application, by its item type. */
public class WorkAppMultipleItem implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
