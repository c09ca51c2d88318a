package app.feature.payment;

import a0.t.c.i;

import core.common.model.VipSpec;

public final class IgnoreVipSpecCallback extends a0.t.c.j implements a0.t.b.l {
    public static final IgnoreVipSpecCallback INSTANCE = new IgnoreVipSpecCallback();

    public IgnoreVipSpecCallback() {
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
