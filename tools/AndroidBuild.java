// Build-time Android step, run by exec-maven-plugin in generate-sources:
//  0. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath):
//     the classes of classes.jar and libs/*.jar go into target/classes (test-only AARs:
//     target/test-classes), which are on the class paths of kotlinc, javac and surefire;
//     res/, R.txt, AndroidManifest.xml and assets/ go to target/aar/<scope>/<name>/;
//  1. links the app's res/ and the res/ of every AAR with Debian's aapt (v1)
//     into one resource APK, and writes the app's R.java;
//  2. writes R.java for every library package, holding exactly the symbols of that
//     library's R.txt with the final ids of the linked table (what AGP does);
//  3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
//
//  4. writes the app's R also into every package whose sources read R without importing one,
//     and into every package whose R they import (a library's own R, written next, wins).
//
// Usage: java tools/AndroidBuild.java <manifest> <appRes> <assets> <aarDir> <androidJar>
//                                     <genDir> <outDir> <classesDir> <testClassesDir> <srcDir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AndroidBuild {
    public static void main(String[] a) throws Exception {
        Path manifest = Paths.get(a[0]).toAbsolutePath(), appRes = Paths.get(a[1]), assets = Paths.get(a[2]).toAbsolutePath(),
             aarDir = Paths.get(a[3]), androidJar = Paths.get(a[4]), gen = Paths.get(a[5]), out = Paths.get(a[6]),
             classes = Paths.get(a[7]), testClasses = Paths.get(a[8]), src = Paths.get(a[9]);
        String aapt = System.getenv().getOrDefault("AAPT", "aapt");
        String pkg = packageOf(manifest);

        unpack(aarDir.resolve("main"), aarDir.resolve("main.txt"), classes);
        unpack(aarDir.resolve("test"), aarDir.resolve("test.txt"), testClasses);

        // Every unpacked AAR is a directory holding AndroidManifest.xml.
        List<Path> libs;
        try (Stream<Path> s = Files.walk(aarDir, 3)) {
            libs = s.filter(p -> p.getFileName().toString().equals("AndroidManifest.xml"))
                    .map(Path::getParent).sorted().collect(Collectors.toList());
        }
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(out);
        if (!Files.isDirectory(assets)) assets = Files.createDirectories(out.resolve("assets")).toAbsolutePath();

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", androidJar.toString(), "-A", assets.toString(),
                "-J", gen.toString(), "--output-text-symbols", out.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        int withRes = 0;
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res)) try (Stream<Path> ls = Files.list(res)) { if (ls.findAny().isPresent()) { cmd.add("-S"); cmd.add(res.toString()); withRes++; } }
        }
        System.out.println("android-build: aapt links " + (Files.isDirectory(appRes) ? "app res + " : "") + withRes + " library res dirs");
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // The app's R, copied into each package whose sources use R bare (no R class of their own).
        String appR = Files.readString(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
        Set<String> barePkgs = new TreeSet<>();
        Pattern use = Pattern.compile("(?<![\\w.])R\\.(string|id|layout|drawable|color|dimen|style|raw|font|menu|navigation|array|attr|anim|animator|plurals|bool|integer|xml|styleable|mipmap|transition|interpolator)\\b");
        Pattern imported = Pattern.compile("^import\\s+([\\w.]+)\\.R(\\.\\w+)?\\s*;?\\s*$", Pattern.MULTILINE);
        Pattern pk = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                Matcher m = pk.matcher(t);
                if (m.find() && use.matcher(t).find() && !imported.matcher(t).find()) barePkgs.add(m.group(1));
                for (Matcher i = imported.matcher(t); i.find(); ) if (!i.group(1).matches("(android|java|kotlin)(\\..*)?")) barePkgs.add(i.group(1));
            }
        }
        barePkgs.remove(pkg);
        for (String bp : barePkgs) {
            Path f = gen.resolve(bp.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, appR.replaceFirst("package " + Pattern.quote(pkg) + ";", "package " + bp + ";"));
        }

        // Final ids of the linked table, from aapt's R.txt ("int attr foo 0x7f010000").
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }

        // One R class per library package, with the symbols its R.txt names.
        Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
        int missing = 0;
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            String lp = packageOf(lib.resolve("AndroidManifest.xml"));
            if (!Files.exists(rtxt) || lp == null || lp.equals(pkg)) continue;
            var types = byPkg.computeIfAbsent(lp, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String got = ids.get(f[1] + " " + f[2]);
                if (got == null) { missing++; got = line; }
                String[] g = got.split(" ", 4);
                types.computeIfAbsent(g[1], k -> new TreeMap<>()).put(g[2], g[0] + " " + g[3]);
            }
        }
        for (var e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidBuild.java. */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (var f : t.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);
                    boolean arr = tv[0].equals("int[]");
                    sb.append("    public static final ").append(tv[0]).append(' ').append(f.getKey()).append(" = ")
                      .append(arr ? tv[1].replace("{ }", "{}") : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
        System.out.println("android-build: R classes for " + pkg + " and " + byPkg.size() + " library packages"
                + (missing > 0 ? " (" + missing + " library symbols absent from the linked table kept their R.txt values)" : ""));

        // Robolectric reads this from the test class path (what AGP writes for includeAndroidResources).
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg,
                "android_merged_manifest=" + manifest + "\n" +
                "android_merged_assets=" + assets + "\n" +
                "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n" +
                "android_custom_package=" + pkg + "\n");
    }

    /** Unpacks the AARs named in listFile (a path list) unless the same list was unpacked before. */
    static void unpack(Path dir, Path listFile, Path classesDir) throws IOException {
        if (!Files.exists(listFile)) return;
        String list = Files.readString(listFile).trim();
        Path stamp = dir.resolve(".unpacked");
        Path extracted = dir.resolve(".extracted");
        if (Files.exists(stamp) && Files.readString(stamp).equals(list) && Files.isDirectory(classesDir)) return;
        // The AAR set changed: remove the classes extracted last time, so that none goes stale.
        if (Files.exists(extracted)) for (String f : Files.readAllLines(extracted)) Files.deleteIfExists(classesDir.resolve(f));
        deleteTree(dir);
        Files.createDirectories(dir);
        Files.createDirectories(classesDir);
        int n = 0;
        Map<String, String> kotlinModules = new HashMap<>();
        Set<String> written = new TreeSet<>();
        for (String entry : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            Path aar = Paths.get(entry);
            String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = dir.resolve(aar.getParent().getParent().getParent().getFileName() + "." + base);
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(aar.toFile())) {
                for (var e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (var jar = new java.util.zip.ZipInputStream(zip.getInputStream(e))) {
                            for (var je = jar.getNextEntry(); je != null; je = jar.getNextEntry()) {
                                String jn = je.getName();
                                if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF")) continue;
                                String prev;
                                if (jn.endsWith(".kotlin_module") && (prev = kotlinModules.put(jn, base)) != null)
                                    System.out.println("android-build: WARNING " + jn + " is in two AARs: " + prev + ", " + base);
                                written.add(jn);
                                Path t = classesDir.resolve(jn);
                                Files.createDirectories(t.getParent());
                                Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    } else if (name.startsWith("res/") || name.startsWith("assets/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                        Path t = out.resolve(name);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Files.createDirectories(out);
            n++;
        }
        int fixed = sanitize(dir);
        Files.write(extracted, written);
        Files.writeString(stamp, list);
        System.out.println("android-build: unpacked " + n + " AARs into " + dir + " (classes into " + classesDir + "), "
                + fixed + " res files rewritten for aapt v1");
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");

    /**
     * Library resources are written for aapt2; Debian's aapt (v1) needs these rewrites:
     * {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}; {@code <macro>}s are
     * expanded where {@code @macro/x} is used and dropped; {@code format} is removed from
     * {@code <attr name="android:...">} inside styleables (v1 calls that a redefinition);
     * a {@code <dimen>} holding a fraction ("30%") becomes an {@code <item type="dimen" format="fraction">};
     * every id of R.txt is declared (v1 rejects {@code @id/x} used before the {@code @+id/x}).
     */
    static int sanitize(Path dir) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(dir)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path x : xmls) {
            if (!x.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int fixed = 0;
        for (Path x : xmls) {
            String t = Files.readString(x), o = t;
            if (x.getParent().getFileName().toString().startsWith("values")) {
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = MACRO.matcher(t).replaceAll("");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                Matcher m = ATTR_TAG.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String tag = m.group();
                    if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                    m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                }
                m.appendTail(sb);
                t = sb.toString();
            }
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = MACRO_REF.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            if (!t.equals(o)) { Files.writeString(x, t); fixed++; }
        }
        // v1 rejects @id/x used before the @+id/x that creates it: declare every id of R.txt.
        try (Stream<Path> s = Files.list(dir)) {
            for (Path lib : s.collect(Collectors.toList())) {
                Path rtxt = lib.resolve("R.txt");
                if (!Files.exists(rtxt)) continue;
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                int ids = 0;
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ");
                    if (f.length >= 3 && f[0].equals("int") && f[1].equals("id")) { sb.append("  <item type=\"id\" name=\"").append(f[2]).append("\"/>\n"); ids++; }
                }
                if (ids == 0) continue;
                Path values = lib.resolve("res/values");
                Files.createDirectories(values);
                Files.writeString(values.resolve("aapt1-ids-from-r-txt.xml"), sb.append("</resources>\n"));
            }
        }
        return fixed;
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
