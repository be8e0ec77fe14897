/* Stand-in for the ando file selector (ando.file.selector), which no registry serves: the members this app calls. */
package ando.file.selector;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** A kind of file, known by the endings of its names. */
public enum FileType {
    WORD("doc", "docx");

    public static final Companion Companion = new Companion();
    private final Set<String> suffixes = new LinkedHashSet<>();

    FileType(String... suffixes) {
        this.suffixes.addAll(Arrays.asList(suffixes));
    }

    /** Whether a file of this name is of this kind, e.g. "a.DOCX" is a WORD file. */
    public boolean matches(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot >= 0 && suffixes.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static final class Companion {
        /** Counts files with these endings as of the given kind as well. */
        public void supplement(FileType type, String... suffixes) {
            for (String s : suffixes) {
                type.suffixes.add(s.toLowerCase(Locale.ROOT));
            }
        }
    }
}
