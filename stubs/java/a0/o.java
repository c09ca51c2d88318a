/* Stand-in for the R8-renamed kotlin.Unit (a0.o): its one value is Unit itself. */
package a0;

public final class o {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o() {
    }
}
