// Build step (run by maven-antrun): jetifies every AAR that Maven copied and unpacks what the build needs
// from it (classes.jar, libs/*.jar, AndroidManifest.xml, res/**) into <out>/<aar name>/.
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AarPrep {
    /**
     * args[0] is the directory holding the copied AARs and args[1] the output root; jetified
     * archives go into out/.jetified, apart from the unpacked folders.
     */
    public static void main(String[] args) throws Exception {
        File src = new File(args[0]);
        File out = new File(args[1]);
        File jetified = new File(out, ".jetified");
        // The .jetified folder has to exist before the processor writes targets into it; a folder
        // left by an earlier run is fine.
        jetified.mkdirs();
        // The Kotlin defaults of every option but the config: mask 62 on the synthetic $default method.
        Processor processor = (Processor) Processor.Companion.getClass().getMethod("createProcessor3$default",
                Processor.Companion.getClass(), Config.class, boolean.class, boolean.class, boolean.class,
                boolean.class, boolean.class, String.class, int.class, Object.class)
                .invoke(null, Processor.Companion, ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, false, false, false, null, 62, null);
        // If src is not a readable directory, listFiles returns null and the loop below fails with
        // a NullPointerException.
        File[] aars = src.listFiles((dir, name) -> name.endsWith(".aar"));
        for (File aar : aars) {
            File target = new File(jetified, aar.getName());
            // Jetifies this one archive from aar into target.
            processor.transform2(Collections.singleton(new FileMapping(aar, target)), true, false);
            // When the processor writes no target for an archive, the AAR is copied unchanged, so
            // the unpack step below reads target in both cases.
            if (!target.exists()) {
                Files.copy(aar.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Drops the four-character ".aar" suffix, so foo-1.0.aar unpacks into out/foo-1.0/.
            File dir = new File(out, aar.getName().substring(0, aar.getName().length() - 4));
            try (ZipFile zip = new ZipFile(target)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    String n = e.getName();
                    // Keeps the top-level classes.jar and AndroidManifest.xml, any .jar under
                    // libs/, and everything under res/; for example libs/a.jar is kept and
                    // jni/x.so is skipped.
                    boolean wanted = n.equals("classes.jar") || n.equals("AndroidManifest.xml")
                            || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/");
                    if (!wanted || e.isDirectory()) {
                        continue;
                    }
                    File f = new File(dir, n);
                    // Parent folders are created per file because a zip may list files without
                    // their directory entries.
                    f.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(e)) {
                        // REPLACE_EXISTING lets a rerun overwrite files unpacked earlier.
                        Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
