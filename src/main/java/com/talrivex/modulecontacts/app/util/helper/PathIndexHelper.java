package com.talrivex.modulecontacts.app.util.helper;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * The input goes through Pinyin.toPinyin before splitting. The segment rules below apply to
 * that converted text, not to the raw argument.
 */
public class PathIndexHelper {

    /**
     * Returns the "/"-separated segments of the converted text, the initials of all
     * segments joined together ("#" for an empty segment) and the initial of the first segment.
     */
    public static Object[] splitPath(String filepath) {
        String[] pathArray = new String[]{};
        String pathIndexList = "";
        String startIndex = "";
        // Null or empty input gives an empty array and two empty strings, never null.
        if (TextUtils.isEmpty(filepath)) {
            return new Object[]{pathArray, pathIndexList, startIndex};
        }
        String noneZeroPath = Pinyin.toPinyin(filepath, "/");
        String[] paths = noneZeroPath.split("/");
        for (int i = 0; i < paths.length; i++) {
            // A leading or doubled "/" yields an empty segment, shown as "#". split drops trailing
            // empty segments. For example, converted text "ab//cd" gives "a#c" and start index
            // "a".
            String indexStr = TextUtils.isEmpty(paths[i]) ? "#" : paths[i].substring(0, 1);
            if (i == 0) {
                startIndex = indexStr;
            }
            pathIndexList += indexStr;
        }
        return new Object[]{paths, pathIndexList, startIndex};
    }

}
