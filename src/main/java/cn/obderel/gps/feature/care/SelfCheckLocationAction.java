package cn.obderel.gps.feature.care;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.care.ui.CareUserInfo;

public final class SelfCheckLocationAction extends Lambda implements Function0 {
    public final CareUserInfo $careUserInfo;
    public final CareEpoxyController this$0;

    public SelfCheckLocationAction(CareUserInfo careUserInfo, CareEpoxyController careEpoxyController, CareUserInfo capturedCareUserInfo) {
        super(0);
        this.$careUserInfo = careUserInfo;
        this.this$0 = careEpoxyController;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function1<CareUserInfo, kotlin.Unit> checkLocation = this.this$0.getCheckLocation();
        if (checkLocation != null) {
            checkLocation.invoke(this.$careUserInfo);
        }
        return Unit.INSTANCE;
    }
}
