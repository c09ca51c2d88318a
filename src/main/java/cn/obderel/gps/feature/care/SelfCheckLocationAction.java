/*
 * A zero-argument click callback for the user's own row. When invoked, it passes the stored entry
 * to the controller's checkLocation handler, the same handler that list rows use.
 */
package cn.obderel.gps.feature.care;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.care.ui.CareUserInfo;

public final class SelfCheckLocationAction extends Lambda implements Function0 {
    public final CareUserInfo careUserInfo;
    public final CareEpoxyController controller;

    public SelfCheckLocationAction(CareUserInfo careUserInfo, CareEpoxyController careEpoxyController, CareUserInfo capturedCareUserInfo) {
        super(0);
        this.careUserInfo = careUserInfo;
        this.controller = careEpoxyController;
    }

    @Override
    public Object invoke() {
        // Only the first constructor argument is forwarded; a null handler at click time means
        // nothing happens.
        Function1<CareUserInfo, Unit> checkLocation = this.controller.getCheckLocation();
        if (checkLocation != null) {
            checkLocation.invoke(this.careUserInfo);
        }
        return Unit.INSTANCE;
    }
}
