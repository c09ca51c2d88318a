package cn.obderel.gps.feature.care;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

public final class MoreAction extends Lambda implements Function0 {
    public final UserInfo $userInfo;
    public final CareEpoxyController this$0;

    public MoreAction(int index, CareUserInfo careUserInfo, UserInfo userInfo, CareEpoxyController careEpoxyController, Boolean unlocked) {
        super(0);
        this.$userInfo = userInfo;
        this.this$0 = careEpoxyController;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function1<UserInfo, kotlin.Unit> more = this.this$0.getMore();
        if (more != null) {
            more.invoke(this.$userInfo);
        }
        return Unit.INSTANCE;
    }
}
