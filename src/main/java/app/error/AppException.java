/*
 * Base checked exception for app errors, built from a message.
 */
package app.error;

/**
 * 应用异常基类
 */
public class AppException extends Exception {

	public AppException(String message, Throwable cause,
			int mask) {

		super(message, null);

	}
}
