/*
 * Shared, stateless one-argument function that accepts a VipSpec, ignores it and returns Unit. A
 * null argument throws NullPointerException, and an argument of another type fails the cast.
 */
package app.feature.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.common.model.VipSpec;

public final class IgnoreVipSpecAction extends Lambda implements Function1 {
    public static final IgnoreVipSpecAction INSTANCE = new IgnoreVipSpecAction();

    public IgnoreVipSpecAction() {
        super(1);
    }

    @Override
    public Object invoke(Object spec) {
        if (((VipSpec) spec) != null) {
            return Unit.INSTANCE;
        }
        throw new NullPointerException("$receiver");
    }
}
