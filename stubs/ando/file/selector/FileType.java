/* Stand-in for the ando file selector (ando.file.selector), which no registry serves: the members this app calls. */
package ando.file.selector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** A kind of file, known by its extensions; the app adds extensions to a kind through {@link Companion}. */
public enum FileType {
    WORD("doc", "docx", "wps", "txt");

    public static final Companion Companion = new Companion();
    private final List<String> extensions = new ArrayList<>();

    FileType(String... extensions) {
        this.extensions.addAll(Arrays.asList(extensions));
    }

    /** Whether a file name has one of this kind's extensions (case does not matter). */
    public boolean matches(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : extensions) {
            if (e.toLowerCase(Locale.ROOT).equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Adds extensions to a kind, e.g. the preview formats to WORD. */
        public void supplement(FileType type, String... extensions) {
            for (String e : extensions) {
                if (!type.extensions.contains(e)) {
                    type.extensions.add(e);
                }
            }
        }
    }
}
