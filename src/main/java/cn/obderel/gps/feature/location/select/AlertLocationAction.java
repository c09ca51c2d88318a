/*
 * Zero-argument click handler bound to one care-user row; on invoke it reads the controller's
 * setAlertLocation callback and, if present, passes it the row's CareUserInfo. Reading the field
 * at click time means replacing the callback via setSetAlertLocation affects rows already built,
 * and a null callback turns the click into a no-op.
 */
package cn.obderel.gps.feature.location.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.care.ui.CareUserInfo;

/** Forwards a care-user row's click to the controller's callback. */
public final class AlertLocationAction extends Lambda implements Function0 {
    public final CareUserInfo careUser;
    public final SelectCareUserController controller;

    public AlertLocationAction(int index, CareUserInfo careUser, SelectCareUserController controller) {
        super(0);
        this.careUser = careUser;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Function1<CareUserInfo, Unit> setAlertLocation = controller.getSetAlertLocation();
        if (setAlertLocation != null) {
            setAlertLocation.invoke(this.careUser);
        }
        return Unit.INSTANCE;
    }
}
