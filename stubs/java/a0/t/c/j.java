/* Stand-in for the R8-renamed kotlin.jvm.internal.Lambda (a0.t.c.j). */
package a0.t.c;

public abstract class j<R> extends kotlin.jvm.internal.Lambda<R> {
    public j(int arity) {
        super(arity);
    }
}
