package cn.obderel.gps.feature.care;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.j;

import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

public final class CheckLocationAction extends j implements a {
    public final CareUserInfo $careUserInfo;
    public final CareEpoxyController this$0;

    public CheckLocationAction(int index, CareUserInfo careUserInfo, UserInfo userInfo, CareEpoxyController careEpoxyController, Boolean unlocked) {
        super(0);
        this.$careUserInfo = careUserInfo;
        this.this$0 = careEpoxyController;
    }

    @Override // a0.t.b.a
    public Object invoke() {
        kotlin.jvm.functions.Function1<CareUserInfo, kotlin.Unit> checkLocation = this.this$0.getCheckLocation();
        if (checkLocation != null) {
            checkLocation.invoke(this.$careUserInfo);
        }
        return o.a;
    }
}
