/*
 * Failure value for a failed authentication, carrying a message string.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 * 验证失败
 */
public final class AuthFailedException extends StringParcelable {
	public AuthFailedException(
			String  message) {
		super(message);
	}
	public AuthFailedException(
	) {
		// The no-argument form always uses the fixed text "Auth failed".
		this("Auth failed");
	}

}
