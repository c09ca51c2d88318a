package cn.obderel.gps.feature.care;

import a0.o;
import a0.t.b.a;
import a0.t.b.p;
import a0.t.c.j;

import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

public final class DeclineInviteAction extends j implements a {
    public final CareUserInfo $careUserInfo;
    public final CareEpoxyController this$0;

    public DeclineInviteAction(int index, CareUserInfo careUserInfo, UserInfo userInfo, CareEpoxyController careEpoxyController, Boolean unlocked) {
        super(0);
        this.$careUserInfo = careUserInfo;
        this.this$0 = careEpoxyController;
    }

    @Override // a0.t.b.a
    public Object invoke() {
        kotlin.jvm.functions.Function2<CareUserInfo, Boolean, kotlin.Unit> setInviteAgree = this.this$0.getSetInviteAgree();
        if (setInviteAgree != null) {
            setInviteAgree.invoke(this.$careUserInfo, Boolean.FALSE);
        }
        return o.a;
    }
}
