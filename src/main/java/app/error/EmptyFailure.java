/*
 * Failure value for an empty result; it takes no caller message.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 * 值为空
 */
public final class EmptyFailure extends StringParcelable {

	public EmptyFailure() {
		super(null, 1);
	}
}
