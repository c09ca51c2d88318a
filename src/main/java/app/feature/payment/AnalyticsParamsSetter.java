package app.feature.payment;

import a0.t.c.i;

import core.common.analytics.EventType;
import core.common.analytics.PageType;

import java.util.Map;

public final class AnalyticsParamsSetter extends a0.t.c.j implements a0.t.b.l {
    public final PageType pageType;
    public final String reason;
    public final EventType type;

    public AnalyticsParamsSetter(EventType type, PageType pageType, String reason) {
        super(1);
        this.type = type;
        this.pageType = pageType;
        this.reason = reason;
    }

    @Override
    public Object R(Object obj) {
        Map map = (Map) obj;
        if (map == null) {
            i.h("$receiver");
            throw null;
        }
        map.put("type", this.type.name());
        map.put("page_type", this.pageType.name());
        map.put("reason", this.reason);
        return a0.o.a;
    }
}
