import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

/**
 * Writes R.java from aapt's R.txt: the app's R with every symbol (final), and one R per library
 * package with the symbols of that library's own R.txt (values from the final table).
 * Usage: java GenR.java R_TXT OUT_DIR APP_PACKAGE AAR_PACKAGES_FILE
 */
public class GenR {
    public static void main(String[] args) throws IOException {
        Map<String, Map<String, String>> table = read(Path.of(args[0]));
        Path out = Path.of(args[1]);
        write(out, args[2], table, null, true);
        Set<String> done = new HashSet<>(Set.of(args[2]));
        int missing = 0;
        for (String line : Files.readAllLines(Path.of(args[3]))) {
            String[] p = line.trim().split(" ");
            if (p.length < 2 || !done.add(p[0])) continue;
            Map<String, Map<String, String>> own = read(Path.of(p[1]));
            missing += write(out, p[0], table, own, false);
        }
        System.out.println("GenR: " + done.size() + " R classes, " + missing + " library symbols not in the final table");
    }

    /** type -> name -> "int ..." or "int[] ..." declaration value */
    static Map<String, Map<String, String>> read(Path file) throws IOException {
        Map<String, Map<String, String>> t = new TreeMap<>();
        for (String line : Files.readAllLines(file)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            t.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[0] + " " + p[3]);
        }
        return t;
    }

    static int write(Path out, String pkg, Map<String, Map<String, String>> table, Map<String, Map<String, String>> own, boolean fin) throws IOException {
        int missing = 0;
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Written by build/GenR.java from aapt's R.txt. */\npublic final class R {\n");
        for (var type : (own == null ? table : own).entrySet()) {
            Map<String, String> values = table.get(type.getKey());
            sb.append("    public static final class ").append(type.getKey()).append(" {\n");
            for (String name : type.getValue().keySet()) {
                String v = values == null ? null : values.get(name);
                if (v == null) { missing++; continue; }
                boolean array = v.startsWith("int[]");
                String value = v.substring(v.indexOf(' ') + 1);
                sb.append("        public static ").append(fin || array ? "final " : "").append(array ? "int[] " : "int ")
                  .append(name).append(" = ").append(value).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path dir = out.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb);
        return missing;
    }
}
