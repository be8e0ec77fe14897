/* Stand-in for DFileSelector (com.duke.dfileselector), which no registry serves: the members this app calls. */
package com.duke.dfileselector.util;

import java.util.Collection;

public final class FileSelectorUtils {
    private FileSelectorUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
