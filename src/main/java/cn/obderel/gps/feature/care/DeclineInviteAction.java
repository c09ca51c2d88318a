/*
 * A zero-argument click callback for a list row's abort button. When invoked, it calls the
 * controller's setInviteAgree handler with the bound entry and false, declining the invite.
 */
package cn.obderel.gps.feature.care;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

public final class DeclineInviteAction extends Lambda implements Function0 {
    public final CareUserInfo careUserInfo;
    public final CareEpoxyController controller;

    public DeclineInviteAction(int index, CareUserInfo careUserInfo, UserInfo userInfo, CareEpoxyController careEpoxyController, Boolean unlocked) {
        super(0);
        this.careUserInfo = careUserInfo;
        this.controller = careEpoxyController;
    }

    @Override
    public Object invoke() {
        // The handler is fetched per click; if none is set, the decline is dropped silently and
        // Unit is still returned.
        Function2<CareUserInfo, Boolean, Unit> setInviteAgree = this.controller.getSetInviteAgree();
        if (setInviteAgree != null) {
            setInviteAgree.invoke(this.careUserInfo, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
