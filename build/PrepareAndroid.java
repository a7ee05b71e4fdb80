// Build step run by the pom before compiling (java build/PrepareAndroid.java <basedir>):
// 1. copies src/main/java and stubs/main to target/src-in, leaving out the sources named in build/excluded-sources.txt,
//    and builds the stand-in native libraries of stubs/main/native into target/native;
// 2. unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes onto target/classes,
//    their res/ (rewritten for Debian's aapt), R.txt and manifest to target/aars/<name>/;
// 3. when src/main/res exists, runs aapt over the app's and the AARs' resources, making R for the app and
//    each library package, target/resources.ap_ and Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    /**
     * Set once by main; every other method reads them, so main must assign them before any step
     * runs.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Order matters: copySources empties target/src-in, where aapt later writes the R classes,
        // and unpackAars returns the library directories that runAapt needs.
        copySources();
        buildNative();
        List<Path> aars = unpackAars();
        if (Files.isDirectory(base.resolve("src/main/res"))) runAapt(aars);
    }

    static void copySources() throws IOException {
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/excluded-sources.txt"))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // Only the first word of a line counts, a path relative to src/main/java; a path
            // ending in / excludes a whole directory.
            excluded.add(line.split("\\s+")[0]);
        }
        Path out = target.resolve("src-in");
        // Emptied so a source deleted or newly excluded does not linger from an earlier run.
        deleteTree(out);
        copyTree(base.resolve("src/main/java"), out, excluded);
        // Copied second with REPLACE_EXISTING, so a stub at the same relative path overwrites the
        // real source; the C sources are left to buildNative.
        copyTree(base.resolve("stubs/main"), out, Set.of("native/"));
    }

    // The stand-in native libraries of stubs/main/native, for the tests' java.library.path.
    static void buildNative() throws Exception {
        Path src = base.resolve("stubs/main/native");
        if (!Files.isDirectory(src)) return;
        Path out = target.resolve("native");
        Files.createDirectories(out);
        // jni.h is in the JDK's include directory, its platform header in include/linux.
        String include = Paths.get(System.getProperty("java.home"), "include").toString();
        try (Stream<Path> files = Files.list(src)) {
            for (Path c : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".c"))::iterator) {
                // Strips a leading lib and the .c suffix before adding lib and .so, so libfoo.c
                // and foo.c both give libfoo.so.
                String lib = "lib" + c.getFileName().toString().replaceAll("^lib|\\.c$", "") + ".so";
                Process p = new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + include, "-I" + include + "/linux",
                        "-o", out.resolve(lib).toString(), c.toString()).inheritIO().start();
                // The first failing compile stops the whole build step.
                if (p.waitFor() != 0) throw new IllegalStateException("gcc failed on " + c);
            }
        }
    }

    static void copyTree(Path from, Path to, Set<String> excluded) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become forward slashes so paths compare against the exclusion
                // entries the same way on every platform.
                String rel = from.relativize(p).toString().replace('\\', '/');
                if (isExcluded(rel, excluded)) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean isExcluded(String rel, Set<String> excluded) {
        if (excluded.contains(rel)) return true;
        // A trailing slash matches everything under that directory: "com/a/" excludes
        // "com/a/B.java" but not "com/ab/C.java".
        for (String e : excluded) if (e.endsWith("/") && rel.startsWith(e)) return true;
        return false;
    }

    static List<Path> unpackAars() throws IOException {
        List<Path> dirs = new ArrayList<>();
        Path aarDir = target.resolve("aar");
        if (!Files.isDirectory(aarDir)) return dirs;
        Path classes = target.resolve("classes");
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted for a fixed order; where two jars unpacked in one run hold the same class
            // file, the later AAR's copy wins.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name);
            // Added before the skip check, so already unpacked libraries still reach runAapt.
            dirs.add(dir);
            Path done = dir.resolve(".done");
            // The marker counts only while target/classes exists, since each AAR's classes are
            // unpacked there rather than into its own directory.
            if (Files.exists(done) && Files.isDirectory(classes)) continue;
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path dest = dir.resolve(n);
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            if (n.startsWith("res/") && n.endsWith(".xml")) {
                                String text = new String(in.readAllBytes(), "UTF-8");
                                Files.writeString(dest, rewriteForAapt(n, text));
                            } else {
                                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
            // Written last, so an unpack that throws halfway leaves no marker and is redone on the
            // next run.
            Files.createFile(done);
        }
        return dirs;
    }

    // The three rewrites Debian's aapt (version 10) needs to read newer AAR resources.
    static String rewriteForAapt(String name, String text) {
        if (name.startsWith("res/values")) {
            // The next two lines drop format from an attr naming an android: attribute, whichever
            // side of the name it stands: <attr name="android:textSize" format="dimension"/>
            // becomes <attr name="android:textSize"/>.
            text = text.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("(<attr[^>]*name=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
            text = text.replaceAll("(<attr[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]*\")", "$1$2");
        }
        // Turns each id reference into a declaration, so an id used in a layout but declared
        // nowhere else still gets created.
        if (name.startsWith("res/layout")) text = text.replace("\"@id/", "\"@+id/");
        return text;
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files are dropped because, once entries from several jars are merged, they
            // no longer describe the contents.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
            Path dest = classes.resolve(n);
            Files.createDirectories(dest.getParent());
            // Service files are appended so providers listed by several jars all stay; any other
            // file overwrites an earlier jar's copy.
            if (n.startsWith("META-INF/services/")) {
                Files.write(dest, jar.readAllBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } else {
                Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void runAapt(List<Path> aars) throws Exception {
        // -m makes the package directories for R under -J, and --auto-add-overlay lets the AAR
        // resource directories added after the app's bring in resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", target.resolve("resources.ap_").toString(),
                "-J", target.resolve("src-in").toString(),
                "--custom-package", "eu.weldador.mozabook",
                "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        for (Path dir : aars) {
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            // Only a library with a non-empty R.txt and a manifest gets its own R class.
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0 && Files.exists(manifest)) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(manifest));
                // The manifest's first package attribute is taken; a package already listed is not
                // added twice.
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt takes one colon-separated list and writes an R class for each package in it.
            cmd.add(String.join(":", packages));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Written only after aapt succeeds; the assets path is written even if that directory does
        // not exist.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=eu.weldador.mozabook\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order sorts each path before its parent, e.g. a/b/c before a/b before a, so
            // every directory is empty when deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
