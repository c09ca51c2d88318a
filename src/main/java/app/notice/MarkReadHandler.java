package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoticeLoadHandler extends Lambda implements Function1 {
    public final NoticeListFragment controller;

    public NoticeLoadHandler(NoticeListFragment controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object p1) {
        Notice notice = (Notice) p1;
        controller.launch(new NoticeActionCoroutine(this, notice));
        return Unit.INSTANCE;
    }
}
