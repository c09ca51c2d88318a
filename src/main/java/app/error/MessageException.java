/*
 * Failure value that carries only the given message.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 * 消息异常
 */
public final class MessageException extends StringParcelable {
	public MessageException(
			String  message) {
		super(message);
	}
}
