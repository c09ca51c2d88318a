/*
 * Wraps an exception as a string failure value.
 */
package app.error;

import app.model.parcel.StringParcelable;

/**
 *  异常封装类
 */
public final class ExceptionWrapper extends StringParcelable {
	public ExceptionWrapper(Exception exception) {
		// String.valueOf gives "null" for a null exception and otherwise the exception's toString.
		super(String.valueOf(exception));
	}
}
