/*
 * Returns the current login token from the shared LoginStateProvider.state, or null when there is
 * no login state, reading it afresh on each call. It follows the same rule as
 * ChatFeatureImpl.getSid, packaged as a reusable no-argument function.
 */
package app.chat.gallery;

import app.core.LoginState;
import app.core.LoginStateProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionSidProvider extends Lambda<String> implements Function0<String> {
    public static final SessionSidProvider INSTANCE;

    static {
        INSTANCE = new SessionSidProvider();
    }

    public SessionSidProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        LoginState loginState = LoginStateProvider.state;
        if (loginState != null) {
            return loginState.token;
        }
        return null;
    }
}
