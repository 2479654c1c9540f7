// Build-time step, run by exec-maven-plugin in generate-sources: mirrors src/main/java into
// target/included-src as symbolic links, less the files that build/excluded/*.txt list (one path
// a line, relative to src/main/java; '#' starts a comment). kotlinc and javac compile that tree.
//
// Usage: java tools/IncludedSources.java <srcDir> <excludedDir> <outDir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class IncludedSources {
    public static void main(String[] a) throws Exception {
        Path src = Paths.get(a[0]).toAbsolutePath(), lists = Paths.get(a[1]), out = Paths.get(a[2]);
        Set<String> excluded = new HashSet<>();
        if (Files.isDirectory(lists)) try (Stream<Path> s = Files.list(lists)) {
            for (Path l : s.filter(p -> p.toString().endsWith(".txt")).collect(Collectors.toList()))
                for (String line : Files.readAllLines(l)) {
                    line = line.replaceAll("#.*", "").trim();
                    if (!line.isEmpty()) excluded.add(line);
                }
        }
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                if (excluded.contains(rel)) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.createSymbolicLink(t, f);
                n++;
            }
        }
        System.out.println("included-sources: " + n + " files in the build, " + excluded.size() + " left out");
    }
}
