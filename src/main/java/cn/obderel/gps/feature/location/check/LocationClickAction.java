package cn.obderel.gps.feature.location.check;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.j;

import app.location.check.PhoneContact;

/** Forwards a contact row's click to the controller's callback. */
public final class LocationClickAction extends j implements a {
    public final PhoneContact phone;
    public final ContactController controller;

    public LocationClickAction(int index, PhoneContact phone, ContactController controller) {
        super(0);
        this.phone = phone;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        l<PhoneContact, o> addLocationClick = controller.getAddLocationClick();
        if (addLocationClick != null) {
            addLocationClick.R(this.phone);
        }
        return o.a;
    }
}
