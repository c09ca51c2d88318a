/*
 * Immutable snapshot of login status: token, a user id that may be null, and a logged-in flag.
 */
package app.core;

public final class LoginState {
    public final String token;
    public final Long userId;
    public final boolean loggedIn;

    public LoginState(String token, Long userId, boolean loggedIn) {
        this.token = token;
        this.userId = userId;
        this.loggedIn = loggedIn;
    }
}
