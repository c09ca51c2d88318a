/*
 * Answers login queries from a shared static LoginState; until something assigns state, it reports
 * logged out with no user id.
 */
package app.core;

import lib.common.framework.data.Repository;

public final class LoginStateProvider implements Repository {
    public static final LoginStateProvider instance = new LoginStateProvider();
    public static LoginState state;

    @Override
    public boolean isLoggedIn() {
        // Read once into a local so the null check and the read see the same object.
        LoginState state = LoginStateProvider.state;
        if (state != null) {
            return state.loggedIn;
        }
        return false;
    }

    @Override
    public Long getUserId() {
        LoginState state = LoginStateProvider.state;
        if (state != null) {
            return state.userId;
        }
        return null;
    }
}
