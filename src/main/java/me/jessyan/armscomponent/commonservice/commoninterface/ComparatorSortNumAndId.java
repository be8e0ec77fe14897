/*
 * Orders ISortNum items by ascending sort number, and breaks a tie between two Groups by their ids
 * parsed as ints.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

import java.util.Comparator;

import me.jessyan.armscomponent.commonservice.contacts.bean.Group;

public class ComparatorSortNumAndId implements Comparator<ISortNum> {
    
    
    @Override
    public int compare(ISortNum o1, ISortNum o2) {
        int sortNumDiff = o1.getSortNum() - o2.getSortNum();
        if (sortNumDiff == 0) {
            // Any other tied pair, such as a Group and a non-Group, compares as equal.
            if (o1 instanceof Group && o2 instanceof Group) {
                Group group1 = (Group) o1;
                Group group2 = (Group) o2;
                int userId1 = Integer.parseInt(group1.getId());
                int userId2 = Integer.parseInt(group2.getId());
                return userId1 - userId2;
            }
        }
        return sortNumDiff;
    }
}
