/* Stand-in for DFileSelector (com.duke.dfileselector), which no registry serves: the members this app calls. */
package com.duke.dfileselector.util;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
