/*
 * Wraps one row of a multi-type list for BaseRecyclerViewAdapter's MultiItemEntity. getItemType
 * returns the stored type code, and the adapter uses it to choose the row layout. Each row records
 * which room it belongs to, how many meetings that room has, its position among them, and whether
 * the room is expanded. The row's content sits in an untyped data field that callers cast
 * according to the type.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeetingMultipleItem implements MultiItemEntity {
    /**
     * The five type codes are distinct small ints. A new row type needs its own unused value and a
     * layout registered for it in the adapter.
     */
    public static final int HEADER = 1;
    public static final int BODY = 2;    // 会议室信息根布局
    public static final int FOOTER = 3;   //  更多布局
    public static final int EMPTY = 4;  // 空布局
    public static final int DIVIDER = 5;
    private int itemType;
    private int roomId;   // 所属会议室下标
    private int meetingInfoSize; //会议室大小
    private boolean isExpand; //.是否展开
    private int meetingInfoIndex; // 根据该下标去才找会议室里面的会议
    /**
     * Holds whatever object the row shows, with no type check, so readers must cast it according
     * to itemType.
     */
    private Object data;

    /**
     * meetingInfoSize comes before meetingInfoIndex and both are ints, so swapping those two
     * arguments still compiles but silently mixes up the count and the position.
     */
    public MeetingMultipleItem(int itemType, int roomId, int meetingInfoSize, int meetingInfoIndex, boolean isExpand, Object data) {
        this.itemType = itemType;
        this.roomId = roomId;
        this.meetingInfoSize = meetingInfoSize;
        this.meetingInfoIndex = meetingInfoIndex;
        this.isExpand = isExpand;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMeetingInfoIndex() {
        return meetingInfoIndex;
    }

    public int getMeetingInfoSize() {
        return meetingInfoSize;
    }

    public int getRoomId() {
        return roomId;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMeetingInfoIndex(int meetingInfoIndex) {
        this.meetingInfoIndex = meetingInfoIndex;
    }

    public void setMeetingInfoSize(int meetingInfoSize) {
        this.meetingInfoSize = meetingInfoSize;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
