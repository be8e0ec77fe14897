import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Usage: ArouterRegister classesDir arouterClassesJar. Does what ARouter's registration plugin does at
 * build time: ARouter finds its route tables by scanning dex files, which the JVM has none of, so a
 * register("...") call for every ARouter$$Root$$*, $$Providers$$* and $$Interceptors$$* class under
 * classesDir (arouter-api's own tables included) is injected at the end of LogisticsCenter.loadRouterMap.
 * The class is taken fresh from arouter-api's classes.jar each time, so a second build injects once.
 */
public class ArouterRegister {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[0]);
        List<String> names;
        try (Stream<Path> s = Files.list(classes.resolve("com/alibaba/android/arouter/routes"))) {
            names = s.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6))
                    .sorted().collect(Collectors.toList());
        }
        byte[] b;
        try (ZipFile jar = new ZipFile(args[1]); InputStream in = jar.getInputStream(new ZipEntry(CENTER + ".class"))) {
            b = in.readAllBytes();
        }
        ClassWriter cw = new ClassWriter(0);
        new ClassReader(b).accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override
            public MethodVisitor visitMethod(int acc, String n, String d, String s, String[] ex) {
                MethodVisitor mv = super.visitMethod(acc, n, d, s, ex);
                if (!n.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int op) {
                        if (op == Opcodes.RETURN) {
                            for (String c : names) {
                                super.visitLdcInsn(c);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(op);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Files.write(classes.resolve(CENTER + ".class"), cw.toByteArray());
        System.out.println("arouter-register: " + names.size() + " route tables registered: " + names);
    }
}
