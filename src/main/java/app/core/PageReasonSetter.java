/*
 * Function that fills a parameter map with the "reason" and "page_from" entries held by this
 * instance, overwriting earlier values under those keys; a null map throws.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

public final class PageReasonSetter extends Lambda implements Function1 {

    public final String reason;
    public final String pageFrom;

    /**
     * The two values are fixed at construction and reused on each invoke.
     */
    public PageReasonSetter(String reason, String pageFrom) {
        super(1);
        this.reason = reason;
        this.pageFrom = pageFrom;
    }

    @Override
    public Object invoke(Object receiver) {
        Map params = (Map) receiver;

        if (params == null) {
            throw new NullPointerException("$receiver");
        }

        params.put("reason", this.reason);
        params.put("page_from", this.pageFrom);

        return Unit.INSTANCE;
    }
}
