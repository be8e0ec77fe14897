/*
 * Orders PlayCardRecord items by ascending check time, parsed with Long.parseLong, which throws on
 * null or non-numeric strings.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

import java.util.Comparator;

import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

public class ComparatorSortCard implements Comparator<PlayCardRecord> {
    @Override
    public int compare(PlayCardRecord o1, PlayCardRecord o2) {
        return (int) (Long.parseLong(o1.getCheck_time())-Long.parseLong(o2.getCheck_time()));
    }
}
