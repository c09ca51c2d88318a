/*
 * Singleton function that marks a parameter map as a login event by putting "reason" = "login",
 * replacing any earlier reason, and returns Unit; a null map throws.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

public final class LoginReasonSetter extends Lambda implements Function1 {
    public static final LoginReasonSetter instance = new LoginReasonSetter();

    public LoginReasonSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Map params = (Map) receiver;
        if (params == null) {
            throw new NullPointerException("$receiver");
        }
        params.put("reason", "login");
        return Unit.INSTANCE;
    }
}
