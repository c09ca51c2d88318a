/*
 * Stand-in for R8's outlined StringBuilder helpers (x.b.a.a.a) that the decompiled toString() methods call.
 */
package x.b.a.a;

public final class a {
    private a() {
    }

    public static StringBuilder r(String text) {
        return new StringBuilder().append(text);
    }

    public static String c(String text, int number) {
        return text + number;
    }

    public static String j(String first, String second) {
        return first + second;
    }

    public static String n(StringBuilder builder, int number, String tail) {
        return builder.append(number).append(tail).toString();
    }

    public static String o(StringBuilder builder, String text, String tail) {
        return builder.append(text).append(tail).toString();
    }
}
