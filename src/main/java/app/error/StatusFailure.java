/*
 * Failure value that carries an integer status together with a message.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 * 错误状态
 */
public final class StatusFailure extends StringParcelable {
	public final int status;

	public StatusFailure(int status, String detail,
			String message) {
		super(message);
		this.status = status;
	}

}
