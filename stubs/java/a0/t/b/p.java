/* Stand-in for the R8-renamed kotlin.jvm.functions.Function2 (a0.t.b.p, invoke renamed I): a real Function2. */
package a0.t.b;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R I(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return I(first, second);
    }
}
