/*
 * Turns any Throwable into a string failure value, keeping the original cause and using its
 * localized message as the text.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 * 错误包装
 */
public class WrappedFailure extends StringParcelable {

	public final Throwable cause;

	/**
	 * Falls back to "Unknown failure" when the throwable or its localized message is null; a cause
	 * with message "timeout" gives "timeout".
	 */
	private static String messageOf(Throwable it) {
		String message;
		if (it != null) {
			String localized = it.getLocalizedMessage();
			if (localized != null) {
				message = localized;
				return message;
			}
		}

		message = "Unknown failure";
		return message;
	}

	public WrappedFailure(Throwable cause) {
		// messageOf is static because nothing on the instance may be used before super returns.
		super(messageOf(cause));
		this.cause = cause;
	}

	public WrappedFailure() {
		// Leaves cause null, so the message becomes "Unknown failure".
		this(null);
	}
}
