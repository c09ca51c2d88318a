/*
 * Exception that also keeps its message in its own field.
 */
package app.error;

/**
 * 消息错误
 */
public final class MessageFailure extends AppException {
	public final String message;

	public MessageFailure(String message) {
		super(message, null, 2);

		this.message = message;
	}

	/**
	 * Returns the stored field, so the result equals the constructor argument, including null.
	 */
	public String getMessage() {
		return this.message;
	}
}
