/*
 * Keeps one Credentials object in a static field so any code can reach it.
 */
package app.auth;

public final class ServiceHolder {

	/**
	 * Starts as null and can be reassigned by anyone, so readers must check it before use.
	 */
	public static Credentials instance;

}
