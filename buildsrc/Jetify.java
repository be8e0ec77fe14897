/*
 * Rewrites compiled classes and resource XML so android.support and android.arch type names become
 * androidx names. main loads the name map once through loadTypes. It then walks the classes
 * directory through list and skips any class whose bytes hold neither prefix. Each remaining class
 * is rewritten in place through an ASM ClassRemapper. If a second directory is given, XML files in
 * it get their dotted names swapped the same way.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Usage: Jetify classesDir aarDir. Does what Gradle's Jetifier does for the served libraries that are
 * built on android.support: every class under classesDir and every resource XML under aarDir that names
 * an android.support (or android.arch) type is rewritten to the androidx type, after the type map that
 * jetifier-core ships (default.generated.config).
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Map<String, String> types = loadTypes();
        Remapper remapper = new Remapper() {
            // An exact slash-form match wins. For a nested name such as
            // android/support/v4/app/Fragment$SavedState that has no entry of its own, the part
            // before the first '$' is mapped and $SavedState is appended to the result. Unknown
            // names come back unchanged.
            @Override
            public String map(String name) {
                String to = types.get(name);
                if (to != null) {
                    return to;
                }
                int inner = name.indexOf('$');
                if (inner > 0 && types.containsKey(name.substring(0, inner))) {
                    return types.get(name.substring(0, inner)) + name.substring(inner);
                }
                return name;
            }
        };
        int classes = 0;
        for (Path p : list(Paths.get(args[0]), ".class")) {
            byte[] b = Files.readAllBytes(p);
            // ISO-8859-1 turns each byte into one char, so a plain text search finds the prefix
            // without parsing. Classes without it are neither rewritten nor counted.
            if (!contains(b, "android/support/") && !contains(b, "android/arch/")) {
                continue;
            }
            ClassReader cr = new ClassReader(b);
            // Flag 0 makes ASM copy max values and frames as read instead of recomputing them, so
            // referenced classes never have to be loadable.
            ClassWriter cw = new ClassWriter(0);
            cr.accept(new ClassRemapper(cw, remapper), 0);
            Files.write(p, cw.toByteArray());
            classes++;
        }
        int xml = 0;
        // The resource pass is optional: with no second argument, or one that is not a directory,
        // xml stays 0.
        if (args.length > 1 && Files.isDirectory(Paths.get(args[1]))) {
            // The match stops at any character other than a letter, digit, '_' or '.', so a '$'
            // ends it.
            Pattern dotted = Pattern.compile("android\\.(support|arch)\\.[A-Za-z0-9_.]+");
            for (Path p : list(Paths.get(args[1]), ".xml")) {
                String s = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                if (!s.contains("android.support.") && !s.contains("android.arch.")) {
                    continue;
                }
                Matcher m = dotted.matcher(s);
                StringBuffer out = new StringBuffer();
                while (m.find()) {
                    // Dots become slashes to reach the map's key form; an unknown name is written
                    // back as found.
                    String to = types.get(m.group().replace('.', '/'));
                    // quoteReplacement keeps any '$' or '\' in the new name literal.
                    m.appendReplacement(out, Matcher.quoteReplacement(to == null ? m.group() : to.replace('/', '.')));
                }
                m.appendTail(out);
                // The file is rewritten and counted once the prefix check passes, even if no match
                // had an entry.
                Files.write(p, out.toString().getBytes(StandardCharsets.UTF_8));
                xml++;
            }
        }
        System.out.println("jetify: " + classes + " classes, " + xml + " resource files rewritten");
    }

    /**
     * If the resource is missing, in is null and readAllBytes throws NullPointerException.
     */
    private static Map<String, String> loadTypes() throws IOException {
        String config;
        try (InputStream in = Jetify.class.getClassLoader().getResourceAsStream("default.generated.config")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The block runs from the first "types" after "map" to the next '}', so that object must
        // not nest braces. A repeated key keeps its last value.
        int start = config.indexOf("\"types\"", config.indexOf("\"map\""));
        String block = config.substring(start, config.indexOf('}', start));
        Map<String, String> types = new HashMap<>();
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(block);
        while (m.find()) {
            types.put(m.group(1), m.group(2));
        }
        return types;
    }

    private static List<Path> list(Path dir, String suffix) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).collect(Collectors.toList());
        }
    }

    private static boolean contains(byte[] b, String text) {
        return new String(b, StandardCharsets.ISO_8859_1).contains(text);
    }
}
