/*
 * A zero-argument long-click callback. When invoked, it passes the bound user to the controller's
 * current more handler.
 */
package cn.obderel.gps.feature.care;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

public final class MoreAction extends Lambda implements Function0 {
    public final UserInfo userInfo;
    public final CareEpoxyController controller;

    public MoreAction(int index, CareUserInfo careUserInfo, UserInfo userInfo, CareEpoxyController careEpoxyController, Boolean unlocked) {
        super(0);
        this.userInfo = userInfo;
        this.controller = careEpoxyController;
    }

    @Override
    public Object invoke() {
        // Unlike the other row actions, this one passes the entry's targetUserInfo (as given by
        // buildModels), not the care entry itself.
        Function1<UserInfo, Unit> more = this.controller.getMore();
        if (more != null) {
            more.invoke(this.userInfo);
        }
        return Unit.INSTANCE;
    }
}
