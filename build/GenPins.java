import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Writes the public.xml that keeps the app's original numeric resource ids.
 * Usage: java GenPins.java PINS_FILE PASS1_R_TXT OUT_VALUES_DIR
 * PINS_FILE lines: "holder TYPE JAVA_FILE" (every int constant of that class is a pin of TYPE)
 * or "TYPE NAME ID" (one pin). Names that pass 1 did not find get a plain placeholder; a drawable's is
 * a PNG of one solid shape, so that it shows and decodes as a bitmap.
 */
public class GenPins {
    static final Pattern CONST = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    public static void main(String[] args) throws IOException {
        Map<String, Map<String, Integer>> pins = new TreeMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+");
            if (p[0].equals("holder")) {
                Matcher m = CONST.matcher(Files.readString(Path.of(p[2])));
                while (m.find()) add(pins, p[1], m.group(1), Integer.decode(m.group(2)));
            } else {
                add(pins, p[0], p[1], (int) Long.decode(p[2]).longValue());
            }
        }
        Set<String> defined = new HashSet<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] p = line.split(" ");
            if (p.length >= 3 && p[0].equals("int")) defined.add(p[1] + "/" + p[2]);
        }
        Map<Integer, String> typeOfByte = new HashMap<>();
        Map<Integer, String> seen = new HashMap<>();
        StringBuilder pub = new StringBuilder(), ids = new StringBuilder(), ph = new StringBuilder();
        int placeholders = 0;
        Path out = Path.of(args[2]);
        for (var t : pins.entrySet()) {
            String type = t.getKey();
            for (var e : t.getValue().entrySet()) {
                int id = e.getValue();
                int b = (id >> 16) & 0xff;
                String prev = typeOfByte.putIfAbsent(b, type);
                if (prev != null && !prev.equals(type))
                    throw new IllegalStateException("type byte 0x" + Integer.toHexString(b) + " used by " + prev + " and " + type + " (" + e.getKey() + ")");
                String other = seen.putIfAbsent(id, type + "/" + e.getKey());
                if (other != null) throw new IllegalStateException("id 0x" + Integer.toHexString(id) + " pinned twice: " + other + ", " + type + "/" + e.getKey());
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, e.getKey(), id));
                if (type.equals("id")) ids.append(String.format("    <item type=\"id\" name=\"%s\"/>%n", e.getKey()));
                else if (!defined.contains(type + "/" + e.getKey())) {
                    placeholders++;
                    if (type.equals("drawable")) image(out.resolveSibling("drawable"), e.getKey(), placeholders);
                    else ph.append(placeholder(type, e.getKey()));
                }
            }
        }
        Files.createDirectories(out);
        Files.writeString(out.resolve("pins_public.xml"), wrap(pub));
        Files.writeString(out.resolve("pins_ids.xml"), wrap(ids));
        Files.writeString(out.resolve("pins_placeholders.xml"), wrap(ph));
        System.out.println("GenPins: " + seen.size() + " pins, " + placeholders + " placeholders");
    }

    static void add(Map<String, Map<String, Integer>> pins, String type, String name, int id) {
        Integer old = pins.computeIfAbsent(type, k -> new TreeMap<>()).put(name, id);
        if (old != null && old != id) throw new IllegalStateException(type + "/" + name + " pinned to two ids");
    }

    static String placeholder(String type, String name) {
        switch (type) {
            case "string": return "    <string name=\"" + name + "\">" + name + "</string>\n";
            case "color": return "    <color name=\"" + name + "\">#00000000</color>\n";
            case "dimen": return "    <dimen name=\"" + name + "\">0dp</dimen>\n";
            case "layout": return "    <item type=\"layout\" name=\"" + name + "\">@android:layout/simple_list_item_1</item>\n";
            default: throw new IllegalStateException("no placeholder for " + type + "/" + name);
        }
    }

    /**
     * A missing drawable as a PNG of one solid shape, at the dp size its name gives (24 else), in a hue
     * that differs from its neighbours' (the n-th placeholder in name order): a light box for a
     * background that text stands on, a stronger disc for an icon.
     */
    static void image(Path dir, String name, int n) throws IOException {
        boolean background = name.matches("(bg|shape|ripple|chip)_.*|.*(background|_btn_text).*");
        Matcher dp = Pattern.compile("_(\\d+)(dp)?$").matcher(name);
        int size = dp.find() ? Integer.parseInt(dp.group(1)) : background ? 48 : 24;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(n * 0.618034f % 1, background ? 0.2f : 0.7f, background ? 0.98f : 0.85f));
        if (background) g.fillRect(0, 0, size, size);
        else g.fillOval(0, 0, size, size);
        g.dispose();
        Files.createDirectories(dir);
        ImageIO.write(image, "png", dir.resolve(name + ".png").toFile());
    }

    static String wrap(StringBuilder body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by build/GenPins.java -->\n<resources>\n" + body + "</resources>\n";
    }
}
