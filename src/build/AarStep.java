/*
 * Build step run by exec-maven-plugin in generate-sources (a JDK single-file program).
 * Maven puts no AAR on a class path, so this unpacks each AAR that copy-dependencies left in
 * target/aars: its classes.jar and libs/*.jar go into target/classes (compile and test class
 * paths), its res folder is linked with the app's resources by Debian's aapt, which writes R for
 * the app and for every library package that has resources, and the resource APK that
 * Robolectric reads (target/aapt/resources.ap_).
 *
 * Usage: java src/build/AarStep.java <project dir> <framework-res.apk>
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AarStep {
    /**
     * Captures the value of the first package="..." attribute. main reads it from each AAR's
     * manifest to build the --extra-packages list.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
    // aapt 10 refuses a library's redefinition of an android: attribute with a format.
    private static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[A-Za-z]+\")|<attr\\s+(name=\"android:[A-Za-z]+\")\\s+format=\"[^\"]*\"");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path framework = Path.of(args[1]);
        Path target = project.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path unpacked = Files.createDirectories(target.resolve("aar-unpacked"));
        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();

        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order in which AARs are unpacked and their res folders are passed.
            // When two AARs ship the same class file, the first in name order wins, because
            // unzipClasses skips files that already exist.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // Strips only a trailing ".aar", so "core-1.3.aar" is unpacked into the folder
            // "core-1.3".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // The .done marker is written only after unzip and fixAttributes both return. A later
            // run then skips a finished AAR but unpacks again one that failed halfway.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                fixAttributes(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            List<Path> jars = new ArrayList<>();
            // An AAR may lack classes.jar, so each jar is checked for existence before it is read.
            jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) {
                    unzipClasses(jar, classes);
                }
            }
            Path res = dir.resolve("res");
            // A res folder that holds only empty subfolders is left out, together with its
            // package. When res does have files, AndroidManifest.xml must exist, or readString
            // throws.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    // The TreeSet drops duplicates and keeps the packages sorted, so two AARs
                    // declaring the same package give one entry in the colon-joined list.
                    packages.add(m.group(1));
                }
            }
        }

        Path rDir = Files.createDirectories(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("aapt"));
        // The app's own res comes first, and aapt lets the first -S folder with a match take
        // precedence. --auto-add-overlay lets the later library folders add resources the app does
        // not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(), "-S", project.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("aapt/resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and waitFor blocks until aapt exits. A
        // non-zero exit code is passed on to System.exit, which fails the build step.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        int code = process.waitFor();
        if (code != 0) {
            System.err.println("aapt failed with exit code " + code);
            System.exit(code);
        }
    }

    /**
     * Files.walk visits dir and every nested level, and anyMatch stops at the first regular file
     * it finds.
     */
    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * An entry whose normalized path falls outside dir, such as "../x", is skipped. Existing files
     * are replaced, so unpacking again after a failed run overwrites partial output.
     */
    private static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir) || entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Files already present are kept rather than replaced, so the first jar to supply a class
     * wins. Within an AAR, classes.jar comes before libs. Entries under META-INF are not copied.
     */
    private static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                if (entry.isDirectory() || name.startsWith("META-INF/")) {
                    continue;
                }
                Path out = classes.resolve(name).normalize();
                if (!out.startsWith(classes) || Files.exists(out)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out);
            }
        }
    }

    /**
     * Rewrites only .xml files whose parent folder name starts with "values". For example, <attr
     * name="android:textSize" format="dimension"/> becomes <attr name="android:textSize"/>. Either
     * attribute order matches, but extra attributes between the two are not matched.
     */
    private static void fixAttributes(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> values;
        try (Stream<Path> s = Files.walk(res)) {
            values = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).toList();
        }
        for (Path file : values) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            String fixed = ANDROID_ATTR_FORMAT.matcher(text).replaceAll(
                    r -> "<attr " + (r.group(1) != null ? r.group(1) : r.group(2)));
            // A file is written back only when the replacement changed its text.
            if (!fixed.equals(text)) {
                Files.writeString(file, fixed, StandardCharsets.UTF_8);
            }
        }
    }
}
