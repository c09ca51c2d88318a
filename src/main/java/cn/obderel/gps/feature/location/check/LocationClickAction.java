/*
 * Zero-argument click handler bound to one contact row; invoking it fetches the controller's
 * addLocationClick callback and passes it the contact when one is set. Since the lookup happens on
 * each invoke, a callback assigned after the rows were built still receives clicks, and
 * Unit.INSTANCE is returned either way.
 */
package cn.obderel.gps.feature.location.check;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.location.check.PhoneContact;

/** Forwards a contact row's click to the controller's callback. */
public final class LocationClickAction extends Lambda implements Function0 {
    public final PhoneContact phone;
    public final ContactController controller;

    public LocationClickAction(int index, PhoneContact phone, ContactController controller) {
        super(0);
        this.phone = phone;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Function1<PhoneContact, Unit> addLocationClick = controller.getAddLocationClick();
        if (addLocationClick != null) {
            addLocationClick.invoke(this.phone);
        }
        return Unit.INSTANCE;
    }
}
