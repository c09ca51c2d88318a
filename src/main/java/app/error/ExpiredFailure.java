/*
 * Failure value for an expired item, built from a time value.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 * 失效错误
 */
public final class ExpiredFailure extends StringParcelable {
	public ExpiredFailure(long expiredAt) {
		super(null, 1);
	}
}
