/*
 * Orders ISortNum items by ascending sort number. A tie between two Users is broken by id, with an
 * empty id placed first and otherwise the ascending numeric id deciding.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

import android.text.TextUtils;

import java.util.Comparator;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class ComparatorSortNumAndUserId implements Comparator<ISortNum> {
    
    
    @Override
    public int compare(ISortNum o1, ISortNum o2) {
        int sortNumDiff = o1.getSortNum() - o2.getSortNum();
        if (sortNumDiff == 0) {
            if (o1 instanceof User && o2 instanceof User) {
                User user1 = (User) o1;
                User user2 = (User) o2;
                String userIdStr1 = user1.getId();
                String userIdStr2 = user2.getId();
                // The first id is tested first, so two empty ids give -1 rather than 0.
                if (TextUtils.isEmpty(userIdStr1)) {
                    return -1;
                } else if (TextUtils.isEmpty(userIdStr2)) {
                    return 1;
                } else {
                    // Non-numeric ids make Integer.parseInt throw; ids 12 and 7 give 5, which
                    // places 7 first.
                    int userId1 = Integer.parseInt(userIdStr1);
                    int userId2 = Integer.parseInt(userIdStr2);
                    return userId1 - userId2;
                }
            }
        }
        return sortNumDiff;
    }
}
