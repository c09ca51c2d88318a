/*
 * A zero-argument click callback for a list row. When invoked, it fetches the controller's current
 * checkLocation handler and passes it the bound care entry.
 */
package cn.obderel.gps.feature.care;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

public final class CheckLocationAction extends Lambda implements Function0 {
    public final CareUserInfo careUserInfo;
    public final CareEpoxyController controller;

    public CheckLocationAction(int index, CareUserInfo careUserInfo, UserInfo userInfo, CareEpoxyController careEpoxyController, Boolean unlocked) {
        super(0);
        this.careUserInfo = careUserInfo;
        this.controller = careEpoxyController;
    }

    @Override
    public Object invoke() {
        // Looked up at click time, so a handler set after the rows were built is still used; a
        // null handler makes the click a no-op.
        Function1<CareUserInfo, Unit> checkLocation = this.controller.getCheckLocation();
        if (checkLocation != null) {
            checkLocation.invoke(this.careUserInfo);
        }
        return Unit.INSTANCE;
    }
}
