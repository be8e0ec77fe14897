package com.talrivex.modulenotice.app.path;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Returns {segments, initials, firstInitial}. A null or empty path gives an empty array and two
 * empty strings.
 */
public class PathSplitter {

    /**
     * Splits a "/"-separated path. Returns the segments, the first letters of all
     * segments joined together ("#" for an empty segment) and the first letter of
     * the first segment.
     */
    public static Object[] splitPath(String path) {
        String[] segments = new String[]{};
        String initials = "";

        if (TextUtils.isEmpty(path)) {
            return new Object[]{segments, initials, initials};
        }

        path = Pinyin.toPinyin(path, "/");

        // String.split drops trailing empty pieces but keeps leading ones, so "/a/b" splits into
        // ["", "a", "b"].
        segments = path.split("/");

        String firstInitial = "";
        String str;

        for (int i = 0; i < segments.length; i++) {
            if (!TextUtils.isEmpty(segments[i])) {
                str =segments[i].substring(0,1);
            } else {
                // Empty segments still count: "a//b" yields initials "a#b".
                str = "#";
            }

            if (i == 0) {
                firstInitial = str;
            }
            initials = initials + str;
        }

        return new Object[]{
                segments,
                initials,
                firstInitial
        };
    }

}
