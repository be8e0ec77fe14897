/*
 * Treats every pair of ISortNum items as equal, so a stable sort such as Collections.sort keeps
 * the existing order.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

import java.util.Comparator;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class ComparatorSortSearchResult implements Comparator<ISortNum> {
    @Override
    public int compare(ISortNum o1, ISortNum o2) {
        if (o1 instanceof User && o2 instanceof User) {
            User user1 = (User) o1;
            User user2 = (User) o2;
        }
            return 0;
    }
}
