package app.core;

import java.util.Map;

import a0.o;
import a0.t.b.l;
import a0.t.c.i;

public final class PageFromReasonSetter extends a0.t.c.j implements l {
    public final String reason;
    public final String pageFrom;

    public PageFromReasonSetter(String reason, String pageFrom) {
        super(1);
        this.reason = reason;
        this.pageFrom = pageFrom;
    }

    @Override
    public Object R(Object obj) {
        Map params = (Map) obj;
        if (params == null) {
            i.h("$receiver");
            throw null;
        }
        params.put("reason", reason);
        params.put("page_from", pageFrom);
        return o.a;
    }
}
