// Build tool (not app code): Kotlin 1.3.72 refuses calls into classes whose kotlin.Metadata has no
// bytecode version ("bv"), which Kotlin 1.5+ stopped writing (androidyoutubeplayer 11.1.0 is such a
// library). This adds bv = {1, 0, 3} to every class of the given jar that lacks it; run with the
// kotlin-compiler jar (its shaded ASM) on the class path: java -cp kotlin-compiler.jar THIS.java JAR
import org.jetbrains.org.objectweb.asm.AnnotationVisitor;
import org.jetbrains.org.objectweb.asm.ClassReader;
import org.jetbrains.org.objectweb.asm.ClassVisitor;
import org.jetbrains.org.objectweb.asm.ClassWriter;
import org.jetbrains.org.objectweb.asm.Opcodes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class KotlinBytecodeVersion {
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        File out = new File(args[0] + ".tmp");
        try (ZipFile in = new ZipFile(jar); ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] bytes;
                try (InputStream s = in.getInputStream(entry)) { bytes = s.readAllBytes(); }
                if (entry.getName().endsWith(".class")) bytes = patch(bytes);
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(bytes);
                zip.closeEntry();
            }
        }
        if (!out.renameTo(jar)) throw new IllegalStateException("cannot replace " + jar);
    }

    static byte[] patch(byte[] bytes) {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.API_VERSION, writer) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                AnnotationVisitor av = super.visitAnnotation(desc, visible);
                if (!desc.equals("Lkotlin/Metadata;")) return av;
                return new AnnotationVisitor(Opcodes.API_VERSION, av) {
                    boolean hasBv;
                    @Override public void visit(String name, Object value) {
                        if ("bv".equals(name)) hasBv = true;
                        super.visit(name, value);
                    }
                    @Override public void visitEnd() {
                        if (!hasBv) super.visit("bv", new int[]{1, 0, 3});
                        super.visitEnd();
                    }
                };
            }
        }, 0);
        return writer.toByteArray();
    }
}
