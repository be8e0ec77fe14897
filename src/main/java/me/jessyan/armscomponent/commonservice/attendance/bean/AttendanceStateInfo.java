/*
 * Pairs a list of attendance groups with a list of punch records. Both lists are null until set,
 * and the getters return the stored lists themselves, so changes made to them show through.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.util.List;

public class AttendanceStateInfo {

    private List<AttendanceBook> group;
    private List<PlayCardRecord> records;



    public List<AttendanceBook> getGroup() {
        return group;
    }

    public List<PlayCardRecord> getRecords() {
        return records;
    }

    public void setGroup(List<AttendanceBook> group) {
        this.group = group;
    }

    public void setRecords(List<PlayCardRecord> records) {
        this.records = records;
    }
}
