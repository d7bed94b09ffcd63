// Build step of the Maven build (exec-maven-plugin, phase generate-sources); Java 17, JDK only.
// Run as: java scripts/AndroidPrep.java basedir=... build=... package=... minSdk=... targetSdk=... androidAll=...
//   optional: framework=<framework-res.apk> aapt=<aapt> mergeManifests=false
// 1. Source set: copies src/main/java, less the paths listed in left-out.txt, to target/generated-sources/app.
// 2. AARs (copied by maven-dependency-plugin to target/aar/{main,test}): unzip, classes into
//    target/classes or target/test-classes, resources (rewritten for aapt v1) into target/aapt/res.
// 3. Framework supplement for aapt (API 35 names missing from framework-res.apk API 29).
// 4. Manifest merge, aapt (R.java, R.txt, resources.ap_), library R classes, Robolectric test_config.properties.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares an Android app for a plain Maven and javac build. It copies the Java sources minus a
 * left-out list, unpacks AAR dependencies into class folders and one numbered resource tree per
 * library, builds a supplementary framework resource table, merges manifests, runs aapt, and
 * writes an R class for each library package plus a Robolectric config. main turns key=value
 * arguments into static fields that every later step reads, and run calls the steps in a fixed
 * order because each one consumes the outputs of the ones before it. Unpacking, class extraction
 * and the supplement are skipped when stamp files show unchanged inputs. A BuildError ends the run
 * with one message and exit code 1.
 */
