/*
 * Failure value for a network connection problem, whose message depends on a bit flag.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 * 网络链接异常
 */
public final class ConnectionFailure extends StringParcelable {
	// mask 第 1 位置位时使用默认消息，否则消息为 null
	public ConnectionFailure(
			String  message, int mask) {
		super((mask & 1) != 0 ? "Connection failure" : null);
	}

	/**
	 * Passes mask 1, so this form always gets "Connection failure".
	 */
	public ConnectionFailure() {
		this(null, 1);
	}
}
