/* Stand-in for the R8-renamed kotlin.jvm.functions.Function1 (a0.t.b.l, invoke renamed R): a real Function1. */
package a0.t.b;

public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R R(P param);

    @Override
    default R invoke(P param) {
        return R(param);
    }
}
