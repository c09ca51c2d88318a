/*
 * Zero-argument click handler for one saved place row that hands the place to the controller's
 * edit callback. Looking the callback up inside invoke, not at construction, means a later setEdit
 * call changes what existing rows do.
 */
package cn.obderel.gps.feature.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.location.PosPlace;

/** Forwards a row's edit click to the controller's callback. */
public final class EditAction extends Lambda implements Function0 {
    public final PosPlace place;
    public final LocationEpoxyController controller;

    public EditAction(int index, PosPlace place, LocationEpoxyController controller) {
        super(0);
        this.place = place;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Function1<PosPlace, Unit> edit = controller.getEdit();
        // No edit callback means the click has no effect.
        if (edit != null) {
            edit.invoke(this.place);
        }
        return Unit.INSTANCE;
    }
}
