package app.core;

import java.util.Map;

import a0.o;
import a0.t.b.l;
import a0.t.c.i;

public final class LoginReasonSetter extends a0.t.c.j implements l {
    public static final LoginReasonSetter instance = new LoginReasonSetter();

    public LoginReasonSetter() {
        super(1);
    }

    @Override
    public Object R(Object obj) {
        Map params = (Map) obj;
        if (params == null) {
            i.h("$receiver");
            throw null;
        }
        params.put("reason", "login");
        return o.a;
    }
}
