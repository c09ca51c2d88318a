/*
 * Exposes an identity as three strings: an id, a version and a token.
 */
package app.auth;

public interface Credentials {
	String getId();

	String getVersion();

	String getToken();
}
