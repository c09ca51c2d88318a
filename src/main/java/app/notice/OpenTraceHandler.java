package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportDataHandler extends Lambda implements Function1 {
    public final NoticeListFragment controller;

    public ReportDataHandler(NoticeListFragment controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object p1) {
        Notice notice = (Notice) p1;
        controller.launch(new NoticeReportSender(this, notice, notice, null));
        return Unit.INSTANCE;
    }
}
