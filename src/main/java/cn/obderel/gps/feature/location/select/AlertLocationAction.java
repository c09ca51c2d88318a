package cn.obderel.gps.feature.location.select;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.j;

import app.care.ui.CareUserInfo;

/** Forwards a care-user row's click to the controller's callback. */
public final class AlertLocationAction extends j implements a {
    public final CareUserInfo careUser;
    public final SelectCareUserController controller;

    public AlertLocationAction(int index, CareUserInfo careUser, SelectCareUserController controller) {
        super(0);
        this.careUser = careUser;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function1<CareUserInfo, kotlin.Unit> setAlertLocation = controller.getSetAlertLocation();
        if (setAlertLocation != null) {
            setAlertLocation.invoke(this.careUser);
        }
        return o.a;
    }
}