public class AndroidPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Appended to the errors raised when framework-res.apk or the aapt executable cannot be found.
     */
    static final String APT_HINT = "apt-get install -y aapt android-framework-res";

    static Path base, build;
    static String pkg, minSdk, targetSdk, androidAll, framework, aapt;
    /**
     * Set once by main before run starts. Only the literal argument mergeManifests=false turns
     * merging off; any other value, or none, leaves it on.
     */
    static boolean mergeManifests = true;
    /**
     * Collects " name seconds" pairs from lap; the whole string ends the summary line that run
     * prints.
     */
    static final StringBuilder timings = new StringBuilder();

    /**
     * dir is the unpacked folder beside the .aar, test is true for archives under target/aar/test,
     * and pkg is the manifest's package attribute, or null when there is no manifest or the
     * attribute is empty.
     */
    record Aar(Path dir, boolean test, String pkg) {}

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Arguments with no '=' or starting with '=' are ignored, and a repeated key keeps its
        // last value. Only the first '=' splits, so "a=b=c" gives key a and value "b=c".
        for (String s : args) {
            int i = s.indexOf('=');
            if (i > 0) a.put(s.substring(0, i), s.substring(i + 1));
        }
        // Made absolute so that later resolve and startsWith checks against base do not depend on
        // the working directory.
        base = Paths.get(req(a, "basedir")).toAbsolutePath();
        build = Paths.get(req(a, "build")).toAbsolutePath();
        pkg = req(a, "package");
        minSdk = a.getOrDefault("minSdk", "24");
        targetSdk = a.getOrDefault("targetSdk", "35");
        androidAll = req(a, "androidAll");
        framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        aapt = a.getOrDefault("aapt", "aapt");
        mergeManifests = !"false".equals(a.get("mergeManifests"));
        try {
            run();
        } catch (BuildError e) {
            System.err.println("[AndroidPrep] ERROR: " + e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Fails with IllegalArgumentException, not BuildError, when the key is absent or its value is
     * empty.
     */
    static String req(Map<String, String> a, String k) {
        String v = a.get(k);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing argument " + k + "=");
        return v;
    }

    static class BuildError extends RuntimeException {
        BuildError(String m) { super(m); }
    }

    static long t0;
    /**
     * Adds the time since the previous lap, or since run began, under the given label, then
     * restarts the clock. For example, 1.23 s spent copying sources appends " sources 1.2s".
     */
    static void lap(String what) {
        long t = System.nanoTime();
        timings.append(String.format(" %s %.1fs", what, (t - t0) / 1e9));
        t0 = t;
    }

    static void run() throws Exception {
        t0 = System.nanoTime();
        // 0. Source set from left-out.txt
        int[] src = sourceSet();
        lap("sources");

        // 1. Prerequisites and folders
        if (!Files.isRegularFile(Paths.get(framework)))
            throw new BuildError(framework + " is missing: run `" + APT_HINT + "`");
        if (!onPath(aapt)) throw new BuildError("aapt not found: run `" + APT_HINT + "`");
        Path aaptDir = build.resolve("aapt");
        Files.createDirectories(aaptDir);
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Path gen = build.resolve("generated-sources/aapt");
        // Cleared every run so that R.java files for packages no longer among the dependencies do
        // not remain.
        deleteTree(gen);
        Files.createDirectories(gen);

        // 2. Unzip AARs
        List<Aar> aars = new ArrayList<>();
        // Main archives come before test archives, and each group is sorted by path. This order
        // fixes the resource folder numbering, the macro overwrite order and the manifest merge
        // order.
        for (String kind : List.of("main", "test")) {
            Path root = build.resolve("aar").resolve(kind);
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) {
                files = s.filter(p -> p.toString().endsWith(".aar") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                String n = f.getFileName().toString();
                // The folder name is the file name minus ".aar", so target/aar/main/foo-1.0.aar
                // unpacks into target/aar/main/foo-1.0.
                Path dir = f.resolveSibling(n.substring(0, n.length() - 4));
                Path mark = dir.resolve(".unpacked");
                // Re-unpacks unless the marker exists and is strictly newer than the archive; an
                // archive replaced by a newer file is therefore unpacked again.
                if (!(Files.exists(mark) && Files.getLastModifiedTime(mark).compareTo(Files.getLastModifiedTime(f)) > 0)) {
                    deleteTree(dir);
                    unzip(f, dir, false);
                    Files.writeString(mark, "");
                    // The marker time is at least one second after the archive's time, so the
                    // strict comparison still holds with coarse timestamps or an archive dated in
                    // the future. For example, an archive time of 5000 ms with the clock at 4000
                    // ms gives the marker 6000 ms.
                    Files.setLastModifiedTime(mark, FileTime.fromMillis(Math.max(System.currentTimeMillis(), Files.getLastModifiedTime(f).toMillis() + 1000)));
                }
                aars.add(new Aar(dir, kind.equals("test"), manifestPackage(dir.resolve("AndroidManifest.xml"))));
            }
        }
        lap("unzip");

        // 3. Classes (skipped when the same AARs were unzipped into the same folders before)
        StringBuilder sig = new StringBuilder();
        // One line per AAR with its folder, kind and marker time. Any re-unpack changes the marker
        // time, and adding, removing or reordering archives changes the lines, so each of these
        // makes the signature differ.
        for (Aar aar : aars) sig.append(aar.dir).append(aar.test ? " test " : " main ")
                .append(Files.getLastModifiedTime(aar.dir.resolve(".unpacked")).toMillis()).append('\n');
        Path classStamp = classes.resolve(".aar-classes.stamp");
        boolean fresh = Files.isRegularFile(classStamp) && Files.readString(classStamp).contentEquals(sig);
        // The stamp is deleted before extraction and written again only after every archive is
        // unpacked, so an interrupted run repeats the extraction next time.
        if (!fresh) Files.deleteIfExists(classStamp);
        for (Aar aar : fresh ? List.<Aar>of() : aars) {
            Path dest = aar.test ? testClasses : classes;
            Path cj = aar.dir.resolve("classes.jar");
            // classesOnly drops jar manifests, signature files and module-info.class. Entries
            // unpacked later overwrite same-named earlier ones in the shared class folder.
            if (Files.isRegularFile(cj)) unzip(cj, dest, true);
            Path libs = aar.dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                List<Path> jars;
                try (Stream<Path> s = Files.list(libs)) {
                    jars = s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList());
                }
                for (Path j : jars) unzip(j, dest, true);
            }
        }
        if (!fresh) Files.writeString(classStamp, sig);
        lap("classes");

        // 4. Macros
        Map<String, String> macros = new HashMap<>();
        // Maps each macro name to its trimmed body; DOTALL lets a body span lines. When two
        // libraries define the same name, the one later in AAR and file order wins. The table is
        // complete before any resource is rewritten.
        Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Aar aar : aars) {
            for (Path f : valuesFiles(aar.dir.resolve("res"))) {
                String s = Files.readString(f);
                // A cheap substring test that avoids running the regex on files without macros.
                if (!s.contains("<macro")) continue;
                Matcher m = macroP.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }

        // 5. Resources and R.txt per library package
        Path resOut = aaptDir.resolve("res");
        deleteTree(resOut);
        Files.createDirectories(resOut);
        // A TreeMap, so R classes are generated in package order. Each package gets one list entry
        // per AAR declaring it, and the entry is null when that AAR has no R.txt.
        Map<String, List<Path>> rtxtByPkg = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        for (Aar aar : aars) {
            // AARs without a package, or with the app's own package, get no separate R class; the
            // app's R is written by aapt through -J and --custom-package.
            if (aar.pkg != null && !aar.pkg.equals(pkg)) {
                Path r = aar.dir.resolve("R.txt");
                rtxtByPkg.computeIfAbsent(aar.pkg, k -> new ArrayList<>());
                rtxtByPkg.get(aar.pkg).add(Files.isRegularFile(r) ? r : null);
            }
            Path res = aar.dir.resolve("res");
            // A res folder that holds no regular files is not handed to aapt.
            if (!Files.isDirectory(res) || isEmptyTree(res)) continue;
            // The three-digit counter keeps folder names unique when a main and a test AAR share a
            // name, and sorting by name keeps AAR order. For example, counter 0 and folder foo-1.0
            // give "000-foo-1.0".
            Path out = resOut.resolve(String.format("%03d-%s", n++, aar.dir.getFileName()));
            copyRes(res, out, macros);
            resDirs.add(out);
        }
        lap("res");

        // 6. Framework supplement
        Path supplement = aaptDir.resolve("framework-supplement.apk");
        Path stamp = aaptDir.resolve("framework-supplement.src");
        String stampText = framework + "\n" + androidAll + "\n";
        // Rebuilt when either file is missing or when the recorded framework and android-all paths
        // differ from the current ones; only the paths are compared, not the files' contents.
        if (!(Files.isRegularFile(supplement) && Files.isRegularFile(stamp) && Files.readString(stamp).equals(stampText))) {
            buildSupplement(aaptDir, supplement);
            Files.writeString(stamp, stampText);
        }
        lap("supplement");

        // 7. Manifest
        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        if (!Files.isRegularFile(appManifest)) throw new BuildError("src/main/AndroidManifest.xml is missing");
        Path merged = aaptDir.resolve("AndroidManifest.xml");
        // With merging off, the app manifest is copied unchanged and library manifests are
        // ignored.
        if (mergeManifests) mergeManifests(appManifest, aars, merged);
        else Files.copy(appManifest, merged, StandardCopyOption.REPLACE_EXISTING);
        lap("manifest");

        // 8. aapt
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "-M", merged.toString(),
                "-I", supplement.toString(), "-I", framework,
                "--auto-add-overlay", "--no-version-vectors", "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
                "--custom-package", pkg, "--output-text-symbols", aaptDir.toString(),
                "-J", gen.toString(), "-F", aaptDir.resolve("resources.ap_").toString()));
        // The app's own res, when it holds files, is passed as the first -S, ahead of every
        // library folder in resDirs order.
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes) && !isEmptyTree(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        // Assets are added whenever the folder exists, even if it is empty.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        runAapt(cmd);
        lap("aapt");

        // 9. Library R classes
        Path appRtxt = aaptDir.resolve("R.txt");
        // Keys have the form "type name" and values hold the ids aapt assigned in this build;
        // every library R class takes its values from here.
        Map<String, String> appSyms = readRtxt(appRtxt);
        for (Map.Entry<String, List<Path>> e : rtxtByPkg.entrySet()) {
            Set<String> wanted = new TreeSet<>();
            boolean all = false;
            for (Path r : e.getValue()) {
                // A null entry means a library without R.txt, so its package's class receives
                // every app symbol.
                if (r == null) { all = true; continue; }
                wanted.addAll(readRtxt(r).keySet());
            }
            if (all) wanted.addAll(appSyms.keySet());
            // Symbols that a library lists but the app table lacks are dropped by writeR.
            writeR(gen, e.getKey(), wanted, appSyms);
        }
        lap("R");

        // 10. Robolectric config
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + merged + "\n"
                + "android_resource_apk=" + aaptDir.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n");
        // Counts the main AARs; the rest of the list are test AARs.
        long nm = aars.stream().filter(x -> !x.test).count();
        System.out.println("[AndroidPrep] sources " + src[0] + " copied, " + src[1] + " left out; AARs " + nm + " main, "
                + (aars.size() - nm) + " test, " + resDirs.size() + " with res; R packages " + rtxtByPkg.size() + ";" + timings);
    }

    // ------------------------------------------------------------------ left-out.txt
    static int[] sourceSet() throws IOException {
        // Rebuilds generated-sources/app from scratch on every run and returns the copied and
        // left-out file counts.
        Path javaRoot = base.resolve("src/main/java");
        Path out = build.resolve("generated-sources/app");
        // LEFT_OUT names another list for a trial build (say, with a cycle of files brought in at once)
        Path list = System.getenv("LEFT_OUT") != null ? Path.of(System.getenv("LEFT_OUT")) : base.resolve("left-out.txt");
        Set<Path> left = new HashSet<>();
        List<String> bad = new ArrayList<>();
        if (Files.isRegularFile(list)) {
            int ln = 0;
            for (String line : Files.readAllLines(list, StandardCharsets.UTF_8)) {
                ln++;
                String t = line.strip();
                // Blank lines and lines starting with # are skipped. Only the first
                // whitespace-separated token is the path, so "src/main/java/a/B.java needs X"
                // leaves out src/main/java/a/B.java.
                if (t.isEmpty() || t.startsWith("#")) continue;
                String p = t.split("\\s+", 2)[0];
                // Resolved against basedir and normalized so that it can be compared with the
                // normalized source paths below; the list file itself, when named by LEFT_OUT, is
                // resolved against the working directory instead.
                Path abs = base.resolve(p).normalize();
                // Every path that does not exist is gathered with its line number, so all bad
                // lines appear in one error, raised before the output folder is deleted.
                if (!Files.exists(abs)) bad.add("left-out.txt:" + ln + ": " + p);
                else left.add(abs);
            }
        }
        if (!bad.isEmpty())
            throw new BuildError("left-out.txt names paths that do not exist (delete or correct these lines):\n  "
                    + String.join("\n  ", bad));
        deleteTree(out);
        Files.createDirectories(out);
        int copied = 0, skipped = 0;
        if (Files.isDirectory(javaRoot)) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(javaRoot)) {
                files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                Path abs = f.toAbsolutePath().normalize();
                boolean isLeft = false;
                // Walks from the file up through its parents while they stay under base, so
                // listing a directory leaves out everything below it. For example, listing
                // src/main/java/a leaves out src/main/java/a/b/C.java when its second parent is
                // reached.
                for (Path p = abs; p != null && p.startsWith(base); p = p.getParent())
                    if (left.contains(p)) { isLeft = true; break; }
                if (isLeft) { skipped++; continue; }
                Path dest = out.resolve(javaRoot.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // Copies keep the source file attributes, including modification times.
                Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        return new int[]{copied, skipped};
    }

    // ------------------------------------------------------------------ files
    static boolean onPath(String exe) {
        // A name containing '/' is tested as a path; otherwise each non-empty PATH entry is tried
        // in turn.
        if (exe.contains("/")) return Files.isExecutable(Paths.get(exe));
        for (String d : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            if (!d.isEmpty() && Files.isExecutable(Paths.get(d, exe))) return true;
        return false;
    }

    /**
     * Does nothing when the path is absent. Reverse-sorted walk order deletes children before
     * their parents, and since the walk does not follow links, a link inside the tree is deleted
     * rather than its target.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * True when the tree contains no regular file, which includes a tree of empty folders only.
     */
    static boolean isEmptyTree(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            return s.noneMatch(Files::isRegularFile);
        }
    }

    /**
     * Each entry is resolved under the normalized destination, and any name that escapes it, such
     * as "../x", raises BuildError. The class filter compares in upper case, so skipping
     * META-INF/MANIFEST.MF and .SF, .RSA and .DSA signature files ignores letter case;
     * module-info.class is skipped at any depth.
     */
    static void unzip(Path zip, Path dest, boolean classesOnly) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String name = e.getName();
                if (classesOnly) {
                    String up = name.toUpperCase(Locale.ROOT);
                    if (up.equals("META-INF/MANIFEST.MF") || (up.startsWith("META-INF/") && (up.endsWith(".SF") || up.endsWith(".RSA") || up.endsWith(".DSA")))
                            || name.endsWith("module-info.class")) continue;
                }
                Path out = root.resolve(name).normalize();
                if (!out.startsWith(root)) throw new BuildError("zip entry outside destination: " + name + " in " + zip);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes and replaces any existing file, so a later
                // archive wins on a duplicate entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res, 2)) {
            return s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")
                    && p.getParent().getFileName().toString().startsWith("values")).sorted().collect(Collectors.toList());
        }
    }

    // ------------------------------------------------------------------ §4a rewrites
    static final Pattern ID_SELF = Pattern.compile("<id(\\s[^>]*?)/>");
    /**
     * Matches "<id ...></id>" with only whitespace inside. Like the self-closing form above, it is
     * turned into an <item type="id" .../> element.
     */
    static final Pattern ID_PAIR = Pattern.compile("<id(\\s[^>]*?)>\\s*</id>");
    /**
     * Matches a whole macro definition, self-closing or with a body, so that it can be removed
     * from values files once its references are inlined.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\b[^>]*?(/>|>.*?</macro>)", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Group 1 is the opening tag, group 2 the body and group 3 the closing tag; the reluctant body
     * keeps each declare-styleable separate.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Only self-closing attr elements are matched, so an attr with enum or flag children passes
     * through untouched.
     */
    static final Pattern ATTR_SELF = Pattern.compile("<attr\\s[^>]*?/>");
    static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]*)\"");
    /**
     * Includes the leading whitespace so that removing it leaves no double space.
     */
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Matches a dimen whose whole value is a number ending in % or %p. For example, <dimen
     * name="x">50%p</dimen> becomes <item name="x" type="dimen" format="fraction">50%p</item>.
     */
    static final Pattern FRACTION = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

    /**
     * Non-XML files are copied byte for byte and XML files go through rewrite. Plain copy without
     * replace works because the output tree was deleted at the start of the resource step.
     */
    static void copyRes(Path res, Path out, Map<String, String> macros) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
            // Uses the same folder-name rule as valuesFiles to choose the values rewrites.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            String s = Files.readString(f, StandardCharsets.UTF_8);
            String o = rewrite(s, values, macros, f);
            Files.writeString(dest, o, StandardCharsets.UTF_8);
        }
    }

    static String rewrite(String s, boolean values, Map<String, String> macros, Path f) {
        if (values) {
            if (s.contains("<id")) {
                // quoteReplacement keeps any $ or backslash in the attribute text literal.
                s = ID_SELF.matcher(s).replaceAll(m -> Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + "/>"));
                s = ID_PAIR.matcher(s).replaceAll(m -> Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + "/>"));
            }
            if (s.contains("<macro")) s = MACRO_DEF.matcher(s).replaceAll("");
            if (s.contains("<declare-styleable")) {
                s = STYLEABLE.matcher(s).replaceAll(m -> {
                    // A new set for each declare-styleable, so only a repeat within the same
                    // styleable is removed. An attr without a name counts as "", so a second
                    // nameless attr is removed as well.
                    Set<String> seen = new HashSet<>();
                    String body = ATTR_SELF.matcher(m.group(2)).replaceAll(am -> {
                        String t = am.group();
                        Matcher nm = NAME_ATTR.matcher(t);
                        String name = nm.find() ? nm.group(1) : "";
                        if (!seen.add(name)) return "";
                        // For framework attributes referenced as android:name, the format
                        // attribute is dropped and the rest of the element is kept.
                        if (name.startsWith("android:")) t = FORMAT_ATTR.matcher(t).replaceAll("");
                        return Matcher.quoteReplacement(t);
                    });
                    return Matcher.quoteReplacement(m.group(1) + body + m.group(3));
                });
            }
            if (s.contains("%")) s = FRACTION.matcher(s).replaceAll(m ->
                    Matcher.quoteReplacement("<item" + m.group(1) + " type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>"));
        } else {
            // Rewritten only where the attribute value itself begins with @id/, that is, right
            // after a double quote.
            s = s.replace("\"@id/", "\"@+id/");
        }
        // Up to ten passes expand macros whose bodies hold other macros. For example, with a set
        // to "@macro/b" and b set to "@string/x", pass one yields @macro/b and pass two yields
        // @string/x. An unknown name fails at once, and a macro still present after ten passes,
        // such as a self-reference, fails below.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            s = MACRO_REF.matcher(s).replaceAll(m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new BuildError("undefined macro @macro/" + m.group(1) + " in " + f);
                return Matcher.quoteReplacement(v);
            });
        }
        if (s.contains("@macro/")) throw new BuildError("macro nesting too deep in " + f);
        return s;
    }

    // ------------------------------------------------------------------ §4b framework supplement
    static final List<String> SUPP_TYPES = List.of("attr", "bool", "color", "dimen", "drawable", "fraction", "id", "integer", "string");

    /**
     * Reads every framework resource name per type and the highest id per type from aapt's dump.
     * It then loads android.R$<type> from the android-all jar and emits each static int field
     * absent from the framework table, keeping the field's own id through public.xml. The
     * resulting values are packaged as a separate apk with package name android, which run passes
     * to aapt as an extra include.
     */
    static void buildSupplement(Path aaptDir, Path supplement) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Map<String, Set<String>> names = new HashMap<>();
        Map<String, Integer> maxId = new HashMap<>();
        Map<String, String> maxName = new HashMap<>();
        // Captures the eight hex digits of the id, the type and the name up to the next colon from
        // each "spec resource" line of the dump.
        Pattern spec = Pattern.compile("^\\s*spec resource 0x([0-9a-fA-F]{8}) android:([^/]+)/([^:]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (!m.find()) continue;
                // Parsed as a long and then cast, so ids with the top bit set do not overflow, and
                // compared unsigned for the same reason.
                int id = (int) Long.parseLong(m.group(1), 16);
                String type = m.group(2), name = m.group(3);
                names.computeIfAbsent(type, k -> new HashSet<>()).add(name);
                if (!maxId.containsKey(type) || Integer.compareUnsigned(id, maxId.get(type)) > 0) {
                    maxId.put(type, id);
                    maxName.put(type, name);
                }
            }
        }
        // Fails when aapt exits non-zero or the dump contains no spec lines.
        if (p.waitFor() != 0 || names.isEmpty()) throw new BuildError("aapt dump resources " + framework + " failed");

        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int count = 0;
        // With a null parent, android classes are looked up only in the android-all jar plus the
        // bootstrap loader, never in the build's own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : SUPP_TYPES) {
                if (!maxId.containsKey(type)) continue;
                // The type byte is bits 16 to 23 of the highest framework id of this type; for
                // example, 0x0104abcd gives 0x04.
                int typeByte = (maxId.get(type) >> 16) & 0xff;
                Set<String> old = names.get(type);
                Set<String> written = new HashSet<>();
                Class<?> c;
                try {
                    // When the jar has no class for the type, only the padding entry below is
                    // written.
                    c = Class.forName("android.R$" + type, false, cl);
                } catch (ClassNotFoundException e) {
                    c = null;
                }
                if (c != null) {
                    for (java.lang.reflect.Field fld : c.getFields()) {
                        int mod = fld.getModifiers();
                        if (!java.lang.reflect.Modifier.isStatic(mod) || fld.getType() != int.class) continue;
                        String name = fld.getName();
                        // Names already in the framework table are skipped, so only names missing
                        // from framework-res.apk are added.
                        if (old.contains(name)) continue;
                        int id = fld.getInt(null);
                        // Keeps a field only if its type byte matches the framework's type byte
                        // and its top byte, read with an unsigned shift, is 0x01.
                        if (((id >> 16) & 0xff) != typeByte || (id >>> 24) != 0x01) continue;
                        values.append("  ").append(placeholder(type, name)).append('\n');
                        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                        written.add(name);
                        count++;
                    }
                }
                // pad to the old table's highest id (aapt sizes each type by the first package of the group)
                String hn = maxName.get(type);
                if (!written.contains(hn)) {
                    // Declares the framework's own highest-id name of this type at its existing
                    // id, so the supplement's table for the type extends at least that far.
                    values.append("  ").append(placeholder(type, hn)).append('\n');
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, hn, maxId.get(type)));
                }
            }
        }
        values.append("</resources>\n");
        pub.append("</resources>\n");
        // The source folder for the supplement is deleted and rewritten each time the supplement
        // is rebuilt.
        Path dir = aaptDir.resolve("framework-supplement");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values);
        Files.writeString(dir.resolve("res/values/public.xml"), pub);
        // Package name android, so the supplement defines names in the same android: namespace as
        // framework-res.apk.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        runAapt(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", supplement.toString()));
        System.out.println("[AndroidPrep] framework supplement: " + count + " resources");
    }

    /**
     * Returns a minimal valid definition for each type in the supplement list. Any other type
     * throws IllegalArgumentException, but every entry of SUPP_TYPES has a case.
     */
    static String placeholder(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "color": return "<color name=\"" + name + "\">#00000000</color>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "string": return "<string name=\"" + name + "\">x</string>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "fraction": return "<fraction name=\"" + name + "\">1%</fraction>";
            default: throw new IllegalArgumentException(type);
        }
    }

    static void runAapt(List<String> cmd) throws Exception {
        // Standard error is merged into the stream being read, so warnings and errors come out in
        // order. Lines starting with "ResourceType W " or reporting a package not found for a
        // resource are dropped, and all others are echoed; a non-zero exit becomes BuildError.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("ResourceType W ") || line.startsWith("warning: Package not found for resource")) continue;
                out.add(line);
                System.out.println(line);
            }
        }
        int rc = p.waitFor();
        if (rc != 0) throw new BuildError("aapt failed (exit " + rc + "); see the lines above");
    }

    // ------------------------------------------------------------------ R classes
    static final Pattern RLINE = Pattern.compile("^(int(?:\\[\\])?)\\s+(\\S+)\\s+(\\S+)\\s+(.*)$");

    /** key "type name" -> "int value" or "int[] { ... }" */
    static Map<String, String> readRtxt(Path f) throws IOException {
        // Insertion order follows the file. A null or missing file gives an empty map, and lines
        // that do not match are skipped. For example, "int attr foo 0x7f010000" becomes key "attr
        // foo" with value "int 0x7f010000", and "int[] styleable Bar { 0x7f010000 }" becomes
        // "styleable Bar" with value "int[] { 0x7f010000 }".
        Map<String, String> m = new LinkedHashMap<>();
        if (f == null || !Files.isRegularFile(f)) return m;
        for (String line : Files.readAllLines(f)) {
            Matcher x = RLINE.matcher(line.strip());
            if (!x.matches()) continue;
            m.put(x.group(2) + " " + x.group(3), x.group(1) + " " + x.group(4).strip());
        }
        return m;
    }

    /**
     * Emits one nested class per resource type, in sorted order, with one constant per wanted key.
     * Values come from the app's R.txt, not from the library's, so the ids match the resources.ap_
     * built in this run; wanted keys missing from the app table produce nothing.
     */
    static void writeR(Path gen, String p, Set<String> wanted, Map<String, String> appSyms) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String k : wanted) {
            String v = appSyms.get(k);
            if (v == null) continue;
            String[] tn = k.split(" ", 2);
            StringBuilder sb = byType.computeIfAbsent(tn[0], t -> new StringBuilder());
            if (v.startsWith("int[] ")) {
                // Removes the "int[] " prefix and turns "{ }" into "{}" for an empty array.
                String arr = v.substring(6).strip();
                sb.append("    public static final int[] ").append(tn[1]).append(" = ").append(arr.equals("{ }") ? "{}" : arr).append(";\n");
            } else {
                // Removes the "int " prefix, leaving the literal id value.
                sb.append("    public static final int ").append(tn[1]).append(" = ").append(v.substring(4).strip()).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("// Generated by scripts/AndroidPrep.java from the library's R.txt and the app's R.txt\npackage ")
                .append(p).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            out.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
                    .append("() {}\n").append(e.getValue()).append("  }\n");
        out.append("}\n");
        // Dots in the package become folders under generated-sources/aapt.
        Path f = gen.resolve(p.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out);
    }

    // ------------------------------------------------------------------ manifests
    static DocumentBuilderFactory dbf() {
        // Namespace awareness is needed for getAttributeNS and for getLocalName to return names in
        // the manifest code.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f;
    }

    /**
     * Returns null when the file is missing or has no package attribute, since getAttribute gives
     * "" for an absent attribute.
     */
    static String manifestPackage(Path manifest) throws Exception {
        if (!Files.isRegularFile(manifest)) return null;
        Document d = dbf().newDocumentBuilder().parse(manifest.toFile());
        String p = d.getDocumentElement().getAttribute("package");
        return p.isEmpty() ? null : p;
    }

    /**
     * Only these element kinds under a library's application are merged; attributes of the
     * library's application element are not copied.
     */
    static final Set<String> APP_CHILDREN = Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data", "uses-library");

    /**
     * ".Foo" and "Foo" both become p + ".Foo", while a name already containing a dot is kept as it
     * is.
     */
    static String absName(String name, String p) {
        if (name.startsWith(".")) return p + name;
        if (!name.contains(".")) return p + "." + name;
        return name;
    }

    /**
     * Builds "localName name" and makes component names absolute against p, leaving meta-data and
     * uses-library names as written. For example, activity ".Main" with package com.x gives
     * "activity com.x.Main".
     */
    static String key(Element e, String p) {
        String n = e.getAttributeNS(ANDROID_NS, "name");
        if (!e.getLocalName().equals("meta-data") && !e.getLocalName().equals("uses-library")) n = absName(n, p);
        return e.getLocalName() + " " + n;
    }

    /**
     * Returns element children only and as a fresh list, so callers may append to or remove from
     * the DOM while iterating it.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    static Element firstChild(Element e, String name) {
        for (Element c : children(e)) if (name.equals(c.getLocalName())) return c;
        return null;
    }

    /**
     * Starts from the app manifest and indexes its application children by key, recording those
     * marked tools:node="remove..." as removed. Each library, in AAR order, contributes new
     * uses-permission elements and application children. A child whose key already exists gets
     * only its missing sub-elements. The result then has tools attributes stripped, placeholders
     * filled and blank text and comments removed before it is written indented.
     */
    static void mergeManifests(Path appManifest, List<Aar> aars, Path out) throws Exception {
        Document doc = dbf().newDocumentBuilder().parse(appManifest.toFile());
        Element root = doc.getDocumentElement();
        // Declares the android prefix on the root so that imported android: attributes are written
        // with that prefix.
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
        Element app = firstChild(root, "application");
        // Created when the app has none so that library components have a parent to join.
        if (app == null) {
            app = doc.createElement("application");
            root.appendChild(app);
        }
        Map<String, Element> index = new HashMap<>();
        Set<String> removed = new HashSet<>();
        for (Element c : children(app)) {
            String k = key(c, pkg);
            if (c.getAttributeNS(TOOLS_NS, "node").startsWith("remove")) removed.add(k);
            else index.put(k, c);
        }
        Set<String> perms = new HashSet<>();
        for (Element c : children(root))
            if ("uses-permission".equals(c.getLocalName())) perms.add(c.getAttributeNS(ANDROID_NS, "name"));

        for (Aar aar : aars) {
            Path mf = aar.dir.resolve("AndroidManifest.xml");
            if (!Files.isRegularFile(mf)) continue;
            Document ld = dbf().newDocumentBuilder().parse(mf.toFile());
            Element lr = ld.getDocumentElement();
            String lp = lr.getAttribute("package");
            for (Element c : children(lr)) {
                if (!"uses-permission".equals(c.getLocalName())) continue;
                // Placeholders are filled before reading the name, so a permission built from
                // ${applicationId} deduplicates against the app's own names.
                fillPlaceholders(c);
                String n = c.getAttributeNS(ANDROID_NS, "name");
                // Skipped when marked for removal or when the name is already present, so the
                // first occurrence wins; new permissions go just before the application element.
                if (c.getAttributeNS(TOOLS_NS, "node").startsWith("remove") || !perms.add(n)) continue;
                root.insertBefore(doc.importNode(c, true), app);
            }
            Element la = firstChild(lr, "application");
            if (la == null) continue;
            for (Element c : children(la)) {
                if (!APP_CHILDREN.contains(c.getLocalName())) continue;
                if (c.getAttributeNS(TOOLS_NS, "node").startsWith("remove")) continue;
                fillPlaceholders(c);
                // Relative names are made absolute against the library's package before keying, so
                // ".Foo" from a library does not collide with the app's ".Foo".
                if (!c.getLocalName().equals("meta-data")) absolutise(c, lp);
                String k = key(c, lp);
                if (removed.contains(k)) continue;
                Element have = index.get(k);
                if (have == null) {
                    // Deep copy owned by the merged document; indexed so that later libraries
                    // merge into it rather than duplicating it.
                    Element imp = (Element) doc.importNode(c, true);
                    app.appendChild(imp);
                    index.put(k, imp);
                } else {
                    // Sub-elements are compared by local name plus android:name only; attributes
                    // of the existing element are left alone. Unnamed sub-elements of the same
                    // kind, such as two intent-filter elements, share the key "intent-filter ", so
                    // only the first is kept.
                    Set<String> has = new HashSet<>();
                    for (Element hc : children(have)) has.add(hc.getLocalName() + " " + hc.getAttributeNS(ANDROID_NS, "name"));
                    for (Element lc : children(c))
                        if (has.add(lc.getLocalName() + " " + lc.getAttributeNS(ANDROID_NS, "name")))
                            have.appendChild(doc.importNode(lc, true));
                }
            }
        }
        // Run after all imports so that tools attributes and placeholders from library elements
        // are handled too.
        stripTools(root);
        fillPlaceholders(root);
        removeBlank(root);
        var tf = TransformerFactory.newInstance();
        // The JDK's built-in transformer accepts this attribute; a factory that does not recognize
        // it throws IllegalArgumentException.
        tf.setAttribute("indent-number", 4);
        var t = tf.newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (Writer w = Files.newBufferedWriter(out, StandardCharsets.UTF_8)) {
            t.transform(new DOMSource(doc), new StreamResult(w));
        }
    }

    /**
     * Replaces every ${applicationId} in attribute values with the app package, recursively
     * through all descendants; other placeholders are left as written.
     */
    static void fillPlaceholders(Element e) {
        NamedNodeMap as = e.getAttributes();
        for (int i = 0; i < as.getLength(); i++) {
            Attr a = (Attr) as.item(i);
            if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        for (Element c : children(e)) fillPlaceholders(c);
    }

    /**
     * Only values starting with "." get the library package in front; they are written back under
     * the qualified name android:name or android:targetActivity.
     */
    static void absolutise(Element e, String lp) {
        for (String attr : List.of("name", "targetActivity")) {
            String v = e.getAttributeNS(ANDROID_NS, attr);
            if (v.startsWith(".")) e.setAttributeNS(ANDROID_NS, "android:" + attr, lp + v);
        }
    }

    /**
     * Iterates backwards because removing an attribute shrinks the map. Removes tools-namespace
     * attributes and the xmlns declaration bound to the tools URI, in every descendant.
     */
    static void stripTools(Element e) {
        NamedNodeMap as = e.getAttributes();
        for (int i = as.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) as.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || ("http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI()) && TOOLS_NS.equals(a.getValue())))
                e.removeAttributeNode(a);
        }
        for (Element c : children(e)) stripTools(c);
    }

    /**
     * The next sibling is taken before any removal so that the walk continues. Whitespace-only
     * text and comments are removed so that the transformer's indentation is the only whitespace;
     * text with content is kept and other nodes are descended into.
     */
    static void removeBlank(Node n) {
        for (Node c = n.getFirstChild(); c != null; ) {
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
            else if (c.getNodeType() == Node.COMMENT_NODE) n.removeChild(c);
            else removeBlank(c);
            c = next;
        }
    }
}
