/*
 * Orders ISortNum items by ascending sort number; for example, 2 against 5 yields -3, so 2 comes
 * first.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

import java.util.Comparator;

public class ComparatorSortNum implements Comparator<ISortNum> {
    @Override
    public int compare(ISortNum o1, ISortNum o2) {
        return o1.getSortNum() - o2.getSortNum();
    }
}
