// Build step run by Maven (maven-antrun-plugin) before the compilers: puts the classes of every AAR on the class path,
// links the app's and the AARs' resources with aapt2, writes R for the app and for each library package, BuildConfig,
// and Robolectric's test_config.properties.
// Usage: java tools/Prepare.java <target dir> <generated sources dir>

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Everything runs from main in a fixed order: AAR classes, then the resource compile and link,
 * then one R per library, then BuildConfig, then the Robolectric config. Step 3 reads the R.txt
 * that step 2 writes. The helpers are static and share no state.
 */
public class Prepare {
    /**
     * Library AARs whose manifest package equals this one get no R of their own in step 3, and the
     * Robolectric config names it as the custom package.
     */
    static final String APP_PACKAGE = "com.dalnebex";
    // the code also names the app's ids under these packages
    static final String EXTRA_PACKAGES = "com.dalnebex.litt:com.dalnebex.core";
    /**
     * Passed to aapt2 link with -I so that android: attributes and framework resources resolve;
     * the link fails if this file is missing on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path gen = Paths.get(args[1]).toAbsolutePath();
        Path base = Paths.get("").toAbsolutePath();
        // target/android holds the AAR lists, the extracted AAR res folders, the app's compiled
        // res, and the linked resources.ap_ and R.txt.
        Path work = target.resolve("android");
        // Compiled AAR resources are kept here and reused on later runs whenever an AAR's file
        // name and size match.
        Path cache = base.resolve("build/aapt-cache");
        Files.createDirectories(gen);
        Files.createDirectories(cache);

        // A missing list file gives an empty list, so no AARs are unpacked or overlaid.
        // aars-all.txt also holds the test-only AARs that aars-main.txt lacks.
        List<Path> mainAars = readList(work.resolve("aars-main.txt"));
        List<Path> allAars = readList(work.resolve("aars-all.txt"));
        Set<Path> main = new HashSet<>(mainAars);

        // 1. classes of every AAR (test-only AARs go to test-classes)
        for (Path aar : allAars) {
            // An AAR in both lists goes to classes. Unpacked files replace existing ones, so when
            // two AARs ship the same class, the one later in aars-all.txt wins.
            Path out = target.resolve(main.contains(aar) ? "classes" : "test-classes");
            unpackClasses(aar, out);
        }

        // 2. resources: each AAR's res/ compiled once (cached by file name and size), then linked with the app's
        List<String> overlays = new ArrayList<>();
        Map<String, List<Path>> libraryPackages = new LinkedHashMap<>();
        List<Path> reversed = new ArrayList<>(mainAars);
        Collections.reverse(reversed); // last overlay wins: the deepest library first
        for (Path aar : reversed) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = manifestPackage(zip);
                // Several AARs may share one package, and all of them are read in step 3. An AAR
                // with no manifest or no package attribute gets no R.
                if (pkg != null && !pkg.equals(APP_PACKAGE)) libraryPackages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(aar);
                boolean hasRes = zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
                if (!hasRes) continue;
                // For example, lib-1.2.aar of 40960 bytes is compiled to lib-1.2-40960.zip and
                // skipped on the next run while that file exists.
                String key = aar.getFileName().toString().replace(".aar", "") + "-" + Files.size(aar);
                Path flat = cache.resolve(key + ".zip");
                if (!Files.exists(flat)) {
                    Path resDir = work.resolve("aar-res").resolve(key);
                    // unzipPrefix keeps the res/ prefix in the paths it writes, which is why the
                    // compile directory is resDir/res.
                    unzipPrefix(zip, "res/", resDir);
                    run("aapt2", "compile", "--dir", resDir.resolve("res").toString(), "-o", flat.toString());
                }
                overlays.add(flat.toString());
            }
        }
        // The app's resources are added after every AAR overlay, so they override library values
        // of the same name.
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path appFlat = work.resolve("app-res.zip");
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
            overlays.add(appFlat.toString());
        }
        Path apk = work.resolve("resources.ap_");
        Path rTxt = work.resolve("R.txt");
        // --auto-add-overlay lets an overlay add resources that no earlier input declared. --java
        // writes aapt2's own R classes for the manifest package and the extra packages into gen.
        // R.txt lists every linked symbol for step 3.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(), "-I", FRAMEWORK,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "--java", gen.toString(),
                "--extra-packages", EXTRA_PACKAGES, "--output-text-symbols", rTxt.toString(), "--auto-add-overlay"));
        for (String o : overlays) { link.add("-R"); link.add(o); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        run(link.toArray(new String[0]));

        // 3. one R per library package, with the linked ids of the symbols that library declares
        Map<String, String> linked = new HashMap<>();
        // R.txt lines look like "int string app_name 0x7f0f001b" or "int[] styleable View { 0x1,
        // 0x2 }". The key is kind plus name, such as "string app_name", and the whole line is kept
        // for writeR.
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) linked.put(p[1] + " " + p[2], line);
        }
        for (Map.Entry<String, List<Path>> e : libraryPackages.entrySet()) {
            // TreeMap and TreeSet sort the nested classes and their lines, so the same input gives
            // the same R.java on every run.
            Map<String, TreeSet<String>> byType = new TreeMap<>();
            for (Path aar : e.getValue()) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    ZipEntry r = zip.getEntry("R.txt");
                    if (r == null) continue;
                    // Only symbols named in the AAR's own R.txt that also appear in the linked
                    // table are written. Each library R therefore carries the ids from this link,
                    // not the values in the AAR's R.txt.
                    for (String line : new String(zip.getInputStream(r).readAllBytes()).split("\n")) {
                        String[] p = line.trim().split(" ", 4);
                        if (p.length < 3) continue;
                        String l = linked.get(p[1] + " " + p[2]);
                        if (l != null) byType.computeIfAbsent(p[1], k -> new TreeSet<>()).add(l);
                    }
                }
            }
            writeR(gen, e.getKey(), byType);
        }

        // 4. BuildConfig: the values the code names (AppModule's base URL), else empty
        Path bc = gen.resolve("com/dalnebex/BuildConfig.java");
        // These values are fixed here and are not read from any build setting. The file is
        // rewritten on every run.
        Files.writeString(bc, "// Generated by tools/Prepare.java\npackage com.dalnebex;\n\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = true;\n"
                + "  public static final String WEB_URL = \"\";\n"
                + "  public static final String BASE_URL = \"https://api.service.example/api/v2/\";\n"
                + "  public static final String URL = \"\";\n"
                + "  public static final String STRIPE_PUBLIC_KEY = \"\";\n"
                + "  public static final String S3_BUCKET = \"\";\n}\n");

        // 5. where Robolectric finds the manifest and the linked resources
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Robolectric reads this from the test class path. It points at the source manifest and at
        // the resources.ap_ produced by the link above.
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        // Entries are split on the platform path separator, which is ':' on Unix, and blank
        // entries are dropped.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    static void unpackClasses(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Only classes.jar and jars under libs/ are unpacked; all other AAR content is
                // ignored here.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Jar manifests are skipped so that one AAR's MANIFEST.MF does not
                            // overwrite another's in the shared output directory.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/MANIFEST")) continue;
                            Path dest = out.resolve(c.getName()).normalize();
                            // An entry whose normalized path falls outside the output directory,
                            // such as "../x", is skipped.
                            if (!dest.startsWith(out)) continue;
                            Files.createDirectories(dest.getParent());
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    static void unzipPrefix(ZipFile zip, String prefix, Path dir) throws IOException {
        for (ZipEntry e : Collections.list(zip.entries())) {
            if (e.isDirectory() || !e.getName().startsWith(prefix)) continue;
            Path dest = dir.resolve(e.getName()).normalize();
            // The same containment check as in unpackClasses: entries that resolve outside dir are
            // not written.
            if (!dest.startsWith(dir)) continue;
            Files.createDirectories(dest.getParent());
            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
        }
    }

    static String manifestPackage(ZipFile zip) throws IOException {
        ZipEntry m = zip.getEntry("AndroidManifest.xml");
        if (m == null) return null;
        // This is a text search for the first package="..." attribute in the manifest XML. It
        // returns null when there is no match.
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(m).readAllBytes()));
        return x.find() ? x.group(1) : null;
    }

    static void writeR(Path gen, String pkg, Map<String, TreeSet<String>> byType) throws IOException {
        StringBuilder sb = new StringBuilder("// Generated by tools/Prepare.java\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeSet<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String line : t.getValue()) {
                String[] p = line.split(" ", 4);
                // Each line is "type kind name value". An int[] value in R.txt is only the brace
                // list, so "int[] styleable View { 0x1, 0x2 }" becomes "public static int[] View =
                // new int[]{ 0x1, 0x2 };".
                sb.append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ")
                  .append(p[0].equals("int[]") ? "new int[]" + p[3] : p[3]).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The tool's own output already reached this console through inheritIO. The command in the
        // message is cut to 300 characters because link commands carry many overlay paths.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
    }
}
