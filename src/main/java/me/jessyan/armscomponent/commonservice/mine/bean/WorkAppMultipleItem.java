package me.jessyan.armscomponent.commonservice.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of the workbench list: a group title or an application, by its item type, and the bean it shows. */
public class WorkAppMultipleItem implements MultiItemEntity {
    /** A group title; data is the {@link WorkGroup}. */
    public static final int GROUP = 1;
    /** An application; data is the {@link WorkAppItemBean}. */
    public static final int APP = 2;

    private int itemType;
    private Object data;

    public WorkAppMultipleItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
