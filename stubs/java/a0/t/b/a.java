/* Stand-in for the R8-renamed kotlin.jvm.functions.Function0 (a0.t.b.a): a real Function0. */
package a0.t.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
