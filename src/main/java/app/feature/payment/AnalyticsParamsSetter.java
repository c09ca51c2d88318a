/*
 * Writes three analytics entries into the mutable map it receives as its one argument: the enum
 * names of the stored event type and page type, and the reason string. It then returns Unit.
 */
package app.feature.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.common.analytics.EventType;
import core.common.analytics.PageType;

import java.util.Map;

public final class AnalyticsParamsSetter extends Lambda implements Function1 {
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
    public Object invoke(Object params) {
        // A null map throws before any write. Existing "type", "page_type" or "reason" keys are
        // overwritten, and a null reason is passed to put as is.
        Map map = (Map) params;
        if (map == null) {
            throw new NullPointerException("$receiver");
        }
        map.put("type", this.type.name());
        map.put("page_type", this.pageType.name());
        map.put("reason", this.reason);
        return Unit.INSTANCE;
    }
}
