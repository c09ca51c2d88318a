package app.feature.payment;

import a0.t.c.i;

import core.common.model.VipSpec;

public final class IgnoreVipSpecAction extends a0.t.c.j implements a0.t.b.l {
    public static final IgnoreVipSpecAction INSTANCE = new IgnoreVipSpecAction();

    public IgnoreVipSpecAction() {
        super(1);
    }

    @Override
    public Object R(Object obj) {
        if (((VipSpec) obj) != null) {
            return a0.o.a;
        }
        i.h("$receiver");
        throw null;
    }
}
