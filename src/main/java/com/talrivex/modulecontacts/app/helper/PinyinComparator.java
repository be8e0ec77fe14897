/*
 * Sorts IPinYin items in stages. First comes the first letter of abbr, with a leading '#' placed
 * after every other letter. Next comes firstAbbr, and then the whole abbr when firstAbbr is
 * missing. Each stage compares case-insensitively.
 */
package com.talrivex.modulecontacts.app.helper;

import android.text.TextUtils;

import java.util.Comparator;

import me.jessyan.armscomponent.commonservice.commoninterface.IPinYin;

/**
 * Orders IPinYin items by abbreviation. Items with a null or empty abbr sort after all
 * others, and any exception, such as an object that is not IPinYin, gives 0.
 */
public class PinyinComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        try {
            IPinYin left = (IPinYin) o1;
            IPinYin right = (IPinYin) o2;

            boolean noLeft = TextUtils.isEmpty(left.getAbbr());
            boolean noRight = TextUtils.isEmpty(right.getAbbr());
            // Worked example: left empty and right "ab" gives 1 - 0 = 1, so left sorts after. Both
            // empty gives 0, so they tie.
            if (noLeft || noRight)
                return (noLeft ? 1 : 0) - (noRight ? 1 : 0);

            // abbr is known to be non-empty here, so substring(0, 1) cannot throw. Only its first
            // character is used for the '#' check.
            String sortA = left.getAbbr().substring(0, 1);
            String sortB = right.getAbbr().substring(0, 1);

            // 根据拼音的首字母排序，拼音为#的排在最后
            if (sortA.equalsIgnoreCase("#") && !sortB.equalsIgnoreCase("#")) {
                return 1;
            } else if (!sortA.equalsIgnoreCase("#") && sortB.equalsIgnoreCase("#")) {
                return -1;
            } else if (sortA.equalsIgnoreCase("#") && sortB.equalsIgnoreCase("#")) {
                return 0;
            }

            // This is reached only when neither first letter is '#'. If either item lacks
            // firstAbbr, the whole abbr strings decide the order instead.
            String firstLeft = left.getFirstAbbr();
            String firstRight = right.getFirstAbbr();
            if (TextUtils.isEmpty(firstLeft) || TextUtils.isEmpty(firstRight)) {
                return left.getAbbr().compareToIgnoreCase(right.getAbbr());
            }

            // The comparison is case-insensitive, so "Zh" and "zh" tie at this stage.
            int result = firstLeft.compareToIgnoreCase(firstRight);
            if (result == 0) {
                String secondLeft = "";
                String secondRight = "";
                if (TextUtils.isEmpty(secondLeft) || TextUtils.isEmpty(secondRight)) {
                    return result;
                } else {
                    secondLeft = secondLeft.substring(0, 1);
                    secondRight = secondRight.substring(0, 1);
                    result = secondLeft.compareToIgnoreCase(secondRight);
                    if (result == 0) {
                        result = left.getAbbr().compareToIgnoreCase(right.getAbbr());
                        return result;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return 0;
        }
    }
}
