package cn.obderel.gps.feature.location;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.j;

import app.location.PosPlace;

/** Forwards a row's delete click to the controller's callback. */
public final class DeleteAction extends j implements a {
    public final PosPlace place;
    public final LocationEpoxyController controller;

    public DeleteAction(int index, PosPlace place, LocationEpoxyController controller) {
        super(0);
        this.place = place;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function1<PosPlace, kotlin.Unit> delete = controller.getDelete();
        if (delete != null) {
            delete.invoke(this.place);
        }
        return o.a;
    }
}
