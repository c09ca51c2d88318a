/*
 * Stand-in for the R8-renamed kotlin.jvm.internal.Intrinsics that the decompiled Java calls
 * (a0.t.c.i); each member hands on to the Kotlin standard library.
 */
package a0.t.c;

import kotlin.jvm.internal.Intrinsics;

public final class i {
    private i() {
    }

    /** Intrinsics.areEqual */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwNpe (the !! operator) */
    public static void g() {
        throw new NullPointerException();
    }

    /** Intrinsics.throwParameterIsNullException, private in the standard library */
    public static void h(String parameter) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException (lateinit) */
    public static void i(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
