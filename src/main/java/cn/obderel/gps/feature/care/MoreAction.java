package cn.obderel.gps.feature.care;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.j;

import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

public final class MoreAction extends j implements a {
    public final UserInfo $userInfo;
    public final CareEpoxyController this$0;

    public MoreAction(int index, CareUserInfo careUserInfo, UserInfo userInfo, CareEpoxyController careEpoxyController, Boolean unlocked) {
        super(0);
        this.$userInfo = userInfo;
        this.this$0 = careEpoxyController;
    }

    @Override // a0.t.b.a
    public Object invoke() {
        kotlin.jvm.functions.Function1<UserInfo, kotlin.Unit> more = this.this$0.getMore();
        if (more != null) {
            more.invoke(this.$userInfo);
        }
        return o.a;
    }
}
